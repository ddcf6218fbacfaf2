/*
 * Builds playlists from the song library by grouping songs on the folder part of their data path.
 * Each folder becomes one Playlist that is described by its first song and carries the queue IDs
 * of all its songs. findBySongId returns the folder that holds a given song, getSortedFolders
 * returns every folder ordered by name, and getSongsByIds passes straight through to the
 * repository.
 */
package app.playlist

import android.content.Context
import app.music.model.Playlist
import app.music.model.Song
import extensions.fixedName
import extensions.fixedPath
import extensions.toQueueIdArray
import java.io.File

class SongListProvider(
    private val context: Context,
    private val songsRepository: SearchRepository
) : SongsSource {

    override fun findBySongId(songId: Long): Playlist {
        val songs = songsRepository.allSongs()

        // Songs are grouped by the folder of their data path, so each group holds one folder's songs.
        val albums = songs
            .groupBy { it.data.substringBeforeLast('/') }

        val albumsWithSong = albums.filter { entry ->
            entry.value.any { song -> song.id == songId }
        }

        // If no folder holds the ID, an empty Playlist() is returned rather than null.
        val queueInfo = albumsWithSong.model().firstOrNull() ?: Playlist()
        return queueInfo
    }

    override fun getSortedFolders(): List<Playlist> {
        val songs = songsRepository.allSongs()
        val albums = songs
            .groupBy { it.data.substringBeforeLast('/') }
        return albums.model()
            .sortedWith(SongComparator())
    }

    override fun getSongsByIds(ids: LongArray): List<Song> {
        return songsRepository.songsByIds(ids)
    }



    // One playlist per group, described by the group's first song
    private fun Map<String, List<Song>>.model(): List<Playlist> {
        // first() cannot fail here because groupBy never makes an empty group. For example,
        // /m/a/x.mp3 and /m/a/y.mp3 share the key /m/a and give one playlist with x's id, name and
        // date and two queue IDs.
        return entries
            .map { entry ->

                val firstSong = entry.value.first()

                Playlist(
                    firstSong.id,
                    File(firstSong.data).fixedName(context),
                    firstSong.date.toLong(),
                    File(firstSong.data).fixedPath(context),
                    entry.value.toQueueIdArray()
                )
            }
    }

}

class SongComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Any element that is not a Playlist throws ClassCastException, and compareValues puts a
        // null name before any non-null one.
        return compareValues((a as Playlist).name, (b as Playlist).name)
    }
}
