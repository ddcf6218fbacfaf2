/*
 * Holds the media store's album-art content uri as a shared constant.
 */
package app.common

import android.net.Uri

object MediaStoreUris {
    /** The media store's album-art URI; an album's art is this with the album id appended. */
    @JvmField
    val ARTWORK_URI: Uri = Uri.parse("content://media/external/audio/albumart")
}
