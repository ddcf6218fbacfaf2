/*
 * Declares the favorites store's operations, which FavoritesDatabase implements over its entry and
 * song tables. Entries are listed and inserted; songs are added to a list, counted in it and read
 * from it; deletions go by entry ids or by song id.
 */
package app.playlist

import app.music.model.MediaItem
import app.music.model.Song

/** The favorites: entries (the favorites list -7440, artists ...) and the songs of a list. */
interface FavoritesRepository {
    fun getFavorites(): List<MediaItem>
    fun insertPlaylist(item: MediaItem): Long
    fun getSongsOfList(id: Long): List<Song>
    fun addSongs(playlistId: Long, songs: List<Song>): Int
    fun countSongFavorites(favoriteData: MediaItem): Int
    fun deleteFavoritesByIds(ids: LongArray): Int
    fun isFavorite(id: Long): Boolean
    fun removeSong(songId: Long): Int
}
