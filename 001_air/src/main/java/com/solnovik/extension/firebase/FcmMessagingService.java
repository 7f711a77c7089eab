/*
 * Turns each incoming Firebase data message into a status-bar notification, reading title,
 * message, type, platform and scheme from the payload. When the extension has no context, tapping
 * opens a URI built from the payload's scheme. Otherwise tapping reopens the running activity's
 * class, and title and message are also sent to the extension as a JSON status event at once. The
 * payload's type is used as the notification id.
 */
package com.solnovik.extension.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.solnovik.extension.Extension;
import com.solnovik.extension.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class FcmMessagingService extends FirebaseMessagingService {

    private final String TAG = "CS_FMS";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Missing keys come back as null from this map.
        Map<String, String> data = remoteMessage.getData();
        String title   = data.get("title");
        String message = data.get("message");
        // Type stays 0 when "type" is absent or not an integer, because parseInt then throws: "7"
        // gives 7, "abc" gives 0.
        int type = 0;
        try {
            type = Integer.parseInt(data.get("type"));
        }catch (Exception e){}

        String platform = data.get("platform");

        Intent intent = null;
        if(Extension.context == null) {
            String scheme = data.get("scheme");
            try{
                intent = Intent.parseUri(scheme + "://", Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }catch (URISyntaxException e){
                Log.e(TAG, e.getMessage());
            }
        }
        else {
            // The event below fires as soon as the message arrives, not when the notification is
            // tapped.
            intent = new Intent(this, Extension.activity.getClass());
            try {
                JSONStringer json = new JSONStringer().object();
                json = json.key("title").value(title);
                json = json.key("message").value(message);
                json = json.endObject();
                Extension.context.dispatchStatusEventAsync("COMING_FROM_NOTIFICATION", json.toString());
            }catch (JSONException e){
                Log.e(TAG, e.getMessage());
                Extension.log(e.getMessage());
            }
        }

        // A null title is shown as an empty string.
        String contentTitle = title != null ? title : "";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.notice);
        // Only the exact platform "cs" gets the alternate large icon.
        if("cs".equals(platform)){
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_cs));
        }
        else{
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(message);
        builder.setContentTitle(contentTitle);
        builder.setContentText(message);
        // Sound and lights use system defaults. Vibration is set separately below.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        builder.setNumber(0);
        builder.setAutoCancel(true);

        // Expanded style showing the full message text
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
        bigTextStyle.setBigContentTitle(contentTitle);
        bigTextStyle.bigText(message);
        // An all-zero pattern has no vibration time.
        builder.setVibrate(new long[]{0, 0, 0, 0});

        // Get an instance of the Notification manager
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Build the notification and issues it with notification manager.
        mNotificationManager.notify(type, bigTextStyle.build());
    }
}
