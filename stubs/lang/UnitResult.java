package lang;

/** Stand-in: kotlin.Unit under a made-up name; see {@link kb.k_2}. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kb.k_2.a;

    private UnitResult() {
    }
}
