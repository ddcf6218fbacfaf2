/*
 * Pairs a suspend lambda with readLyrics, which both lyric coroutines share. The lambda runs
 * readLyrics on Dispatchers.IO and publishes the text through the shared view model's
 * mutableStatus. readLyrics copies the song's content stream into a temporary cache file, because
 * AudioFileIO reads a File, and parses the tag there.
 */
package app.ui

import android.content.Context
import android.webkit.MimeTypeMap
import app.common.DurationFormatter
import app.music.model.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/** Shows the lyrics of the song playing now in the lyrics screen (LyricsObserver launches it; the continuation is not used). */
class LoadLyricsCoroutine(private val fragment: LyricsFragment, private val notice: Notice, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val lyrics = withContext(Dispatchers.IO) { readLyrics(context, notice.id) }
        // A song without lyrics sets "", which replaces the previous value.
        fragment.sharedViewModel.mutableStatus.value = lyrics
    }
}

/**
 * The LYRICS field of the song's file, "" when it has none or the file cannot be read. The file is
 * read from a copy in the cache, made as LyricsSaveTask makes the one it writes.
 */
fun readLyrics(context: Context, songId: Long): String {
    val uri = DurationFormatter.getSongUri(songId)
    return try {
        // The suffix comes from the MIME type because AudioFileIO chooses its reader by extension.
        // An unknown type gives null and a ".null" suffix, which fails to parse and ends in "".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        // A null stream returns "" before any temp file exists.
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        val file = File.createTempFile("tmpBeatFile", ".$extension", context.cacheDir)
        try {
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            AudioFileIO.read(file).tag?.getFirst(FieldKey.LYRICS) ?: ""
        } finally {
            file.delete()
        }
    } catch (e: Exception) {
        fe.a_2.b(e)
        ""
    }
}
