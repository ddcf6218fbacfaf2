/*
 * Loads artists, and an artist's albums, through coroutines on the main dispatcher. Each getter
 * starts a load and returns the one LiveData that the load fills, so callers observe the returned
 * value and every call means a new fetch.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.music.model.Album
import app.music.model.Artist
import app.playlist.ArtistRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtistViewModel(val artistRepository: ArtistRepository) : BaseViewModel(Dispatchers.Main) {

    val artists = MutableLiveData<List<Artist>>()
    val artistAlbums = MutableLiveData<List<Album>>()

    /**
     * Gives the same repository that the constructor received.
     */
    val repository: ArtistRepository get() = artistRepository

    /** Starts a load of all artists. */
    fun artists(): LiveData<List<Artist>> {
        // Every call starts another fetch but returns the same LiveData.
        launch { ArtistUpdateCoroutine(this@ArtistViewModel).fetch() }
        return artists
    }

    /** Starts a load of the artist's albums. */
    fun getAlbums(artistId: Long): LiveData<List<Album>> {
        launch { ArtistAlbumsCoroutine(this@ArtistViewModel, artistId).fetch() }
        // artistAlbums is one LiveData for all ids, so until this load sets it, it holds the
        // albums last loaded.
        return artistAlbums
    }
}
