package a4;

/** Stand-in: ExoPlayer's audio listener under an obfuscated name. */
public interface g_2 {
    /** The audio attributes changed. */
    default void i(e_2 audioAttributes) {
    }
}
