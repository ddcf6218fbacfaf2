/*
 * Enumerates four playback states: start, rewind, forward and end.
 */
package app.playback;

public enum PlaybackState {
	STATE_START,
        STATE_REWIND,
	STATE_FORWARD,
	STATE_END
}
