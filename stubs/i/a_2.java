package i;

import android.util.Log;

/** Stand-in: Google Mobile Ads internal debug logger under an obfuscated name; hands on to android.util.Log. */
public final class a_2 {
    public static void q(String message) {
        Log.d("Ads", message);
    }

    /** A warning; hands on to logging.AdLog. */
    public static void p(String message, Throwable error) {
        logging.AdLog.logWarning(message, error);
    }

    /** An error; hands on to logging.AdLog. */
    public static void o(String message, Throwable error) {
        logging.AdLog.logError(message, error);
    }
}
