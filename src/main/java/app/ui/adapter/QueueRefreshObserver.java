package app.ui.adapter;

import app.music.model.PlaybackState;

/**
 * Refreshes the current song item of the queue whenever a new value arrives.
 */
public final class QueueRefreshObserver<T> implements androidx.lifecycle.Observer {
	@Override
	public void onChanged(Object obj) {
		// The new state itself is not read; only the current song's row is redrawn, and nothing
		// happens while the position is -1.
		PlaybackState playbackState = (PlaybackState) obj;
		QueueAdapter queueAdapter = owner;
		if (queueAdapter.currentPosition != -1) {
			queueAdapter.notifyItemChanged(queueAdapter.currentPosition);
		}
	}

	public QueueRefreshObserver(QueueAdapter outer) {
		owner = outer;
	}

	public final QueueAdapter owner;
}
