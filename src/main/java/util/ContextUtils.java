/*
 * Static Context wrappers: a system service lookup and a theme attribute's raw colour data.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/** Context helpers: system services and colours from the theme. */
public final class ContextUtils {
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    /** The colour that the context's theme gives the attribute attr. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true resolves attribute references; an attribute absent from the theme leaves
        // data at 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
