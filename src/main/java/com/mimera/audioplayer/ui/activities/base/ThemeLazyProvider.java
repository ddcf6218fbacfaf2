/*
 * Supplies BaseActivity's lazily created theme value: the lookup of the ThemePreferences instance
 * through the given callbacks object waits until the theme is first read.
 */
package com.mimera.audioplayer.ui.activities.base;

import android.content.ComponentCallbacks;

import app.common.ThemePreferences;

import util.c_2;

import tb.a_2;

import ub.h_2;
import ub.n_2;

public final class ThemeLazyProvider extends h_2 implements a_2 {
	public final ComponentCallbacks callbacks;

	@Override
	public final Object a() {
		return c_2.i(callbacks)
			.b.b(n_2.a(ThemePreferences.class), null, null);
	}

	public ThemeLazyProvider(ComponentCallbacks callbacks, ae.a_2 qualifier, a_2 function) {
		super(0);

		this.callbacks = callbacks;
	}
}
