package y3;

/** Stand-in: ExoPlayer's player interface under an obfuscated name. */
public interface p0_2 {
    /** Sets the media item to play, from its start when resetPosition is true. */
    void q(d0_2 mediaItem, boolean resetPosition);

    /** The player's listener. */
    interface e_2 extends a4.g_2 {
        /** 1 idle, 2 buffering, 3 ready, 4 ended */
        default void U(int playbackState) {
        }

        default void V(m_2 error) {
        }
    }
}
