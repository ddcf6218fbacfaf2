package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import dialog2.ri0;
import tb.l_2;
import ub.h_2;

/**
 * Returns whether the item animator of the given recycler view is absent or
 * not running.
 */
public final class IdleRecyclerViewFilter extends h_2 implements l_2 {
	public static final IdleRecyclerViewFilter INSTANCE = new IdleRecyclerViewFilter();

	@Override
	public final Object b(Object obj) {
		RecyclerView recyclerView = (RecyclerView) obj;
		ri0.e(recyclerView, "it");
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
		// The result is a boxed Boolean. It is also true when no item animator is set at all, so
		// such a view is never held back.
		return !(itemAnimator != null && itemAnimator.isRunning());
	}

	public IdleRecyclerViewFilter() {
		super(1);
	}
}
