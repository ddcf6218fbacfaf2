package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the first grid position the whole span count, so it fills a row by itself, and every other
 * position a single span; the fragment argument is not kept.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public HeaderSpanSizeLookup(Fragment fragment, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // With spanCount 3, position 0 gets 3 and position 5 gets 1.
        return position == 0 ? this.spanCount : 1;
    }
}
