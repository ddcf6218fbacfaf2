package y3;

/** Stand-in: ExoPlayer's stream volume manager; keeps the stream type the player would play on. */
public final class StreamVolume {
    private int streamType = 3;

    public void c(int streamType) {
        this.streamType = streamType;
    }
}
