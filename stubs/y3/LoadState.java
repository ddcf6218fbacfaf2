package y3;

/** Stand-in: ExoPlayer's playback info under an obfuscated field; here only whether a source is loading. */
public final class LoadState {
    public boolean g;
}
