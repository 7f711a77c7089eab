package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp: keeps the default app that initializeApp sets up.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        // Replaces any existing default app; Firebase instead throws IllegalStateException when
        // one exists.
        defaultApp = new FirebaseApp(options);
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
