/*
 * A LinearSmoothScroller whose snap preference is fixed when it is built. The caller sets the
 * target position and starts it on the layout manager, and the scroll then ends with the target at
 * the start, at the end, or wherever it first becomes fully visible.
 */
package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth-scrolls a list so that the target item ends up at the edge the snap mode names
 * (SNAP_TO_START -1, SNAP_TO_END 1, SNAP_TO_ANY 0).
 */
public final class PositionSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView view;
    /**
     * Expected to be one of LinearSmoothScroller's SNAP_TO_* constants.
     */
    public final int snapMode;

    public PositionSmoothScroller(RecyclerView view, int snapMode, Context context) {
        super(context);
        this.view = view;
        this.snapMode = snapMode;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // The same preference is used on both axes, so one scroller serves both vertical and
        // horizontal lists.
        return snapMode;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapMode;
    }
}
