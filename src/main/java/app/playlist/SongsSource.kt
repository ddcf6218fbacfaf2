/*
 * Declares the folder source that FoldersRepository reads: folders sorted, a folder found by one
 * of its song ids, and songs loaded by id.
 */
package app.playlist

import app.music.model.Playlist
import app.music.model.Song

/** The library's folders: its songs grouped by the folder that holds them. */
interface SongsSource {
    fun findBySongId(songId: Long): Playlist
    fun getSortedFolders(): List<Playlist>
    fun getSongsByIds(ids: LongArray): List<Song>
}
