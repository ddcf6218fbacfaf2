/*
 * Reports whether the device runs API 26 or later.
 */
package app.common

import android.os.Build

object OsUtils {
    fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
