package core;

/** Stand-in: kotlin.Unit under a made-up name; see {@link kb.k_2}. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kb.k_2.a;

    private Unit() {
    }
}
