package y3;

/** Stand-in: ExoPlayer's playback exception under an obfuscated name. */
public final class m_2 extends Exception {
    m_2(Throwable cause) {
        super(cause);
    }
}
