/*
 * Lists folders from a SongsSource and turns folder ids into songs.
 */
package app.playlist

import app.music.model.Playlist
import app.music.model.Song

/** The library's folders; a folder's id is the id of its first song. */
class FoldersRepository(private val source: SongsSource) {
    fun getFolders(): List<Playlist> = source.getSortedFolders()

    /**
     * Each id finds its folder through that song, then the folder's track ids are loaded; the
     * songs come grouped in the order of ids.
     */
    fun getSongsByFolders(ids: LongArray): List<Song> =
        ids.flatMap { source.getSongsByIds(source.findBySongId(it).trackIds) }
}
