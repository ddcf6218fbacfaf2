/*
 * Supplies TimeSource from the platform clocks, shared through INSTANCE: time since boot including
 * sleep, wall-clock milliseconds that can jump when the clock is set, and monotonic nanoseconds
 * meaningful only as differences.
 */
package app.util;

import android.os.SystemClock;

public class DefaultTimeSource implements TimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long monotonicNanos() {
        return System.nanoTime();
    }
}
