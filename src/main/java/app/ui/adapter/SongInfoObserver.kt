/*
 * An Observer that moves SongListAdapter's selected position to the playing song and redraws the
 * old row and the new row.
 */
package app.ui.adapter

import androidx.lifecycle.Observer
import app.music.model.Notice

/** Finds the playing song in the adapter's list and redraws its previous and its new row. */
class SongInfoObserver(private val adapter: SongListAdapter) : Observer<Notice> {
    override fun onChanged(value: Notice) {
        val oldPosition = adapter.selectedPosition
        // indexOfFirst gives -1 when the playing song is not in this list.
        adapter.selectedPosition = adapter.songs.indexOfFirst { it.id == value.id }
        // selectedPosition is an index into songs, and rowOf maps it to the adapter row to redraw.
        if (oldPosition != -1) adapter.notifyItemChanged(adapter.rowOf(oldPosition))
        if (adapter.selectedPosition != -1) adapter.notifyItemChanged(adapter.rowOf(adapter.selectedPosition))
    }
}
