package dialog2;

/** Stand-in: a Google Mobile Ads internal boolean flag under an obfuscated name; it is off. */
public final class q1_2 {
    public static final q1_2 a = new q1_2();

    public Object a() {
        return Boolean.FALSE;
    }
}
