package diagnostics;

import logging.AdLog;

/** Stand-in: Google Mobile Ads error log; hands on to AdLog. */
public final class AdLogger {
    public static void error(String message, Throwable error) {
        AdLog.logError(message, error);
    }
}
