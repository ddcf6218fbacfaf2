package crashlytics;

import com.google.firebase.FirebaseApp;
import crashreport.CrashlyticsCore;

/** Stand-in: the crash-report entry point under a made-up name; it records the collection flag and sends nothing. */
public final class CrashlyticsHolder {
    private static CrashlyticsHolder instance;

    public final CrashlyticsCore core;

    private final FirebaseApp app;

    private CrashlyticsHolder(FirebaseApp app) {
        this.app = app;
        core = new CrashlyticsCore(app);
    }

    public static synchronized CrashlyticsHolder getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new CrashlyticsHolder(FirebaseApp.getInstance());
        }
        return instance;
    }
}
