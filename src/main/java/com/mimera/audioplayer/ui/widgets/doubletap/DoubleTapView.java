/*
 * A view with no drawing or touch handling of its own; only the two-argument layout-inflation
 * constructor is defined.
 */
package com.mimera.audioplayer.ui.widgets.doubletap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The now-playing cover's touch layer (song_detail_item): a plain view over the cover. */
public class DoubleTapView extends View {
    public DoubleTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
