/*
 * Reads and writes the app's settings in one private SharedPreferences file, with a default for
 * every key. Writes go through apply, so they take effect in memory at once and reach disk later.
 * The stop flag is stored inverted: setPlaying(false) writes did_stop_key as true.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import app.playlist.SettingsRepository

/**
 * The app's settings in the "configs" preferences: theme, the library's sort orders (MediaStore sort
 * orders), sleep timer, extra info and extra actions, forward/rewind time, stop flag.
 */
class ThemePreferences(context: Context) : PlaybackSettings, SettingsRepository {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("configs", Context.MODE_PRIVATE)

    /**
     * Falls back to the default when the key is missing or holds null.
     */
    private fun string(key: String, default: String) = preferences.getString(key, default) ?: default

    private fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /** "dark_theme", or anything else for the automatic theme. */
    fun getTheme(): String = string("theme", "auto_theme")

    /** The albums' sort order. */
    fun getSortOrder(): String = string("album_sort_order", "album")

    fun setSortOrder(order: String) = put("album_sort_order", order)

    fun getSongSortOrder(): String = string("song_sort_order", "title")

    fun setSongSortOrder(order: String) = put("song_sort_order", order)

    /** The artists' sort order. */
    fun sortOrder(): String = string("artist_sort_order", "artist")

    fun setArtistSortOrder(order: String) = put("artist_sort_order", order)

    /** The sleep timer in ms, 0 when off. */
    fun getSleepTimerValue(): Int = preferences.getInt("sleep_timer", 0)

    /**
     * Whole minutes, rounded down: 1800000 gives 30 and 90000 gives 1.
     */
    fun getSleepTimerMinutes(): Int = getSleepTimerValue() / 60000

    fun setSleepTimerValue(ms: Int) = preferences.edit().putInt("sleep_timer", ms).apply()

    /**
     * On unless the user has turned it off.
     */
    fun isExtraInfoEnabled(): Boolean = preferences.getBoolean("extra_info_key", true)

    /** Milliseconds skipped by fast-forward and rewind (the settings screen shows them in seconds). */
    override fun getForwardRewindTime(): Int = preferences.getInt("forward_rewind_time", 10000)

    /** A song picked while playback is stopped is jumped to directly at the next queue change. */
    fun setPlaying(playing: Boolean) = preferences.edit().putBoolean("did_stop_key", !playing).apply()
}
