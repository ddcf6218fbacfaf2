package dialog2;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: Google Mobile Ads main-thread handler. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
