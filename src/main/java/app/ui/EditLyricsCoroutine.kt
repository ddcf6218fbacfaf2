/*
 * Runs the shared readLyrics on Dispatchers.IO, then sets the result on EditLyricsFragment's
 * binding back on the launching context.
 */
package app.ui

import app.music.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Puts the song's lyrics into the editor's text field (EditLyricsFragment launches it; the continuation is not used). */
class EditLyricsCoroutine(private val fragment: EditLyricsFragment, private val song: Song?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null song ends the coroutine, and the field keeps its text.
        val song = song ?: return
        val context = fragment.requireContext()
        val lyrics = withContext(Dispatchers.IO) { readLyrics(context, song.id) }
        // An empty string from readLyrics clears the field.
        fragment.getBinding().lyricsText.setText(lyrics)
    }
}
