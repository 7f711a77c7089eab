/*
 * Checks the Extension functions end to end through FRERuntime under Robolectric, with a fresh
 * activity for each test and status events recorded as "code level". The tests cover log sending
 * events only once a context exists, and SetKeepScreenFlag setting and clearing the activity's
 * keep-screen-on window flag. They also cover GetAdvertisingId reporting success from a background
 * task, or failure when the lookup runs on the main thread. The last test covers GetPushToken
 * sending the token of the Firebase app that the init provider set up.
 */
package com.solnovik.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FRERuntime;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private Activity activity;

    @Before
    public void setUp() {
        // Extension.context is static, so it is cleared before each test; otherwise log could send
        // events before this test creates a context.
        Extension.context = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FREContext createContext() throws Exception {
        return FRERuntime.createContext("com.solnovik.extension.Extension", "", activity,
                (code, level) -> events.add(code + " " + level));
    }

    @Test
    public void logDispatchesOnlyOnceAContextExists() throws Exception {
        // Dropped, because no context exists yet; only the second message becomes a LOGGING event.
        Extension.log("before");
        createContext();
        Extension.log("after");
        assertEquals(Collections.singletonList("LOGGING after"), events);
    }

    @Test
    public void setKeepScreenFlagSetsAndClearsTheFlagAndIgnoresANonBoolean() throws Exception {
        FREContext context = createContext();
        FRERuntime.call(context, "SetKeepScreenFlag", true);
        assertTrue(keepScreenOn());
        // A string is rejected, so the flag stays set, and the second log under SetKeepScreenFlag
        // (index 1) starts with the exception's name.
        FRERuntime.call(context, "SetKeepScreenFlag", "off");
        assertTrue(keepScreenOn());
        assertTrue(ShadowLog.getLogsForTag("SetKeepScreenFlag").get(1).msg.startsWith("FRETypeMismatchException"));
        FRERuntime.call(context, "SetKeepScreenFlag", false);
        assertFalse(keepScreenOn());
    }

    private boolean keepScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void getAdvertisingIdDispatchesTheIdFoundInTheBackground() throws Exception {
        FRERuntime.call(createContext(), "GetAdvertisingId");
        CountDownLatch done = new CountDownLatch(1);
        // AsyncTask's serial executor runs tasks one at a time in order, so once this later task
        // opens the latch, the lookup queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, events.size());
        assertTrue(events.get(0).matches("ADVERTISING_ID_SUCCESS [0-9a-f-]{36}"));
    }

    @Test
    public void getAdvertisingIdDispatchesFailWhenTheLookupThrows() throws Exception {
        // On the main thread the lookup refuses with IllegalStateException.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The fail event has an empty level, as the expected string ends in a space.
        FRERuntime.call(createContext(), "GetAdvertisingId");
        assertEquals(Collections.singletonList("ADVERTISING_ID_FAIL "), events);
    }

    @Test
    public void getPushTokenDispatchesTheTokenOfTheAppThatTheProviderSetUp() throws Exception {
        // Acquiring a client for this authority starts the init provider, which sets up the
        // default FirebaseApp before the token is requested.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("air.com.solnovik.qnq.firebaseinitprovider");
        FRERuntime.call(createContext(), "GetPushToken");
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token ends with a colon and the sender id that the provider read from the manifest.
        assertTrue(token.endsWith(":qnq-sender-id"));
        assertEquals(Collections.singletonList("TOKEN_SUCCESS " + token), events);
    }
}
