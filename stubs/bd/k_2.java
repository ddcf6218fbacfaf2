package bd;

/** Stand-in: jaudiotagger's TagException under an obfuscated name (carries the library's exception as its cause). */
public class k_2 extends Exception {
    public k_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
