package tb;

/** Stand-in: Kotlin's Function1 under an obfuscated name (abstract {@code b(p)}); a real kotlin Function1. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R b(P p);

    @Override
    default R invoke(P p) {
        return b(p);
    }
}
