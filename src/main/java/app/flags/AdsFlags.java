/*
 * Holds a process-wide switch in an AtomicBoolean, so any thread reads its latest value.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's ads flags: {@code debugLogging} lets verbose ads logging through; off by default. */
public final class AdsFlags {
    public static final AtomicBoolean debugLogging = new AtomicBoolean(false);

    private AdsFlags() {
    }
}
