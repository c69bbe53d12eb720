/*
 * Robolectric tests of MainActivity. They cover the engine view placed in game_container under the
 * splash dialog with the system bars hidden, and the JSBridge calls that drive the splash and
 * small device features. They also cover pause and resume being reported to the game script, and
 * the update-check result that either starts the engine or asks for a network. Every test starts
 * the activity after GameScript starts capturing stdout, so the captured script text includes
 * start-up.
 */
package com.lantero.gamemfsdld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.SystemVibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.Market.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private GameScript script;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FrameLayout gameContainer;

    @Before
    public void start() {
        script = new GameScript();
        // setup takes the activity through create, start and resume, and the idle after it runs
        // what those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
        gameContainer = activity.findViewById(R.id.game_container);
    }

    @After
    public void restore() {
        script.close();
    }

    @Test
    public void startShowsTheEngineUnderTheLoadingScreen() {
        // mPlugin is private, so it is read by reflection.
        GameEngine engine = ReflectionHelpers.getField(activity, "mPlugin");
        assertEquals(1, gameContainer.getChildCount());
        assertSame(engine.game_plugin_get_view(), gameContainer.getChildAt(0));
        assertEquals("true", engine.game_plugin_get_option("localize"));
        assertEquals("http://stand.alone.version/index.js", engine.game_plugin_get_option("gameUrl"));
        // The cache directory that RuntimeProxy reports exists once start-up finishes.
        assertTrue(new File(activity.getCacheDir(), "LayaCache").isDirectory());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // Masks out the other flags, because the decor view may carry more than these two.
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(hidden, activity.getWindow().getDecorView().getSystemUiVisibility() & hidden);
    }

    @Test
    public void scriptDrivesTheLoadingScreen() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView percent = splash.findViewById(R.id.splash_percent);
        TextView tips = splash.findViewById(R.id.splash_tips);

        // 42.9 shows as 42%, so the fraction is dropped rather than rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray("[\"first\",\"second\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        shadowOf(getMainLooper()).idle();
        assertEquals("42%", percent.getText().toString());
        assertEquals("first", tips.getText().toString());
        // #FF0000 parses to Color.RED, and #00FF00 to Color.GREEN.
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());

        // Each 3 seconds advances one tip, and with two tips the next step wraps back to the
        // first.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("second", tips.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("first", tips.getText().toString());

        JSBridge.showTextInfo(false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, percent.getVisibility());

        JSBridge.hideSplash();
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void gameIsToldOfPauseAndResumeButNotOfTheFirstResume() {
        // The resume in setup is the activity's first, and the game is not told of it.
        assertFalse(script.sent().contains("game_resume"));
        controller.pause();
        assertTrue(script.sent().contains("'game_pause'"));
        assertFalse(script.sent().contains("game_resume"));
        controller.resume();
        assertTrue(script.sent().contains("'game_resume'"));
    }

    @Test
    public void smallBridgeCalls() {
        assertEquals("1.3", JSBridge.appVersion());
        assertEquals("xiaomi", JSBridge.cqChannel());
        assertFalse(JSBridge.canShowMoreGame());
        assertFalse(JSBridge.canShowServiceContact());

        List<Integer> haptics = new ArrayList<>();
        // The platform's vibrator takes the view's haptic feedback; this one records it.
        ReflectionHelpers.setField(gameContainer, "mVibrator", new SystemVibrator(activity) {
            @Override
            public void performHapticFeedback(int constant, boolean always, String reason, boolean fromIme) {
                haptics.add(constant);
            }
        });
        JSBridge.openUrlLink("https://example.org/page");
        JSBridge.copyText("copied text");
        JSBridge.vibrateShort();
        shadowOf(getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/page", intent.getDataString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // vibrateShort comes out as a single LONG_PRESS haptic feedback on the game container.
        assertEquals(List.of(HapticFeedbackConstants.LONG_PRESS), haptics);
    }

    @Test
    public void updateCheckStartsTheEngineOrAsksForTheNetwork() {
        // With the default network present, the update-check result starts the engine again and
        // adds a second view to game_container.
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, gameContainer.getChildCount());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same result shows a dialog and adds no view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, gameContainer.getChildCount());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The dialog's negative button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
