/*
 * Looks up songs for the query off the main thread; only the song list changes before the shared
 * search data is posted.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchSongs(query: String) {
    // Repository lookup runs on a background dispatcher
    val songList = withContext(Dispatchers.IO) {
        lb.e_2.D(
            songRepository.search(
                query, 10
            )
        )
    }
    searchData.songList = songList
    ui.postValue(searchData)
}
