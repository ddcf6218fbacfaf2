package ub;

/** Stand-in: kotlin.jvm.internal.Reflection under an obfuscated name: {@code a} is getOrCreateKotlinClass. */
public final class n_2 {
    private n_2() {
    }

    public static <T> yb.b_2<T> a(Class<T> clazz) {
        return yb.KClasses.kotlinClass(clazz);
    }
}
