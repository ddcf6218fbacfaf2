package app.viewmodel.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FolderSongsLoader(
    private val viewModel: FolderViewModel,
    private val folderIds: LongArray
) {
    // Reloads the songs of the given folders every second until cancelled.
    suspend fun execute() {
        while (true) {
            val songs = withContext(Dispatchers.IO) {
                viewModel.repository.getSongsByFolders(folderIds)
            }
            // setValue needs the main thread, so execute must run in a main-dispatcher coroutine.
            viewModel.songs.setValue(songs)
            // The loop ends only when this coroutine is cancelled.
            delay(1000L)
        }
    }
}
