/*
 * Describes a song and converts it to other forms: a browse MediaItem for the media session, and a
 * playlist table row through columnNames, columnValues and fromCursor. For id 42, toMediaItem
 * gives the media id Song|42| with an empty caller. The two column lists pair up by position, and
 * fromCursor reads the same names back; data, year and date are not in the row and come back as
 * defaults.
 */
package app.music.model

import android.database.Cursor
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat

/** One audio file of the device's music library; also a row of a playlist's song table. */
class Song(
    id: Long = 0,
    var title: String = "",
    var artist: String = "",
    var album: String = "",
    var duration: Int = 0,
    var trackNumber: Int = 0,
    var artistId: Long = 0,
    var albumId: Long = 0,
    var data: String = "",
    var playlist: Long = 0,
    var year: Int = 0,
    /** When the file was added to the library, in seconds. */
    var date: Long = 0
) : Entity(id) {

    /**
     * Returns data unchanged.
     */
    val path: String get() = data

    /** The same as [id]. */
    val songId: Long get() = id

    /** The option last picked for this song in its action sheet (CalnoRoAdapter); its code is the option's id. */
    @Transient
    var type = PlaybackProgress()

    /** Checked in the song picker of a new playlist (SelectSongActivity). */
    @Transient
    @JvmField
    var isChecked = false

    /** A playable browse item; its media id is "Song|<id>|". */
    fun toMediaItem(): MediaBrowserCompat.MediaItem = MediaBrowserCompat.MediaItem(
        MediaDescriptionCompat.Builder().setMediaId("Song|$id|").setTitle(title).setSubtitle(artist).setDescription(album).build(),
        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
    )

    /** The column names of a song row in a table of [parentKind] ("Playlist"), in [columnValues]' order. */
    fun columnNames(parentKind: String): List<String> =
        listOf("id", "title", "artist", "album", "duration", "track_num", "artist_id", "album_id", parentKind.lowercase())

    /**
     * Every value as text, in columnNames' order; a duration of 185000 ms becomes "185000".
     */
    fun columnValues(): List<String> =
        listOf(id, title, artist, album, duration, trackNumber, artistId, albumId, playlist).map { it.toString() }

    companion object {
        /** Reads a playlist song row. */
        @JvmStatic
        fun fromCursor(cursor: Cursor): Song = with(cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and a
            // null text cell becomes an empty string.
            Song(
                id = getLong(getColumnIndexOrThrow("id")),
                title = getString(getColumnIndexOrThrow("title")) ?: "",
                artist = getString(getColumnIndexOrThrow("artist")) ?: "",
                album = getString(getColumnIndexOrThrow("album")) ?: "",
                duration = getInt(getColumnIndexOrThrow("duration")),
                trackNumber = getInt(getColumnIndexOrThrow("track_num")),
                artistId = getLong(getColumnIndexOrThrow("artist_id")),
                albumId = getLong(getColumnIndexOrThrow("album_id")),
                playlist = getLong(getColumnIndexOrThrow("playlist"))
            )
        }
    }
}
