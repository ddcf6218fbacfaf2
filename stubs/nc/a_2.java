package nc;

/** Stand-in: jaudiotagger's CannotReadException under an obfuscated name (carries the library's exception as its cause). */
public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
