package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads runtime initializer; there is no runtime to start. */
public final class RuntimeInitializer {
    public static RuntimeInitializer instance;

    public void start(Context context, String unused) {
    }
}
