/*
 * Connects the main screen's binding to playback. MainActivity must set mainBinding before
 * anything that touches the action button. Playback goes through the session's transport controls,
 * and a call made before the connection exists does nothing. isFavorite caches one LiveData per id
 * and refreshes it from FavoritesRepository on each call.
 */
package app.viewmodel.coroutines

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.PlayerControlsBinding
import app.media.MediaControllerSource
import app.playlist.FavoritesRepository
import app.playlist.SearchRepository
import com.mimera.audioplayer.R
import ui.binding.setViewVisibility

/**
 * The main screen's view model, one for the main screen and its fragments: the main screen's
 * binding (snackbar anchor, the playlists' action button, the mini player) and playback through
 * the session.
 */
class MainScreenViewModel(
    private val connection: MediaControllerSource,
    private val songs: SearchRepository,
    private val favorites: FavoritesRepository
) : ViewModel() {

    /** Handed over by MainActivity when it makes its content. */
    lateinit var mainBinding: PlayerControlsBinding

    /**
     * Throws UninitializedPropertyAccessException if mainBinding has not been set.
     */
    fun binding(): PlayerControlsBinding = mainBinding

    /** The main screen's action button: a new playlist, on the playlists page. */
    private val actionButton: View get() = mainBinding.root.findViewById(R.id.create_playList)

    /** Null until the connection to the playback service is made. */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = connection.getTransportControls()

    fun transportControls(): MediaControllerCompat.TransportControls? = transportControls

    /** Plays the song with [id]; [extras] may bring its list as the new queue (queue_info_key, song_list_name). */
    fun playMedia(id: Long, extras: Bundle?) {
        // The media id has the form "Song|<id>|", for example "Song|42|". When there is no
        // connection yet, the safe call makes this do nothing.
        transportControls?.playFromMediaId("Song|$id|", extras)
    }

    /** Plays the song whose file is [path]; without extras the queue stays as it is. */
    fun playSong(path: String, extras: Bundle?) {
        // Looks the song up by the _data column, which holds the file path, and takes the first
        // match. If nothing matches, nothing plays.
        val song = songs.query("_data = ?", arrayOf(path)).firstOrNull() ?: return
        playMedia(song.id, extras)
    }

    /**
     * All four of these methods show or hide the same action button.
     */
    fun onPlaylistsPageSelected() = setViewVisibility(actionButton, true, true)

    fun onOtherPageSelected() = setViewVisibility(actionButton, false, true)

    /** The playlists list scrolls: the action button comes back or makes room. */
    fun showControls() = setViewVisibility(actionButton, true, true)

    fun hideControls() = setViewVisibility(actionButton, false, true)

    /**
     * Keeps one LiveData per id, so observers of the same id share it.
     */
    private val favoriteStates = HashMap<Long, MutableLiveData<Boolean>>()

    /**
     * Whether the artist (or list) with [id] is among the favorites, as the artist screen's
     * favourite icon reads it: one LiveData per id, set again when the stored state has changed.
     */
    fun isFavorite(id: Long): LiveData<Boolean> = favoriteStates.getOrPut(id) { MutableLiveData() }.apply {
        // The repository is read on every call. The value is set only when the stored state
        // differs from the current value: for id 7, the first call sets it, and a second call with
        // the same state changes nothing. Setting value must happen on the main thread.
        favorites.isFavorite(id).let { if (it != value) value = it }
    }
}
