package tb;

/** Stand-in: Kotlin's Function0 under an obfuscated name (abstract {@code a()}); a real kotlin Function0. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
