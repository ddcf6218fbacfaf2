package text;

/** Stand-in: Kotlin's {@code Intrinsics.stringPlus} under a made-up name; hands on to kotlin-stdlib. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
