/*
 * Replaces the default Firebase startup with one that reads the application id and sender id from
 * the app manifest's meta-data and initializes FirebaseApp with them. A static flag stops
 * initialization from repeating in this process once it has succeeded.
 */
package com.solnovik.extension.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.provider.FirebaseInitProvider;

public class FcmInitProvider extends FirebaseInitProvider {
    private final String TAG = "CS_FIP";
    /**
     * Static, so it holds for the whole process; it is set only after initializeApp returns an
     * app.
     */
    private static boolean finished = false;

    @Override
    public boolean onCreate() {
        if (!finished) {
            Context context = getContext();

            String app_id;
            String gcm_sender_id;
            try {
                // If the meta-data bundle is missing, the lookups below throw, and the catch turns
                // that into a logged failure.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                app_id = ai.metaData.getString("push_application_id");
                gcm_sender_id = ai.metaData.getString("push_gcm_sender_id");
            } catch (Exception e) {
                Log.i(TAG, "FirebaseApp initialization unsuccessful by meta-data. e:" + e);
                return false;
            }

            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(app_id)
                    .setGcmSenderId(gcm_sender_id)
                    .build();

            if (FirebaseApp.initializeApp(getContext(), options) == null) {
                Log.i(TAG, "FirebaseApp initialization unsuccessful");
            } else {
                finished = true;
                Log.i(TAG, "FirebaseApp initialization successful");
            }
        }

        // Returned on every path, success included.
        return false;
    }
}
