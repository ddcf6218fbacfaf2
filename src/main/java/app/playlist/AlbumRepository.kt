/*
 * Reads albums from the media store's album tables and maps each row to an Album, with empty
 * strings for missing names and an empty list when the query gives no cursor. Listing all albums
 * and listing an artist's albums share one query helper, whose default order is the stored album
 * sort order; an album's songs come through SearchRepository.
 */
package app.playlist

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.common.ThemePreferences
import app.music.model.Album
import app.music.model.Song
import extension.mapRows

/** The library's albums from the media store, in the stored album sort order. */
class AlbumRepository(
    private val context: Context,
    private val settings: ThemePreferences,
    private val songs: SearchRepository
) {
    /** The albums at [uri] (all albums, or an artist's), each with its song count and first year. */
    fun albums(uri: Uri, selection: String?, args: Array<String>?, sortOrder: String = settings.getSortOrder()): List<Album> =
        context.contentResolver.query(uri, arrayOf("_id", "album", "artist", "minyear", "numsongs"), selection, args, sortOrder)
            ?.mapRows(true) { Album(getLong(0), getString(1) ?: "", getString(2) ?: "", getLong(3), getInt(4), 1) }
            ?: emptyList()

    fun getAllAlbums(): List<Album> = albums(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null)

    /**
     * Sorted by track number and filtered like every SearchRepository query, so only music rows
     * come back.
     */
    fun getSongsByAlbum(albumId: Long): List<Song> = songs.query("album_id = ?", arrayOf(albumId.toString()), "track")

    /**
     * Ignores the stored order and sorts by album name; the limit applies after the whole match is
     * read.
     */
    fun search(text: String, limit: Int): List<Album> =
        albums(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "album LIKE ?", arrayOf("%$text%"), "album").take(limit)
}
