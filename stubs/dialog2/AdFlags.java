package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads flags; SDK initialisation is reported unavailable. */
public final class AdFlags {
    public static final Flag<Boolean> sdkInitializationEnabled = new Flag<>(false);

    public static void init(Context context) {
    }

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
