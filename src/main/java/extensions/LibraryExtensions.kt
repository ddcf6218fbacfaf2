/*
 * Derives a folder name and path from a file, both an empty string when it has no parent, and a
 * queue of song ids in list order.
 */
package extensions

import android.content.Context
import app.music.model.Song
import java.io.File

/** The name of the folder that holds this file. */
fun File.fixedName(context: Context): String = parentFile?.name ?: ""

/** The path of the folder that holds this file. */
fun File.fixedPath(context: Context): String = parent ?: ""

fun List<Song>.toQueueIdArray(): LongArray = map { it.id }.toLongArray()
