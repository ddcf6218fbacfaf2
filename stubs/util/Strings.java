package util;

/** Stand-in: a compiler string-template helper under a made-up name. */
public final class Strings {
    private Strings() {
    }

    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
