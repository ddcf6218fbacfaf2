/*
 * Exposes favorites data from a repository to the UI. The two list loaders launch a coroutine,
 * query the repository on Dispatchers.IO, and then publish the result into a LiveData that the
 * caller already holds. The other methods call the repository directly and return its result on
 * the calling thread.
 */
package app.viewmodel.coroutines

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.music.model.Favorite
import app.music.model.MediaItem
import app.music.model.Song
import app.playlist.FavoritesRepository
import app.playlist.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel(val repository: FavoritesRepository, @JvmField val playlistRepository: PlaylistRepository) : BaseViewModel(Dispatchers.Main) {

    private val favorites = MutableLiveData<List<MediaItem>>()
    private val songs = MutableLiveData<List<Song>>()

    /**
     * Returns the same LiveData at once; the list arrives later, and each call starts another
     * load, which sets the list only when it changed.
     */
    fun getFavorites(): LiveData<List<MediaItem>> {
        launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    repository.getFavorites()
                } catch (e: SQLiteException) {
                    emptyList<MediaItem>()
                } catch (e: IllegalStateException) {
                    emptyList<MediaItem>()
                }
            }
            favorites.setIfChanged(list)
        }
        return favorites
    }

    fun songListFavorite(id: Long): LiveData<List<Song>> {
        launch {
            val list = withContext(Dispatchers.IO) { repository.getSongsOfList(id) }
            // One songs LiveData serves every id, so after calls for two ids it shows whichever
            // load finishes last.
            songs.setIfChanged(list)
        }
        return songs
    }

    /**
     * Like the delete and lookup methods below, this runs synchronously, outside any coroutine.
     */
    fun countSongFavorites(favoriteData: MediaItem): Int {
        return repository.countSongFavorites(favoriteData)
    }

    fun deleteFavoritesByIds(ids: LongArray): Int {
        return repository.deleteFavoritesByIds(ids)
    }

    fun isFavorite(id: Long): Boolean {
        return repository.isFavorite(id)
    }

    /** 1 when the entry was added, else 0. */
    fun addFavorite(favorite: Favorite): Int = if (repository.insertPlaylist(favorite) != -1L) 1 else 0

    /**
     * Returns the same count that deleteFavoritesByIds reports.
     */
    fun removeFavorites(ids: LongArray): Int = deleteFavoritesByIds(ids)
}
