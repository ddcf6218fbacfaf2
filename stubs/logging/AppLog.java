package logging;

import android.util.Log;

/** Stand-in: the app's debug log call under a made-up name; logs through the planted trees. */
public final class AppLog {
    public static void log(String message) {
        Forest.root.log(Log.DEBUG, "AppLog", message);
    }
}
