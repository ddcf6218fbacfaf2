package tb;

/** Stand-in: Kotlin's Function2 under an obfuscated name (abstract {@code e(p1, p2)}); a real kotlin Function2. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R e(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return e(p1, p2);
    }
}
