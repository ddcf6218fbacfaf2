package logging;

import android.util.Log;

/** Stand-in: Google Mobile Ads log; writes to the Android log under the tag "Ads". */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logRemoteError(String message, Throwable error) {
        logWarning(message, error);
    }
}
