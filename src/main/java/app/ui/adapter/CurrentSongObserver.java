package app.ui.adapter;

import java.util.Iterator;

import app.music.model.Notice;
import app.music.model.Song;

/**
 * Finds the position of the current song in the queue and refreshes the
 * previous and the new current items.
 */
public final class CurrentSongObserver<T> implements androidx.lifecycle.Observer {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onChanged(Object obj) {
		Notice notice = (Notice) obj;
		// The old position is read before it is overwritten so that both the old and the new rows
		// can be refreshed.
		int oldPosition = owner.currentPosition;
		Iterator<Song> it = owner.songs.iterator();
		int i = 0;
		while (true) {
			if (!it.hasNext()) {
				i = -1;
				break;
			} else {
				Song next = it.next();
				// The first song with a matching id wins. If nothing matches, the position becomes
				// -1.
				if (notice.id == next.id) {
					break;
				}
				++i;
			}
		}
		owner.currentPosition = i;
		// The previous row is refreshed first, then the new one. If they are the same, that row is
		// refreshed twice.
		if (oldPosition != -1) {
			owner.notifyItemChanged(oldPosition);
		}
		QueueAdapter queueAdapter = owner;
		if (queueAdapter.currentPosition != -1) {
			queueAdapter.notifyItemChanged(queueAdapter.currentPosition);
		}
	}

	/**
	 * Initializes a new instance of this class.
	 *
	 * @param owner the queue adapter that is using this observer
	 */
	public CurrentSongObserver(QueueAdapter owner) {
		this.owner = owner;
	}

	public final QueueAdapter owner;
}
