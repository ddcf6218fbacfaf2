/*
 * Reads artists from the media store and maps each row through Artist's cursor reader, returning
 * an empty list when the query gives no cursor. An artist's albums come from AlbumRepository,
 * queried under the media store's per-artist album uri.
 */
package app.playlist

import android.content.Context
import android.provider.MediaStore
import app.common.ThemePreferences
import app.music.model.Album
import app.music.model.Artist
import extension.mapRows

/** The library's artists from the media store, in the stored artist sort order, and their albums. */
class ArtistRepository(
    private val context: Context,
    private val settings: ThemePreferences,
    private val albums: AlbumRepository
) {
    /**
     * These four columns, in this order, are what Artist's cursor reader is handed; the default
     * order is the stored one.
     */
    private fun artists(selection: String?, args: Array<String>?, sortOrder: String = settings.sortOrder()): List<Artist> =
        context.contentResolver.query(
            MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "number_of_albums", "artist", "number_of_tracks"), selection, args, sortOrder
        )?.mapRows(true) { Artist.Companion().fromCursor(this) } ?: emptyList()

    fun getAllArtists(): List<Artist> = artists(null, null)

    /** The artist, or an empty Artist when none has this id. */
    fun getArtist(id: Long): Artist = artists("_id = ?", arrayOf(id.toString())).firstOrNull() ?: Artist()

    fun getAlbumsByArtist(artistId: Long): List<Album> =
        albums.albums(MediaStore.Audio.Artists.Albums.getContentUri("external", artistId), null, null)

    /**
     * Sorted by name rather than by the stored order, and cut to limit artists after the query.
     */
    fun search(text: String, limit: Int): List<Artist> = artists("artist LIKE ?", arrayOf("%$text%"), "artist").take(limit)
}
