package tb;

/** Stand-in: Kotlin's Function3 under an obfuscated name (used as a type only); a real kotlin Function3. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
