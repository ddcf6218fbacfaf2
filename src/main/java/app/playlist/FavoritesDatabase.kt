/*
 * Keeps favorites in a SQLite file with two tables: one row per favorite entry, and song rows
 * keyed by song id and by the list they belong to. Reading entries fills the favorites list's
 * count live from its songs. Adding songs stamps each one with the list id before copying its
 * columns. Deleting entries also deletes their songs and any song rows with those ids. A schema
 * upgrade drops both tables and recreates them empty.
 */
package app.playlist

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.music.model.MediaItem
import app.music.model.Song
import database.BaseDatabase
import extension.mapRows

/** The favorites in SQLite: a row per entry, and song rows (the playlist song table's shape) per list. */
class FavoritesDatabase(context: Context) : BaseDatabase(context, "favorites.db"), FavoritesRepository {

    /**
     * IF NOT EXISTS lets onUpgrade call this again after its drops.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_FAVORITES (id INTEGER PRIMARY KEY, title TEXT, artist TEXT, " +
                "duration INTEGER, track_number INTEGER, disc_number INTEGER, type TEXT)"
        )
        // The key (id, playlist) keeps a song to one row per list, while the same song may sit in
        // several lists.
        db?.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_SONGS (id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, " +
                "track_num INTEGER, artist_id INTEGER, album_id INTEGER, playlist INTEGER, PRIMARY KEY(id, playlist))"
        )
    }

    /**
     * Upgrades don't migrate: both tables are dropped and rebuilt empty.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_FAVORITES")
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_SONGS")
        onCreate(db)
    }

    /** An entry's count (disc_number) as stored; the favorites list's is the number of its songs. */
    private fun entries(selection: String?, args: Array<String>?): List<MediaItem> =
        query(TABLE_FAVORITES, "*", selection, args).mapRows(true) {
            // Columns are read by position from *, in the order the CREATE TABLE gives them.
            MediaItem(getLong(0), getString(1) ?: "", getString(2) ?: "", getLong(3), getInt(4), getInt(5), getString(6) ?: "")
                .apply { if (type == "Favorite") discNumber = countSongFavorites(this) }
        }

    /** The entry with this id, or a MediaItem with id -1 when there is none. */
    fun getPlaylist(id: Long): MediaItem = entries("id = ?", arrayOf(id.toString())).firstOrNull() ?: MediaItem()

    override fun getFavorites(): List<MediaItem> = entries(null, null)

    /**
     * Every value goes in as its toString form, numbers included.
     */
    override fun insertPlaylist(item: MediaItem): Long = insert(
        TABLE_FAVORITES,
        arrayOf("id", "title", "artist", "duration", "track_number", "disc_number", "type"),
        arrayOf(item.id, item.title, item.artist, item.duration, item.trackNumber, item.discNumber, item.type)
            .map { it.toString() }.toTypedArray()
    )

    override fun getSongsOfList(id: Long): List<Song> =
        query(TABLE_SONGS, "*", "playlist = ?", arrayOf(id.toString())).mapRows(true) { Song.fromCursor(this) }

    /**
     * Each song's playlist field is set on the caller's own objects before its column values are
     * read, so the rows carry this list's id.
     */
    override fun addSongs(playlistId: Long, songs: List<Song>): Int =
        bulkInsert(TABLE_SONGS, songs.map { song ->
            song.playlist = playlistId
            // Column names and values are paired by position, and zip stops at the shorter list.
            ContentValues().apply { song.columnNames("Playlist").zip(song.columnValues()).forEach { put(it.first, it.second) } }
        }.toTypedArray()).toInt()

    override fun countSongFavorites(favoriteData: MediaItem): Int =
        DatabaseUtils.queryNumEntries(readableDatabase, TABLE_SONGS, "playlist = ?", arrayOf(favoriteData.id.toString())).toInt()

    /** Removes the entries with these ids with their songs, and these songs from every list. */
    override fun deleteFavoritesByIds(ids: LongArray): Int {
        // For ids [3, 5], marks is "?,?"; the song delete uses two IN lists, so its arguments are
        // the ids twice: 3, 5, 3, 5.
        val marks = ids.joinToString(",") { "?" }
        val args = ids.map { it.toString() }.toTypedArray()
        // The result adds up the entry rows and the song rows removed.
        return delete(TABLE_FAVORITES, "id IN ($marks)", args) +
            delete(TABLE_SONGS, "id IN ($marks) OR playlist IN ($marks)", args + args)
    }

    /** True for an entry with this id or a song in the favorites list. */
    override fun isFavorite(id: Long): Boolean =
        DatabaseUtils.queryNumEntries(readableDatabase, TABLE_FAVORITES, "id = ?", arrayOf(id.toString())) +
            DatabaseUtils.queryNumEntries(readableDatabase, TABLE_SONGS, "id = ? AND playlist = ?", arrayOf(id.toString(), FAVORITES_ID.toString())) > 0

    /** Takes the song out of every list, leaving the entries. */
    override fun removeSong(songId: Long): Int = delete(TABLE_SONGS, "id = ?", arrayOf(songId.toString()))

    companion object {
        const val TABLE_FAVORITES = "favorites"
        const val TABLE_SONGS = "favorite_songs"

        /** The favorites list that RequestPermissionActivity creates. */
        const val FAVORITES_ID = -7440L
    }
}
