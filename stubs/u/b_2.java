package u;

import java.util.List;

/** Stand-in: Kotlin's {@code listOf(vararg)} under an obfuscated name; hands on to kotlin-stdlib. Carries listOf for its other names. */
public final class b_2 {
    private b_2() {
    }

    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
