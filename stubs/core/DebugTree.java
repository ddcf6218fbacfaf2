package core;

import android.util.Log;
import logging.Forest;

/** Stand-in: a log tree that writes to android.util.Log. */
public class DebugTree extends Forest.Tree {
    @Override
    protected void log(int priority, String tag, String message) {
        // Writes each message in one call, unlike Timber's DebugTree, which splits messages longer
        // than 4000 characters.
        Log.println(priority, tag, message);
    }
}
