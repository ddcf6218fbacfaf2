/*
 * An Observer that redraws the current page of QueueState whenever the playback state changes, so
 * a page's view of play or pause state is rebound.
 */
package app.ui.adapter;

import androidx.lifecycle.Observer;

import app.music.model.PlaybackState;

/** Redraws the carousel's current page when the playback state changes. */
public final class QueuePlaybackObserver<T> implements Observer<PlaybackState> {
    public final QueueState owner;

    public QueuePlaybackObserver(QueueState owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(PlaybackState playbackState) {
        // QueueState has no header row, so currentPosition is already the adapter position. A
        // value of -1 means there is no current page to redraw.
        if (owner.currentPosition != -1) {
            owner.notifyItemChanged(owner.currentPosition);
        }
    }
}
