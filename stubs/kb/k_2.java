package kb;

/** Stand-in: kotlin.Unit under an obfuscated name; {@code a} is the real Unit, the class a type argument only. */
public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
