package collect;

import java.util.List;

/** Stand-in: Kotlin's {@code listOf(vararg)} under a made-up name; see {@link u.b_2}. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return u.b_2.h(elements);
    }
}
