package y3;

/** Stand-in: ExoPlayer's player interface (the transport) under an obfuscated name. */
public interface n_2 extends p0_2 {
    /** Pause. */
    void d();

    /** Play. */
    void s();

    void stop();

    /** Is playing. */
    boolean m();

    /** Seek to a position in milliseconds. */
    void D(long positionMs);

    /** Prepare. */
    void t();
}
