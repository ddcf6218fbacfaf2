/*
 * Keeps the full song list, loaded from SearchRepository on the IO dispatcher, and a filtered list
 * that callers replace directly. Both LiveData start as empty lists, so observers never see null
 * at first.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.music.model.Song
import app.playlist.SearchRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongViewModel(@JvmField val songsRepository: SearchRepository) : BaseViewModel(Dispatchers.Main) {

    val songs = MutableLiveData<List<Song>>().apply {
        value = mutableListOf()
    }

    val filteredSongs = MutableLiveData<List<Song>>().apply {
        value = mutableListOf()
    }

    /**
     * Runs the lookup on the caller's thread, with no switch to IO.
     */
    fun getSong(id: Long): Song? {
        return songsRepository.getSongById(id)
    }

    fun update() {
        launch {
            /** Execute in main **/
            val songResult = withContext(Dispatchers.IO) {
                /** Execute in IO **/
                songsRepository.getAllSongs()
            }
            // This runs after withContext returns to the launching coroutine's dispatcher, because
            // LiveData.value may only be set on the main thread.
            songs.value = songResult
        }
    }

    fun refresh() = update()

    fun setFilteredSongs(songs: List<Song>) {
        // Sets value directly, so this must be called on the main thread.
        filteredSongs.value = songs
    }
}
