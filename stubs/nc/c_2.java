package nc;

/** Stand-in: jaudiotagger's CannotWriteException under an obfuscated name (carries the library's exception as its cause). */
public class c_2 extends Exception {
    public c_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
