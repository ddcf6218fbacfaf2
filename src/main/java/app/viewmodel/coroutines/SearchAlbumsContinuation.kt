/*
 * Looks up albums for the query on the IO dispatcher and publishes them through the search data
 * shared with the other searches.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchAlbums(query: String) {
    // Repository lookup runs on a background dispatcher
    val albumList = withContext(Dispatchers.IO) {
        lb.e_2.D(
            albumRepository.search(
                query, 10
            )
        )
    }
    searchData.albumList = albumList
    ui.postValue(searchData)
}
