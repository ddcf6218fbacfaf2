package lb;

import java.util.List;

/** Stand-in: kotlin.collections.EmptyList under an obfuscated name: {@code o} is Kotlin's empty list. */
public final class g_2 {
    public static final List o = kotlin.collections.CollectionsKt.emptyList();

    private g_2() {
    }
}
