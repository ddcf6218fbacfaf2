package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.PositionSmoothScroller;
import dialog2.ri0;

/**
 * Scrolls the observed recycler view to a position: the first time it jumps
 * there directly, afterwards it smooth scrolls.
 */
public final class SnapToPositionObserver<T> implements androidx.lifecycle.Observer {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onChanged(Object obj) {
		RecyclerView view = (RecyclerView) obj;
		ri0.e(view, "view");
		int position = this.position;
		// The flag reads inverted: while smoothScroll is still true, on the first delivery, the
		// direct jump is taken. After that, the smooth scroller is used.
		boolean useScroller = !owner.smoothScroll;
		ri0.f(view, "$this$snapToPosition");
		if (useScroller) {
			RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(view, LinearSmoothScroller.SNAP_TO_START, view.getContext());
			smoothScroller.setTargetPosition(position);
			RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
			// Without a layout manager, the smooth scroll is skipped without notice.
			if (layoutManager != null) {
				layoutManager.startSmoothScroll(smoothScroller);
			}
		} else {
			RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
			// The direct jump works only with a LinearLayoutManager or a subclass of it; other
			// managers get no scroll.
			LinearLayoutManager manager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
			if (manager != null) {
				manager.scrollToPositionWithOffset(position, 20);
			}
		}
		// The flag is cleared on every delivery, even when no scroll happened, so only the first
		// delivery can jump.
		owner.smoothScroll = false;
	}

	/**
	 * Initializes a new instance of this class.
	 *
	 * @param owner the queue adapter that is using this observer
	 * @param position the position to scroll to
	 */
	public SnapToPositionObserver(QueueAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public final QueueAdapter owner;

	public final int position;
}
