/*
 * Robolectric tests of the ad calls that the game script makes through JSBridge. Each test starts
 * MainActivity while GameScript captures stdout, where the scripts sent to the game appear.
 * Results are read from that text: the reward flow's shown and done events, the banner's share of
 * the screen, and what the game hears when a placement ID is missing. The reward play count is
 * read back from the mfsdld preferences.
 */
package com.lantero.gamemfsdld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.helper.CacheHelper;
import com.lanrenia.game.sdk.YXSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Captures the number after 'banner_ad_shown', for example 0.125 from
     * 'banner_ad_shown',0.125); the class admits only digits and dots, so a comma decimal would
     * not match.
     */
    private static final Pattern BANNER_SHARE = Pattern.compile("'banner_ad_shown',([0-9.]+)\\)");

    /**
     * Saved before any test runs, so restore can undo the test that switches the default locale.
     */
    private final Locale locale = Locale.getDefault();
    private GameScript script;
    private MainActivity activity;

    @Before
    public void start() {
        script = new GameScript();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void restore() {
        script.close();
        Locale.setDefault(locale);
    }

    /**
     * Keeps the last match, which is the share from the latest banner call. With no match, share
     * stays null and parseFloat throws, which fails the test.
     */
    private float lastBannerShare() {
        Matcher matcher = BANNER_SHARE.matcher(script.sent());
        String share = null;
        while (matcher.find()) {
            share = matcher.group(1);
        }
        return Float.parseFloat(share);
    }

    private int rewardVideoTimes() {
        return activity.getSharedPreferences("mfsdld", Context.MODE_PRIVATE).getInt("reward_video_times", 0);
    }

    @Test
    public void rewardVideoIsShownAndDoneAndCounted() {
        int before = rewardVideoTimes();
        JSBridge.showRewardAd();
        shadowOf(getMainLooper()).idle();
        String sent = script.sent();
        int shown = sent.indexOf("'reward_video_ad_shown'");
        assertTrue(shown >= 0);
        // The done event, whose first value is true, must appear after the shown event in the sent
        // text.
        assertTrue(sent.indexOf("'reward_video_ad_done',true,") > shown);
        assertTrue(rewardVideoTimes() > before);
    }

    @Test
    public void rewardVideoWithoutPlacementRetriesThenTellsThePlayer() {
        // The params are the cached shared instance, so clearing the ID here is what the reward
        // loader reads.
        CacheHelper.getInstance().getParams().xiaomiRewardPosId = null;
        JSBridge.showRewardAd();
        shadowOf(getMainLooper()).idle();
        long loadErrors = ShadowLog.getLogsForTag("XiaoMiRewardAd").stream()
                .filter(log -> log.msg.startsWith("onRewardVideoAdLoadError")).count();
        // Four load errors are logged under XiaoMiRewardAd, the first attempt and three retries,
        // before the player sees the toast.
        assertEquals(4, loadErrors);
        assertEquals("-300,广告位ID为空", ShadowToast.getTextOfLatestToast());
        assertTrue(script.sent().contains("'reward_video_ad_done',false,'-300,广告位ID为空'"));

        List<Object> errors = new ArrayList<>();
        // A dynamic proxy serves as the AdCallback and records only onError's first two arguments,
        // so the call shows which channel and ad type YXSDK's showRewardAd reports, here with null
        // params.
        YXSDK.getInstance().showRewardAd(activity, null, (AdCallback) Proxy.newProxyInstance(
                AdCallback.class.getClassLoader(), new Class<?>[]{AdCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onError")) {
                        errors.add(List.of(args[0], args[1]));
                    }
                    return null;
                }));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(List.of(AdCallback.XiaoMi, AdCallback.REWARD_AD)), errors);
    }

    @Test
    public void bannerTellsTheGameItsShareOfTheScreen() {
        // The game reads a JS number, whatever the device's decimal separator.
        Locale.setDefault(Locale.GERMANY);
        JSBridge.showBannerAd();
        shadowOf(getMainLooper()).idle();
        FrameLayout banner = activity.findViewById(R.id.fl_banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(lastBannerShare() > 0);

        JSBridge.destroyBannerAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());
        // The destroyed banner reports a share of exactly 0, checked with a delta of 0.
        assertEquals(0, lastBannerShare(), 0);
    }

    @Test
    public void bannerWithoutPlacementIsHiddenAndTakesNoSpace() {
        CacheHelper.getInstance().getParams().xiaomiBannerPosId = null;
        JSBridge.showBannerAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, lastBannerShare(), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_banner_container).getVisibility());
    }

    @Test
    public void splashAdAndInteractionAdShowNothingOnThisChannel() {
        JSBridge.showSplashAd();
        JSBridge.showInteractionAd();
        shadowOf(getMainLooper()).idle();
        // Neither call leaves the splash container visible or sends splashad_done to the script.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_splash_container).getVisibility());
        assertFalse(script.sent().contains("splashad_done"));
    }
}
