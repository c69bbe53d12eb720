/*
 * Tests the login that runs when MainActivity starts, and the back-key exit. MiCommplatform's
 * setLoginCode picks the code the next login reports. Each start clears the toasts and builds a
 * fresh activity, so the latest toast comes from that login. resetLogin puts the code back to 0
 * after each test.
 */
package com.lantero.gamemfsdld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.KeyEvent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndExitTest {

    @After
    public void resetLogin() {
        MiCommplatform.getInstance().setLoginCode(0);
    }

    private static String toastAfterStartWithLoginCode(int code) {
        MiCommplatform.getInstance().setLoginCode(code);
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startLogsThePlayerIn() {
        assertEquals("登录成功", toastAfterStartWithLoginCode(0));
    }

    @Test
    public void failedLoginsShowWhy() {
        assertEquals("取消登录", toastAfterStartWithLoginCode(-12));
        assertEquals("登录失败", toastAfterStartWithLoginCode(-7));
        // This code ends with no toast at all, so the latest toast is null.
        assertEquals(null, toastAfterStartWithLoginCode(-18006));
    }

    @Test
    public void backKeyConfirmedExitEndsTheProcessOnFirstPressOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // changeTimeRepeat with a repeat count of 1 makes a held-key repeat, which must not end
        // the process.
        KeyEvent repeat = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, repeat);
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A fresh press with a repeat count of 0 goes through the confirmed exit and kills the
        // process.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
