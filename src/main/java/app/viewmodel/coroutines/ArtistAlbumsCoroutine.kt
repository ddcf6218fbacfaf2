/*
 * Loads one artist's albums on the IO dispatcher and stores them in the view model's artistAlbums
 * LiveData.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistAlbumsCoroutine(
    private val viewModel: ArtistViewModel,
    private val artistId: Long,
) {

    suspend fun fetch() {
        val albumsResult = withContext(Dispatchers.IO) {
            viewModel.artistRepository.getAlbumsByArtist(artistId)
        }
        // Assigning value directly needs the main thread, so fetch must run in a main-thread
        // coroutine.
        viewModel.artistAlbums.value = albumsResult
    }
}
