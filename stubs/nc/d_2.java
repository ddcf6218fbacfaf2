package nc;

/** Stand-in: jaudiotagger's InvalidAudioFrameException under an obfuscated name (carries the library's exception as its cause). */
public class d_2 extends Exception {
    public d_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
