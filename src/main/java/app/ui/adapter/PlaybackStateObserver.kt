/*
 * An Observer that, on every playback-state change, asks SongListAdapter to redraw the row of the
 * song it marks as playing.
 */
package app.ui.adapter

import androidx.lifecycle.Observer
import app.music.model.PlaybackState

/** Redraws the playing song's row when the playback state changes. */
class PlaybackStateObserver(private val adapter: SongListAdapter) : Observer<PlaybackState> {
    override fun onChanged(value: PlaybackState) {
        // A selectedPosition of -1 means the playing song is not in this list, so nothing is
        // redrawn. Otherwise rowOf turns the index in songs into the row to redraw.
        if (adapter.selectedPosition != -1) adapter.notifyItemChanged(adapter.rowOf(adapter.selectedPosition))
    }
}
