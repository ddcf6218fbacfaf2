/*
 * Draws nothing of its own: a view whose background is the theme's colorAccent, resolved once in
 * the constructor, so a later theme change needs a new view.
 */
package com.mimera.audioplayer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mimera.audioplayer.R;

import util.ContextUtils;

/** The playing song's mark in a list (no member of it is called): a plain placeholder in the accent colour. */
public class MusicVisualizer extends View {
    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextUtils.resolveColor(context, R.attr.colorAccent));
    }
}
