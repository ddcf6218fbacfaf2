package t6;

/** Stand-in: a Play services measurement expression-engine string value under an obfuscated name. */
public class q_2 extends n_2 {
    public final String o;

    public q_2(String value) {
        super(value);
        this.o = value;
    }
}
