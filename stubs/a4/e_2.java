/*
 * Stores four values without getters; ignores the fifth argument.
 */
package a4;

/** Stand-in: ExoPlayer's audio attributes under an obfuscated name; keeps what it is given (the player here plays nothing, so nothing reads them). */
public final class e_2 {
    private final int contentType;
    private final int flags;
    private final int usage;
    private final int allowedCapturePolicy;

    // The last argument is only a marker and is always null.
    public e_2(int contentType, int flags, int usage, int allowedCapturePolicy, Object marker) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }
}
