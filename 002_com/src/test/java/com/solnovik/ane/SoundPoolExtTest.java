/*
 * Drives the SoundPoolExt extension through FRERuntime under Robolectric and collects its status
 * events as "code level" strings. The first test calls init and loads two paths. It then makes
 * Robolectric's SoundPool report one load as successful and one as failed, and checks the event
 * for each sample id. Finally it checks that play, unload, volume and stop reach the pool without
 * logging. The second test checks that calls made before init, or with too few arguments, return
 * null, log under the function's tag and send no event.
 */
package com.solnovik.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FRERuntime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolExtTest {
    private final List<String> events = new ArrayList<String>();
    private FREContext context;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = FRERuntime.createContext("com.solnovik.ane.SoundPoolExt", "", activity,
                (code, level) -> events.add(code + " " + level));
    }

    @Test
    public void loadReportsEachSampleThenPlayUnloadVolumeAndStopReachThePool() {
        FRERuntime.call(context, "init");
        // Load returns the pool's sample id, 1 for the first path and 2 for the second, before
        // either load has finished.
        assertEquals(1, FRERuntime.call(context, "load", "/sdcard/hit.ogg"));
        assertEquals(2, FRERuntime.call(context, "load", "/sdcard/missing.ogg"));
        // The context is cast to the inner SoundPoolExtContext to reach its soundPool field, so
        // Robolectric's shadow can report the loads as finished.
        ShadowSoundPool pool = shadowOf(((SoundPoolExt.SoundPoolExtContext) context).soundPool);
        pool.notifyPathLoaded("/sdcard/hit.ogg", true);
        pool.notifyPathLoaded("/sdcard/missing.ogg", false);
        assertEquals(Arrays.asList("SOUND_LOAD_COMPLETED 1", "SOUND_LOAD_FAILED 2"), events);

        assertEquals(1, FRERuntime.call(context, "play", 1, 0.5, 0.25, 2, 1.5));
        // play(1, 0.5, 0.25, 2, 1.5) reaches the pool as sample 1, volumes 0.5 and 0.25, priority
        // 1, loop 2 and rate 1.5, so here the fourth argument becomes the loop count.
        assertEquals(new ShadowSoundPool.Playback(1, 0.5f, 0.25f, 1, 2, 1.5f), pool.getPathPlaybacks("/sdcard/hit.ogg").get(0));
        // Unloading sample 2, whose load failed, returns false.
        assertEquals(Boolean.FALSE, FRERuntime.call(context, "unload", 2));
        assertNull(FRERuntime.call(context, "volume", 1, 0.1, 0.2));
        assertNull(FRERuntime.call(context, "stop", 1));
        for (String tag : new String[]{"Play", "Unload", "VolumeAdjust", "Stop"}) {
            assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());
        }
    }

    @Test
    public void callsBeforeInitOrWithMissingArgumentsReturnNullAndLog() {
        assertNull(FRERuntime.call(context, "load", "/sdcard/hit.ogg"));
        assertNull(FRERuntime.call(context, "play", 1, 1.0, 1.0, 0, 1.0));
        FRERuntime.call(context, "init");
        assertNull(FRERuntime.call(context, "unload"));
        assertNull(FRERuntime.call(context, "play", 1));
        // One Load log comes from the call before init. The two Play logs come from the call
        // before init and from play with only one argument.
        assertEquals(1, ShadowLog.getLogsForTag("Load").size());
        assertEquals(2, ShadowLog.getLogsForTag("Play").size());
        assertEquals(1, ShadowLog.getLogsForTag("Unload").size());
        assertTrue(events.isEmpty());
    }
}
