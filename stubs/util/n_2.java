package util;

/** Stand-in: Kotlin's {@code lazy(initializer)} under an obfuscated name; a synchronized lazy from kotlin-stdlib. */
public final class n_2 {
    private n_2() {
    }

    public static <T> kb.c_2<T> f(tb.a_2<? extends T> initializer) {
        return new core.LockedLazyValue<>(initializer, null, 2);
    }
}
