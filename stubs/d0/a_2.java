package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx.core's ContextCompat under an obfuscated name: its lock and the device-protected storage context (hands on to ContextCompat). */
public class a_2 {
    public static final Object a = new Object();

    public static class e_2 {
        public static Context a(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
