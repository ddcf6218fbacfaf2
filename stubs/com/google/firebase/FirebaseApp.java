package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app handle (not served here): it keeps the application context and sends nothing. */
public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The application context. */
    public final Context a;

    private FirebaseApp(Context context) {
        a = context.getApplicationContext();
    }

    /** One handle an application (a test's new application gets its own). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Firebase throws on a second default app; here a repeat call reuses or replaces it.
        if (instance == null || instance.a != context.getApplicationContext()) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    /** Checks that the app is usable; the stand-in is never deleted. */
    public void a() {
    }
}
