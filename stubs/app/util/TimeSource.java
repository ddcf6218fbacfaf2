package app.util;

/** Stand-in: Play services' Clock under a made-up name (elapsed, wall and monotonic time). */
public interface TimeSource {
    long elapsedRealtime();

    long wallTimeMillis();

    long monotonicNanos();
}
