/*
 * Turns each incoming Firebase data message into a system notification, driven by the payload's
 * title, message, type and scheme keys. When the extension has a live context, tapping reopens the
 * extension's activity and a status event is sent at once. Otherwise tapping fires a browsable
 * deep link built from the scheme.
 */
package com.solnovik.extension.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.solnovik.extension.Extension;
import com.solnovik.extension.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class FcmMessagingService extends FirebaseMessagingService {

    private final String TAG = "CS_FMS";

    // @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        final String message = data.get("message");
        int type = 0;
        try {
            // A missing or non-numeric type leaves 0, and type later serves as the notification
            // id.
            type = Integer.parseInt(data.get("type"));
        } catch (Exception e) {}


        Intent intent = null;
        if (Extension.context == null) {
            String scheme = data.get("scheme");
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://"));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(this, Extension.activity.getClass());
            try {
                // Sent when the message arrives, not on tap; title "Hi" and message "Yo" give
                // {"title":"Hi","message":"Yo"}.
                Extension.context.dispatchStatusEventAsync("COMING_FROM_NOTIFICATION", new JSONStringer().object().key("title").value(title).key("message").value(message).endObject().toString());
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
                Extension.log(e.getMessage());
            }

        }

        if (title == null) {
            title = "";
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier pending intent is kept
        // and given this intent's extras instead of a new one being made.
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.notice);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(message);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        builder.setNumber(0);
        builder.setAutoCancel(true);

        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);
        // An all-zero pattern gives no vibration, since DEFAULT_VIBRATE is not among the defaults
        // set above.
        builder.setVibrate(new long[]{0, 0, 0, 0});

        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Messages that share a type replace each other's notification, while different types
        // stack.
        manager.notify(type, bigTextStyle.build());
    }

}
