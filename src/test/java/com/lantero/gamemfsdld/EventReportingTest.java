/*
 * Checks that event reporting, off at first, turns on once the count of reward videos reaches the
 * channel's limit in GWUtil.registerLimit, set here to 2 for xiaomi through reflection. While
 * reporting is off, the event calls post nothing to the main looper; once it is on, an event
 * leaves work queued.
 */
package com.lantero.gamemfsdld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {

    @Test
    public void reportingSwitchesOnOnceRewardVideosReachTheChannelsLimit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Map<String, Integer> limits = ReflectionHelpers.getStaticField(GWUtil.class, "registerLimit");
        limits.put("xiaomi", 2);
        JSBridge.mEventEnabled = false;
        try {
            // With the limit at 2, this first call leaves the count at 1 and reporting off; the
            // second call below brings the count to 2 and switches reporting on.
            GWUtil.checkRegister(activity, true);
            assertFalse(JSBridge.mEventEnabled);
            JSBridge.register("42");
            JSBridge.onEvent("level", "1");
            JSBridge.onEventObject("level", "{\"n\":1}");
            JSBridge.onAdClick("ad");
            assertTrue(shadowOf(getMainLooper()).isIdle());
            // The user name is 玩家 followed by the registered ID, here 42.
            assertEquals("玩家42", JSBridge.getUserName());

            GWUtil.checkRegister(activity, true);
            assertTrue(JSBridge.mEventEnabled);
            assertEquals(2, activity.getSharedPreferences("mfsdld", Context.MODE_PRIVATE).getInt("reward_video_times", 0));
            shadowOf(getMainLooper()).idle();

            JSBridge.login("43");
            assertEquals("43", JSBridge.getUserId());
            assertEquals("玩家43", JSBridge.getUserName());
            JSBridge.onEvent("level", "2");
            assertFalse(shadowOf(getMainLooper()).isIdle());
            JSBridge.onEventObject("level", "not json");
            shadowOf(getMainLooper()).idle();
        } finally {
            // Removing the entry keeps the changed limit from reaching other tests through the
            // static map.
            limits.remove("xiaomi");
        }
    }
}
