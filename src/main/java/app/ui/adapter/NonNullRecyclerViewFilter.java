package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import tb.l_2;
import ub.h_2;

/**
 * Returns whether the given recycler view is not {@code null}.
 */
public final class NonNullRecyclerViewFilter extends h_2 implements l_2 {
	/**
	 * The filter holds no state, so one shared instance is enough.
	 */
	public static final NonNullRecyclerViewFilter INSTANCE = new NonNullRecyclerViewFilter();

	@Override
	public Object b(Object obj) {
		// The result is a boxed Boolean; only non-null recycler views pass.
		return ((RecyclerView) obj) != null;
	}

	public NonNullRecyclerViewFilter() {
		super(1);
	}
}
