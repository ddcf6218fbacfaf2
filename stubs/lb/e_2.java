package lb;

import java.util.List;

/** Stand-in: kotlin.collections.CollectionsKt under an obfuscated name; hands on to kotlin-stdlib. */
public final class e_2 {
    private e_2() {
    }

    /** {@code first()}. */
    public static <T> T w(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** A copy as a list ({@code toMutableList()}). */
    public static <T> List<T> D(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableList((Iterable<T>) iterable);
    }
}
