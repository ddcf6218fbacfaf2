package ac;

/** Stand-in: kotlin.text.StringsKt under an obfuscated name; hands on to kotlin-stdlib. */
public final class f_2 {
    private f_2() {
    }

    /** {@code toIntOrNull()}. */
    public static Integer y(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
