package iterables;

/** Stand-in: Kotlin's {@code collectionSizeOrDefault} under a made-up name; hands on to kotlin-stdlib. */
public final class Iterables {
    private Iterables() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
