package u;

import java.util.List;

/**
 * Stand-in: Kotlin's {@code listOf(vararg)} under an obfuscated name; hands on to kotlin-stdlib. Carries listOf for its other
 * names. Also the DI container's {@code module(...)} function ({@code i}).
 */
public final class b_2 {
    private b_2() {
    }

    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** A new module whose definitions the declaration adds; mask bits 1 and 2 take the defaults (false) for the flags. */
    public static yd.a_2 i(boolean createdAtStart, boolean override, tb.l_2 declaration, int mask) {
        // The override flag is ignored here, while the container's module function passes it to
        // the new module along with createdAtStart.
        yd.a_2 module = new yd.a_2((mask & 1) == 0 && createdAtStart);
        declaration.b(module);
        return module;
    }
}
