/*
 * Publishes search results through one LiveData of SearchData: getSearchResults and
 * getSearchResult return the same ui object, and search starts a coroutine on the main dispatcher
 * that runs the song, album and artist steps in that order.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.music.model.SearchData
import app.playlist.AlbumRepository
import app.playlist.ArtistRepository
import app.playlist.SearchRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    val songRepository: SearchRepository,
    val albumRepository: AlbumRepository,
    val artistRepository: ArtistRepository
) : BaseViewModel(Dispatchers.Main) {

    val searchData = SearchData()
    val ui = MutableLiveData<SearchData>()

    fun getSearchResults(): LiveData<SearchData> = ui

    fun getSearchResult(): LiveData<SearchData> = ui

    /** Searches songs, albums and artists; each section is published as it arrives. */
    fun search(query: String) {
        // Each call starts a new coroutine, and earlier searches are not cancelled.
        launch {
            searchSongs(query)
            searchAlbums(query)
            searchArtists(query)
        }
    }
}
