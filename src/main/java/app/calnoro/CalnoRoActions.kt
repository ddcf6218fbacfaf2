/*
 * Click and alert actions that the song screens hand to snackbars and dialogs; each keeps its
 * fragment and calls back into it. DeleteSongAction works in two steps: it stores the deletion as
 * the fragment's refreshCallback, then requests write access for the song.
 */
package app.calnoro

import android.view.View
import app.common.DurationFormatter
import app.music.model.Song
import com.mimera.audioplayer.R
import dialog2.AlertItem

/** The favorites snackbar's retry: adds the current song to favorites again. */
class RetryClickListener(private val fragment: CalnoRoFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) = fragment.notifyAddSongResult()
}

/** The name-taken snackbar's retry: opens the create-playlist dialog again with the typed name, for the same songs. */
class DialogRetryAction(private val fragment: CalnoRoFragment<*>, private val action: AlertItem, private val songs: List<Song> = emptyList()) : View.OnClickListener {
    /**
     * action.text carries the name the user typed, so the dialog reopens filled in.
     */
    override fun onClick(view: View) = fragment.showCreatePlaylistDialog(songs, action.text)
}

/**
 * The delete confirmation's action: once write access to the song is there, deletes it through the
 * content resolver, tells the result and reloads the songs (the songs tab's and the sheet's screen's).
 */
class DeleteSongAction(private val fragment: CalnoRoFragment<*>, private val song: Song) : (AlertItem) -> Unit {
    override fun invoke(item: AlertItem) {
        // Stored before the request so that the callback is in place whenever access is granted.
        fragment.refreshCallback = {
            val result = fragment.requireContext().contentResolver.delete(DurationFormatter.getSongUri(song.id), null, null)
            fragment.showResultMessage(fragment.requireView(), result, R.string.song_deleted)
            // A song gone from the device leaves the playlists and favorites too.
            if (result > 0) {
                // delete returns the number of rows removed, so a result of 0 skips this step.
                // Otherwise the id is removed from both repositories and the playlists are
                // reloaded.
                fragment.playlistViewModel.repository.removeSong(song.id)
                fragment.listViewModel.repository.removeSong(song.id)
                fragment.playlistViewModel.getPlaylists()
            }
            fragment.songListViewModel.refresh()
            fragment.reloadSongs()
        }
        // Asks for write access to this song id; the deletion itself runs only from
        // refreshCallback.
        fragment.requestDeletePermission(song.id)
    }
}
