package crashreport;

import com.google.firebase.FirebaseApp;

/** Stand-in: the crash reporter's core under a made-up name; it only holds the data-collection arbiter. */
public final class CrashlyticsCore {
    public final DataCollectionArbiter b;

    public CrashlyticsCore(FirebaseApp app) {
        b = new DataCollectionArbiter(app);
    }
}
