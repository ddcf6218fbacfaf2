/*
 * Stores user playlists in SQLite as one table of playlists and one table of song rows, each song
 * row tagged with the id of the playlist it belongs to, and serves them through PlaylistService.
 * Writes go through createPlaylist and insertSongs. Reads go through getAllPlaylists, getPlaylist
 * and getSongs, which turn rows into Folder and Song objects by column position. After creation
 * the Kotlin code never writes song counts or cover ids; triggers set up in onCreate update them
 * as song rows come and go. A playlist row therefore has to exist before its songs are inserted,
 * or the count update finds no row to change.
 */
package app.playlist

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.music.model.Folder
import app.music.model.Song
import database.BaseDatabase
import extension.mapRows

class PlaylistDatabase(context: Context) :
    BaseDatabase(context), PlaylistService {

    /**
     * Builds the schema and the triggers that keep song_count and cover_id in step; each statement
     * runs only when db is non-null.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
            "CREATE TABLE $TABLE_PLAYLISTS (id INTEGER PRIMARY KEY, name TEXT, cover_id INTEGER, song_count INTEGER)"
        )
        // The composite key lets one song sit in many playlists but only once per playlist, so a
        // second row with the same song id and playlist id breaks the key.
        db?.execSQL(
            "CREATE TABLE $TABLE_SONGS (id INTEGER, title TEXT, artist TEXT, album TEXT, " +
                "duration INTEGER, track_num INTEGER, artist_id INTEGER, " +
                "album_id INTEGER, playlist INTEGER, " +
                "FOREIGN KEY($COL_SONG_PLAYLIST) REFERENCES $TABLE_PLAYLISTS(id), " +
                "PRIMARY KEY(id, $COL_SONG_PLAYLIST))"
        )
        db?.execSQL(
            "CREATE INDEX idx_playlist_songs ON $TABLE_SONGS(id, $COL_SONG_PLAYLIST)"
        )
        // Each inserted song row adds one to its playlist's count, so inserting three songs into a
        // new playlist moves song_count from 0 to 3.
        db?.execSQL(
            "CREATE TRIGGER PLUS_playlist_songs_COUNT\n" +
                "AFTER INSERT ON $TABLE_SONGS\n" +
                "BEGIN\n" +
                "    UPDATE $TABLE_PLAYLISTS SET $COL_PLAYLIST_SONG_COUNT = $COL_PLAYLIST_SONG_COUNT + 1 WHERE id = NEW.$COL_SONG_PLAYLIST;\n" +
                "END"
        )
        db?.execSQL(
            "CREATE TRIGGER MINUS_playlist_songs_COUNT\n" +
                "AFTER DELETE ON $TABLE_SONGS\n" +
                "BEGIN\n" +
                "    UPDATE $TABLE_PLAYLISTS SET $COL_PLAYLIST_SONG_COUNT = $COL_PLAYLIST_SONG_COUNT - 1 WHERE id = OLD.$COL_SONG_PLAYLIST;\n" +
                "END"
        )
        // Removing a playlist also removes its song rows, and each of those deletes fires the
        // count-lowering trigger above.
        db?.execSQL(
            "CREATE TRIGGER DELETE_playlist_songs\n" +
                "AFTER DELETE ON $TABLE_PLAYLISTS\n" +
                "BEGIN\n" +
                "    DELETE FROM $TABLE_SONGS WHERE $COL_SONG_PLAYLIST = OLD.$COL_PLAYLIST_ID;\n" +
                "END"
        )
        // Fires on any update of a playlist row, including the count updates from the triggers
        // above, and sets cover_id to the album_id of one song row in that playlist; when the
        // playlist has no songs the subquery yields NULL.
        db?.execSQL(
            "CREATE TRIGGER playlist_COVER_ID\n" +
                "AFTER UPDATE ON $TABLE_PLAYLISTS\n" +
                "BEGIN\n" +
                "   UPDATE $TABLE_PLAYLISTS" +
                "        SET $COL_PLAYLIST_COVER_ID = (" +
                "           SELECT $COL_SONG_ALBUM_ID" +
                "                FROM $TABLE_SONGS" +
                "                WHERE $COL_SONG_PLAYLIST = OLD.id LIMIT 1)" +
                "    WHERE id = OLD.id;\n" +
                "END"
        )
    }

    /**
     * Every upgrade discards all stored playlists and rebuilds an empty schema; in SQLite,
     * dropping a table also drops its indexes and triggers, so onCreate can recreate them without
     * name clashes.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_PLAYLISTS")
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_SONGS")
        onCreate(db)
    }

    override fun createPlaylist(name: String, songs: List<Song>): Long {
        // The new id is one above the highest in use, so it never clashes with a remaining
        // playlist. For example, with playlists 2 and 3 the new one gets id 4.
        val lastId = query(TABLE_PLAYLISTS, "MAX($COL_PLAYLIST_ID)").use { it.moveToFirst(); it.getLong(0) }
        // The playlist row goes in first, with cover -1 and count 0, so the insert triggers fired
        // by insertSongs find a row to update; with an empty song list both values stay as they
        // are.
        return (lastId + 1L).also { playlistId ->
            insert(
                TABLE_PLAYLISTS,
                arrayOf(
                    COL_PLAYLIST_ID, COL_PLAYLIST_NAME,
                    COL_PLAYLIST_COVER_ID, COL_PLAYLIST_SONG_COUNT
                ),
                arrayOf(
                    playlistId.toString(), name,
                    PLAYLIST_NO_COVER.toString(), PLAYLIST_NO_COUNT.toString()
                )
            )
            insertSongs(playlistId, songs)
        }
    }

    /**
     * True when at least one playlist has exactly this name; the schema itself does not make names
     * unique.
     */
    override fun existsByName(name: String): Boolean {
        return query(
            TABLE_PLAYLISTS, "*",
            "$COL_PLAYLIST_NAME = ?",
            arrayOf(name)
        ).use { cursor ->
            return cursor.moveToFirst()
        }
    }

    /**
     * Tags each song with the playlist id, which mutates the passed Song objects, then builds one
     * ContentValues per song by pairing columnNames("Playlist") with columnValues() by index, so
     * both lists must come in the same order.
     */
    override fun insertSongs(playlistId: Long, songs: List<Song>): Long {
        return bulkInsert(TABLE_SONGS, songs.map { song ->
            ContentValues().apply {
                song.playlist = playlistId
                val columnValues = song.columnValues()
                song.columnNames("Playlist").mapIndexed { index, column ->
                    put(column, columnValues[index])
                }
            }
        }.toTypedArray())
    }

    /**
     * Counts playlists by reading every row through a cursor.
     */
    override fun getPlaylistCount(): Int {
        return query(TABLE_PLAYLISTS, "*").count
    }

    /**
     * Columns are read by position in table order: id, name, cover_id, song_count.
     */
    override fun getAllPlaylists(): List<Folder> {
        return query(TABLE_PLAYLISTS, "*")
            .mapRows(true) {
                Folder(
                    getLong(0),
                    getString(1),
                    getLong(2),
                    getInt(3)
                )
            }
    }

    /**
     * Returns an empty Folder() rather than null when no playlist has this id.
     */
    override fun getPlaylist(id: Long): Folder {
        return query(
            TABLE_PLAYLISTS, "*",
            "$COL_PLAYLIST_ID = ?", arrayOf(id.toString())
        ).use { cursor ->
            cursor.takeIf { it.moveToFirst() }?.run {
                Folder(
                    getLong(0),
                    getString(1),
                    getLong(2),
                    getInt(3)
                )
            } ?: Folder()
        }
    }

    /**
     * Lists the song rows tagged with this playlist id, each one decoded by Song.fromCursor.
     */
    override fun getSongs(id: Long): List<Song> {
        return query(
            TABLE_SONGS,
            "*",
            "$COL_SONG_PLAYLIST = ?", arrayOf(id.toString())
        ).mapRows(true) { Song.fromCursor(this) }
    }

    /**
     * The playlist's song rows are removed by the DELETE_playlist_songs trigger, not by this call.
     */
    override fun deletePlaylist(id: Long): Int {
        return delete(TABLE_PLAYLISTS, "id = ?", arrayOf(id.toString()))
    }

    /** Takes the song out of every playlist; the delete trigger lowers each one's count. */
    override fun removeSong(songId: Long): Int = delete(TABLE_SONGS, "id = ?", arrayOf(songId.toString()))

    companion object {
        const val TABLE_PLAYLISTS = "playlist"
        const val TABLE_SONGS = "playlist_songs"

        const val COL_PLAYLIST_ID = "id"
        const val COL_PLAYLIST_NAME = "name"
        const val COL_PLAYLIST_COVER_ID = "cover_id"
        const val COL_PLAYLIST_SONG_COUNT = "song_count"

        const val COL_SONG_PLAYLIST = "playlist"
        const val COL_SONG_ALBUM_ID = "album_id"

        // Starting cover id and count for a new playlist; the triggers replace both once songs are
        // added.
        const val PLAYLIST_NO_COVER = -1
        const val PLAYLIST_NO_COUNT = 0
    }
}
