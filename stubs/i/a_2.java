package i;

import android.util.Log;

/** Stand-in: Google Mobile Ads internal debug logger under an obfuscated name; hands on to android.util.Log. */
public final class a_2 {
    public static void q(String message) {
        Log.d("Ads", message);
    }
}
