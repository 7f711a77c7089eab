/*
 * Runs FcmMessagingService under Robolectric with a Firebase messaging intent and checks the
 * notification it posts, both with no extension context and after one is created through
 * FRERuntime. The push helper turns alternating key and value strings into intent extras, starts
 * the service once and fetches the notification posted under the given id. The tests compare the
 * title, the text, the small icon, the pixel at (24, 24) of the large icon and where the tap
 * intent leads. With a context, they also check the status event sent to ActionScript.
 */
package com.solnovik.extension.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.solnovik.extension.Extension;
import com.solnovik.extension.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        // Extension.context is static, so a context created in an earlier test would otherwise
        // remain here.
        Extension.context = null;
    }

    private Notification push(int id, String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Strings are read two at a time, so push(3, "title", "Prize") adds the extra title=Prize;
        // an odd count throws ArrayIndexOutOfBoundsException at data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // startCommand(0, 1) delivers the intent as one start, with flags 0 and start id 1.
        Robolectric.buildService(FcmMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull(notification);
        return notification;
    }

    private int largeIconPixel(Notification notification) {
        return ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getPixel(24, 24);
    }

    @Test
    public void csPushWithoutContextShowsTheCsIconAndOpensTheScheme() {
        // The notification is looked up under id 3, the same as the type extra; platform cs and
        // scheme toreba shape the icon and the tap intent checked below.
        Notification notification = push(3, "title", "Prize", "message", "You won", "type", "3", "platform", "cs", "scheme", "toreba");
        assertEquals("Prize", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You won", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(R.drawable.notice, notification.getSmallIcon().getResId());
        // Without a context and with platform cs, the large icon's pixel differs from the one in
        // the next test, where there is a context and no platform extra.
        assertEquals(0xFF2E8B3C, largeIconPixel(notification));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("toreba://", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void pushWithContextShowsTheIconSendsTheEventAndOpensTheActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener stores each status event as "code level"; a SetKeepScreenFlag call is then
        // made on the new context.
        FRERuntime.call(FRERuntime.createContext("com.solnovik.extension.Extension", "", activity,
                (code, level) -> events.add(code + " " + level)), "SetKeepScreenFlag", true);
        Notification notification = push(0, "title", "Prize", "message", "You won");
        assertEquals(0xFF1E63B4, largeIconPixel(notification));
        // The push data reaches ActionScript as one COMING_FROM_NOTIFICATION event, whose level is
        // the title and message as JSON.
        assertEquals(Collections.singletonList("COMING_FROM_NOTIFICATION {\"title\":\"Prize\",\"message\":\"You won\"}"), events);
        // With a context, the tap intent names the running activity's class instead of a scheme
        // view.
        assertEquals(Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
