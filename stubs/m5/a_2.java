package m5;

/** Stand-in: ExoPlayer's assertions under an obfuscated name. */
public final class a_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
