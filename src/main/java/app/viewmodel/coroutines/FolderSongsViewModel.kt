/*
 * Loads the playlists, and the songs of one playlist, from PlaylistRepository. The reads run on
 * the IO dispatcher and the LiveData values are set back on the main dispatcher. The playlists
 * list is shared and only set when it has changed, while the songs of a playlist get a new
 * LiveData on each call.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.music.model.Folder
import app.music.model.Song
import app.playlist.PlaylistRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The playlists and a playlist's songs. */
class FolderSongsViewModel(val repository: PlaylistRepository) : BaseViewModel(Dispatchers.Main) {

    private val playlists = MutableLiveData<List<Folder>>()
    val songs = MutableLiveData<List<Song>>()

    fun getPlaylists(): LiveData<List<Folder>> {
        // The playlists binding reads this on every pass: an unchanged list is not set again, or each load rebinds.
        launch { withContext(Dispatchers.IO) { repository.getAllPlaylists() }.let { if (it != playlists.value) playlists.value = it } }
        return playlists
    }

    /**
     * Does the same as getPlaylists, including starting a new load.
     */
    fun playlists(): LiveData<List<Folder>> = getPlaylists()

    /** A new LiveData for each call, so a screen never gets another playlist's songs first. */
    fun getFolderSongs(playlistId: Long): LiveData<List<Song>> {
        val songs = MutableLiveData<List<Song>>()
        // The value is set on Main once the IO read returns. Until then the new LiveData holds no
        // value.
        launch { songs.value = withContext(Dispatchers.IO) { repository.getSongs(playlistId) } }
        return songs
    }
}
