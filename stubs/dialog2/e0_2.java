package dialog2;

/** Stand-in: Google Mobile Ads internal flags and their reader under an obfuscated name; every flag is off. */
public final class e0_2 {
    public static final Flag<Integer> P4 = new Flag<>(0);
    public static final Flag<Integer> T4 = new Flag<>(0);
    public static final Flag<Boolean> S4 = new Flag<>(false);

    public <T> T a(Flag<T> flag) {
        return flag.value;
    }
}
