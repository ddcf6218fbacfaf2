package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.music.model.Playlist
import app.music.model.Song
import app.playlist.FoldersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(val repository: FoldersRepository) : BaseViewModel(Dispatchers.Main) {

    private val folders = MutableLiveData<List<Playlist>>()
    /**
     * Public and mutable so FolderSongsLoader can write into it; this class never fills it.
     */
    val songs = MutableLiveData<List<Song>>()

    /**
     * Each call starts another load into the same LiveData, which sets the list only when it changed.
     */
    fun getFolders(): LiveData<List<Playlist>> {
        launch {
            val list = withContext(Dispatchers.IO) { repository.getFolders() }
            folders.setIfChanged(list)
        }
        return folders
    }
}
