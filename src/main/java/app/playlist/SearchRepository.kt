/*
 * Queries the media store's audio table and builds a Song per row, always restricted to music rows
 * whatever extra selection a caller passes. Lookups by id, by id list and by title all go through
 * query, which defaults to the stored song sort order; an empty list comes back when there is no
 * cursor. The second names forward to the same lookups.
 */
package app.playlist

import android.content.Context
import android.provider.MediaStore
import app.common.ThemePreferences
import app.music.model.Song
import extension.mapRows

/** The device library's songs, read from the media store in the stored song sort order. */
class SearchRepository(private val context: Context, private val settings: ThemePreferences) {

    /** Music rows matching [selection], its values given as [args]. */
    fun query(selection: String?, args: Array<String>?, sortOrder: String = settings.getSongSortOrder()): List<Song> {
        // The caller's selection is bracketed, so an OR inside it stays under the filter: "a OR b"
        // becomes "is_music != 0 AND (a OR b)".
        val where = if (selection == null) "is_music != 0" else "is_music != 0 AND ($selection)"
        return context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, where, args, sortOrder)
            ?.mapRows(true) {
                // Indexes follow PROJECTION; the tenth constructor value is always 0, and year and
                // date_added come from columns 9 and 10.
                Song(
                    getLong(0), getString(1) ?: "", getString(2) ?: "", getString(3) ?: "", getInt(4), getInt(5),
                    getLong(6), getLong(7), getString(8) ?: "", 0, getInt(9), getLong(10)
                )
            } ?: emptyList()
    }

    fun getAllSongs(): List<Song> = query(null, null)

    fun allSongs(): List<Song> = getAllSongs()

    fun getSongById(id: Long): Song? = query("_id = ?", arrayOf(id.toString())).firstOrNull()

    /**
     * One placeholder per id: [4, 9] gives "_id IN (?,?)" with "4" and "9"; the songs come in the
     * sort order, not in the order of ids.
     */
    fun getSongsByIds(ids: LongArray): List<Song> =
        query("_id IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray())

    fun songsByIds(ids: LongArray): List<Song> = getSongsByIds(ids)

    /** Songs whose title contains [text], by title, at most [limit]. */
    fun search(text: String, limit: Int): List<Song> = query("title LIKE ?", arrayOf("%$text%"), "title").take(limit)

    companion object {
        // The column order here fixes the cursor indexes that query reads.
        private val PROJECTION = arrayOf(
            "_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data", "year", "date_added"
        )
    }
}
