/*
 * Loads all artists on the IO dispatcher and sets the view model's artists LiveData, so fetch must
 * run in a main-thread coroutine.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistUpdateCoroutine(private val viewModel: ArtistViewModel) {

    suspend fun fetch() {
        val result = withContext(Dispatchers.IO) {
            viewModel.artistRepository.getAllArtists()
        }
        viewModel.artists.value = result
    }
}
