package crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;
import tasks.TaskCompletionSource;

/** Stand-in: decides whether crash reports may be collected, from the flag stored in its preferences. */
public final class DataCollectionArbiter {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final FirebaseApp b;
    public final Object c = new Object();
    public TaskCompletionSource<Void> d = new TaskCompletionSource<>();
    public boolean e;
    public boolean f;
    public Boolean g;

    public DataCollectionArbiter(FirebaseApp app) {
        b = app;
        a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        g = a.contains(KEY) ? a.getBoolean(KEY, true) : null;
    }

    /** The default when nothing is stored: collection is on. */
    public Boolean a(Context context) {
        // This always gives true. Crashlytics instead reads the manifest flag first, then
        // Firebase's automatic data-collection default.
        return Boolean.TRUE;
    }

    /** Whether collection is on now. */
    public synchronized boolean b() {
        return g != null ? g : a(b.a);
    }
}
