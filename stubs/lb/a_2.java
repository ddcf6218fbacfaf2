package lb;

/** Stand-in: kotlin.collections.ArraysKt under an obfuscated name; hands on to kotlin-stdlib. */
public final class a_2 {
    private a_2() {
    }

    /** {@code indexOf(element)}. */
    public static int g(long[] array, long element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }
}
