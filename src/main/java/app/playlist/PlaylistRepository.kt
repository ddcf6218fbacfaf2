/*
 * Forwards every PlaylistService call to the given service and adds the names the screens use,
 * each of which calls one service method.
 */
package app.playlist

import app.music.model.Song

/** The stored playlists under the names the screens call. */
class PlaylistRepository(private val database: PlaylistService) : PlaylistService by database {
    /**
     * The service's Long result is narrowed to Int.
     */
    fun addSongsToPlaylist(playlistId: Long, songs: List<Song>): Int = insertSongs(playlistId, songs).toInt()

    fun playlistNameExists(name: String): Boolean = existsByName(name)

    /** The new playlist's id. */
    fun createPlaylistWithSongs(name: String, songs: List<Song>): Long = createPlaylist(name, songs)

    fun playlistCount(): Int = getPlaylistCount()

    /** The number of playlists removed. */
    fun deletePlaylists(ids: LongArray): Int = ids.sumOf { deletePlaylist(it) }
}
