package y3;

/** Stand-in: ExoPlayer's audio-focus handling; the player here asks for no audio focus, so nothing holds it back. */
public final class AudioFocus {
    /** Sets the audio attributes to handle focus for; null turns handling off, and it is never on here. */
    public void c(Object audioAttributes) {
    }

    /** The player command for playWhenReady: 1 play when ready, -1 do not play. */
    public int e(boolean playWhenReady, int playbackState) {
        return playWhenReady ? 1 : -1;
    }
}
