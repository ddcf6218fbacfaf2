/*
 * Checks that both arguments are non-null and returns false either way: a null argument makes
 * requireNonNull throw, which is logged under CrashUtils and also yields false.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

public final class DropBoxReporter {
    public static boolean reportToDropBox(Context context, Throwable th) {
        try {
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(th, "null reference");
            return false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }
}
