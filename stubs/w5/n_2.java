package w5;

/** Stand-in: a Play services internal error exception with a status code, under an obfuscated name. */
public class n_2 extends Exception {
    public final int o;

    public n_2(int code, String message) {
        super(message);
        this.o = code;
    }
}
