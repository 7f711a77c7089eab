package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId: the default app's instance, whose token for the
 * app's sender id is made once from a random instance id and that sender id.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final FirebaseApp app;
    private final String token;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        this.token = UUID.randomUUID() + ":" + app.getOptions().getGcmSenderId();
    }

    public static FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
