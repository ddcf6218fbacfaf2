/*
 * Each method starts a coroutine that loads data from AlbumRepository on the IO dispatcher, then
 * publishes it to a LiveData field. The method returns that LiveData at once, so callers observe
 * it rather than read it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.music.model.Album
import app.music.model.Song
import app.playlist.AlbumRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel(private val repository: AlbumRepository) : BaseViewModel(Dispatchers.Main) {

    val albums = MutableLiveData<List<Album>>()
    val albumSongs = MutableLiveData<List<Song>>()

    fun update(): LiveData<List<Album>> {
        launch {
            val result = withContext(Dispatchers.IO) {
                repository.getAllAlbums()
            }
            // An empty result is stored too.
            albums.value = result
        }
        // The load is still running here, so the value is still null or the previous list.
        return albums
    }

    fun getSongsByAlbum(albumId: Long): LiveData<List<Song>> {
        launch {
            val result = withContext(Dispatchers.IO) {
                repository.getSongsByAlbum(albumId)
            }
            // All calls share albumSongs, so with overlapping calls for different albums,
            // whichever load finishes last sets the value.
            albumSongs.value = result
        }
        return albumSongs
    }
}
