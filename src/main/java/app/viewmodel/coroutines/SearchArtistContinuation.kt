/*
 * Looks up artists for the query on the IO dispatcher; the whole shared search data is then
 * posted, other lists included.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchArtists(query: String) {
    // Repository lookup runs on a background dispatcher
    val artistList = withContext(Dispatchers.IO) {
        lb.e_2.D(
            artistRepository.search(
                query, 10
            )
        )
    }
    searchData.artistList = artistList
    ui.postValue(searchData)
}
