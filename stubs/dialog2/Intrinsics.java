package dialog2;

/** Stand-in: kotlin.jvm.internal.Intrinsics under a made-up name, with its real and obfuscated member names; see {@link ri0}. */
public final class Intrinsics extends ri0 {
    private Intrinsics() {
    }

    /** checkNotNullParameter, as in older Kotlin (checkParameterIsNotNull). */
    public static void g(Object value, String name) {
        f(value, name);
    }

    /** checkNotNullExpressionValue, as in older Kotlin (checkExpressionValueIsNotNull). */
    public static void c(Object value, String expression) {
        e(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        f(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        e(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        k(property);
    }

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }
}
