package ub;

/** Stand-in: kotlin.jvm.internal.Reflection under a made-up name; see {@link n_2}. */
public final class Reflection {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private Reflection() {
    }

    public static <T> yb.b_2<T> a(Class<T> clazz) {
        return n_2.a(clazz);
    }

    public static <T> yb.b_2<T> getOrCreateKotlinClass(Class<T> clazz) {
        return n_2.a(clazz);
    }
}
