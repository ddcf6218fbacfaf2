package dialog2;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's null-check and equality intrinsics under an obfuscated name; hands on to kotlin-stdlib. */
public class ri0 {
    private ri0() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void k(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
