package fe;

import android.util.Log;

/** Stand-in: the log facade's error call under an obfuscated name; writes to the Android log. */
public final class a_2 {
    public static void b(Throwable t) {
        Log.e("fe", "error", t);
    }
}
