package nc;

/** Stand-in: jaudiotagger's ReadOnlyFileException under an obfuscated name (carries the library's exception as its cause). */
public class i_2 extends Exception {
    public i_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
