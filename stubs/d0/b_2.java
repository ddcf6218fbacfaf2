package d0;

/** Stand-in: kotlin.jvm.internal.DefaultConstructorMarker under an obfuscated name (a parameter type only). */
public final class b_2 {
    private b_2() {
    }
}
