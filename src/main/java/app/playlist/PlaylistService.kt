/*
 * Declares the stored playlists' operations: creating, counting, listing, reading and deleting
 * playlists, adding songs to one and removing a song.
 */
package app.playlist

import app.music.model.Folder
import app.music.model.Song

/** The stored playlists and their songs. */
interface PlaylistService {
    fun createPlaylist(name: String, songs: List<Song>): Long
    fun existsByName(name: String): Boolean
    /**
     * Returns a Long, which PlaylistRepository narrows to Int.
     */
    fun insertSongs(playlistId: Long, songs: List<Song>): Long
    fun getPlaylistCount(): Int
    fun getAllPlaylists(): List<Folder>
    fun getPlaylist(id: Long): Folder
    fun getSongs(id: Long): List<Song>
    fun deletePlaylist(id: Long): Int
    fun removeSong(songId: Long): Int
}
