/*
 * Shared helpers for Java and Kotlin callers; @JvmField and @JvmStatic expose them as plain
 * statics. Besides formatting numbers and durations, they read the screen's size, orientation and
 * layout direction from resources, build media store song uris and queue extras, and show or hide
 * the keyboard. screenWidth and screenHeight are mutable state that stays 0 until it is set.
 */
package app.common

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The app's small helpers: screen sizes, song uris, number and duration formats, keyboard, colours. */
object DurationFormatter {
    /** Set from the display by RequestPermissionActivity. */
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    /** Formats a duration in ms as minutes and seconds. */
    @JvmField
    val formatter = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun getSongUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /**
     * Groups digits for the default locale, so 12345 becomes 12,345 in English.
     */
    @JvmStatic
    fun formatNumber(number: Int): String = NumberFormat.getInstance().format(number)

    /** The extras that hand a list of songs to the player as its queue. */
    @JvmStatic
    fun createQueueBundle(ids: LongArray, name: String) =
        Bundle().apply { putLongArray("queue_info_key", ids); putString("song_list_name", name) }

    /**
     * Mixes in 20% black: a grey of 128 per channel becomes 102, and an opaque colour keeps alpha
     * 255.
     */
    @JvmStatic
    fun darken(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)

    /**
     * Despite the name, show set to true opens the keyboard for the view; false hides it through
     * the view's window token.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: EditText, show: Boolean) {
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) keyboard.showSoftInput(view, 0) else keyboard.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The orientation: 1 portrait, 2 landscape. */
    @JvmStatic
    fun screenType(activity: Activity): Int = activity.resources.configuration.orientation

    /**
     * Returns 0 for left to right and 1 for right to left.
     */
    @JvmStatic
    fun getLayoutDirection(context: Context): Int = context.resources.configuration.layoutDirection

    /** The side of a square that fits the screen, in pixels. */
    @JvmStatic
    fun getSize(context: Context): Int = context.resources.displayMetrics.run { minOf(widthPixels, heightPixels) }

    /**
     * Three quarters of the square: a 1080 × 2340 screen gives a side of 1080, so the item size is
     * 810.
     */
    @JvmStatic
    fun getItemSize(context: Context): Int = getSize(context) * 3 / 4

    /**
     * getIdentifier returns 0 when the system has no such resource, and the id check then skips
     * getBoolean, which would throw.
     */
    @JvmStatic
    fun hasNavigationBar(res: Resources): Boolean {
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && res.getBoolean(id)
    }

    @JvmStatic
    fun isNavBarEnabled(res: Resources): Boolean = hasNavigationBar(res)
}
