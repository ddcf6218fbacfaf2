package com.google.android.gms.internal.ads;

import android.content.Context;

import dialog2.SettingsService;

import initialization.InitializationListener;
import initialization.InitializationState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Google Mobile Ads settings manager under an obfuscated name; initialisation completes through
 * HomeActivity's "unavailable" branch (see b()).
 */
public final class oh {
    private static final oh INSTANCE = new oh();

    public final List<InitializationListener> a = new ArrayList<>();
    public final Object b = new Object();
    public final SettingsService c = new SettingsService();
    public boolean d;
    public boolean e;
    public InitializationState h;

    public static oh e() {
        return INSTANCE;
    }

    public InitializationState a() {
        return h;
    }

    /** Version string; it does not end in "0", so callers post the completion themselves. */
    public String b() {
        return "stand-in";
    }

    public void d(Context context) {
    }

    public final class a_2 {
        public a_2(Object unused) {
        }
    }
}
