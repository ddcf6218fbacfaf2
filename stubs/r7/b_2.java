package r7;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Stand-in: Material's MaterialAttributes under an obfuscated name (hands on to it). */
public class b_2 {
    public static boolean b(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
