/*
 * Tests the Firebase parts of the extension under Robolectric. These are FcmInitProvider setting
 * up FirebaseApp from manifest meta-data, FcmInstanceIDService logging a refreshed token, and
 * FcmMessagingService posting notifications with and without an extension context. startApp
 * acquires a client for the init provider's authority, which starts the provider. The provider's
 * private static finished flag and Extension.context both outlive a single test, so setUp resets
 * them, the flag through reflection.
 */
package com.solnovik.extension.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.adobe.fre.FRERuntime;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solnovik.extension.Extension;
import com.solnovik.extension.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    private static final String AUTHORITY = "air.com.solnovik.qnq.firebaseinitprovider";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        Extension.context = null;
        // setBoolean(null, false) works because the field is static; without this reset, a later
        // test would find setup already marked done.
        finished().setBoolean(null, false);
    }

    private static Field finished() throws Exception {
        // Throws NoSuchFieldException if FcmInitProvider has no field named finished.
        Field finished = FcmInitProvider.class.getDeclaredField("finished");
        finished.setAccessible(true);
        return finished;
    }

    private void startApp() {
        app.getContentResolver().acquireContentProviderClient(AUTHORITY);
    }

    @Test
    public void initProviderSetsUpFirebaseFromTheManifestOnce() throws Exception {
        startApp();
        // Throws IllegalStateException unless the provider has initialized the default app.
        FirebaseApp firebase = FirebaseApp.getInstance();
        assertEquals("qnq-sender-id", firebase.getOptions().getGcmSenderId());
        assertTrue(finished().getBoolean(null));
        // Starting the provider a second time must not set up Firebase again: the same FirebaseApp
        // remains and CS_FIP has logged only once.
        Robolectric.setupContentProvider(FcmInitProvider.class, AUTHORITY);
        assertSame(firebase, FirebaseApp.getInstance());
        assertEquals(1, ShadowLog.getLogsForTag("CS_FIP").size());
    }

    @Test
    public void initProviderWithoutMetaDataLogsAndLeavesFirebaseAlone() throws Exception {
        // With no application meta-data, the provider stops before setting up Firebase, so
        // finished stays false and the first CS_FIP log gives the reason.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        startApp();
        assertFalse(finished().getBoolean(null));
        assertTrue(ShadowLog.getLogsForTag("CS_FIP").get(0).msg.startsWith("FirebaseApp initialization unsuccessful by meta-data"));
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        startApp();
        // The refresh intent alone drives the service; the expected log is built from the same
        // token that FirebaseInstanceId returns.
        Robolectric.buildService(FcmInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag("CS_FIIDS").get(0).msg);
    }

    private Notification push(int id, String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Strings are read as key and value pairs, for example "type", "7" becomes the extra
        // type=7.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(FcmMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull(notification);
        return notification;
    }

    @Test
    public void pushWithoutContextPostsANotificationThatOpensTheScheme() {
        Notification notification = push(7, "title", "Sale", "message", "Come back", "type", "7", "scheme", "qnq");
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        // The message is used both as the normal text and as the expanded big text.
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(R.drawable.notice, notification.getSmallIcon().getResId());
        // Only one pixel of the large icon bitmap is compared, at (24, 24).
        int pixel = ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getPixel(24, 24);
        assertEquals(0xFF1E63B4, pixel);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("qnq://", intent.getDataString());
    }

    @Test
    public void pushWithContextSendsTheEventAndOpensTheActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FRERuntime.call(FRERuntime.createContext("com.solnovik.extension.Extension", "", activity,
                (code, level) -> events.add(code + " " + level)), "SetKeepScreenFlag", true);
        // A type that is not a number, "soon", leaves the notification under id 0.
        Notification notification = push(0, "message", "Come back", "type", "soon");
        // With no title extra, the shown title is empty, while the event's JSON has title null.
        assertEquals("", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Collections.singletonList("COMING_FROM_NOTIFICATION {\"title\":null,\"message\":\"Come back\"}"), events);
        // With a context, the tap intent opens the running activity's class instead of a scheme
        // view.
        assertEquals(Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
