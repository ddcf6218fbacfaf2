/*
 * An Observer that, on each new current song, searches QueueState.songs for its id and stores the
 * index as currentPosition. It then redraws both the page that was current and the one that is now
 * current.
 */
package app.ui.adapter;

import androidx.lifecycle.Observer;

import app.music.model.Notice;

/**
 * Keeps the carousel's current position on the current song and redraws the page it left and the
 * page it came to.
 */
public final class QueueSongObserver<T> implements Observer<Notice> {
    public final QueueState owner;

    public QueueSongObserver(QueueState owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Notice notice) {
        int oldPosition = owner.currentPosition;
        int position = -1;
        // A linear search that stops at the first song with a matching id. If no song matches, the
        // position stays -1.
        for (int i = 0; i < owner.songs.size(); i++) {
            if (owner.songs.get(i).id == notice.id) {
                position = i;
                break;
            }
        }
        // Stored before the redraws, so the rebind of each page already sees the new current
        // position.
        owner.currentPosition = position;
        // For example, a move from 2 to 5 redraws pages 2 and 5. If the song is the same, page 2
        // is redrawn twice. A song outside the queue redraws only the old page.
        if (oldPosition != -1) {
            owner.notifyItemChanged(oldPosition);
        }
        if (position != -1) {
            owner.notifyItemChanged(position);
        }
    }
}
