/*
 * Holds one snapshot of the session's position and modes; state is copied from status when the
 * object is built, so the two always match.
 */
package app.music.model

/**
 * The session's playback state as the screens read it. [position] is the playback position in ms;
 * [state] and [status] are both the session state (3 = playing).
 */
class PlaybackState(
    @JvmField val position: Int = 0,
    @JvmField val shuffleMode: Int = 0,
    @JvmField val repeatMode: Int = 0,
    @JvmField val status: Int = 0
) {
    @JvmField val state: Int = status
}
