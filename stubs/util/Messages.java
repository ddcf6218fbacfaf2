package util;

/** Stand-in: a compiler string-template helper under a made-up name. */
public final class Messages {
    private Messages() {
    }

    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
