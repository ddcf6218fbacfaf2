package y3;

/** Stand-in: ExoPlayer's stream volume manager; there is no stream here to set. */
public final class StreamVolume {
    /**
     * The stream type is ignored, whereas ExoPlayer's manager switches to that stream.
     */
    public void c(int streamType) {
    }
}
