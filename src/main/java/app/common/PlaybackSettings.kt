/*
 * Exposes the forward and rewind step to the player through an interface.
 */
package app.common

/** The settings the player reads (ThemePreferences carries them). */
interface PlaybackSettings {
    fun getForwardRewindTime(): Int
}
