/*
 * Robolectric tests of the SDK's start-up. They cover what the application leaves in CacheHelper
 * and YXSDK, how BaseStrategy merges sdkinit.json's umengAppKey into the caller's InitParams, and
 * the channel fallback when the manifest names none. They also cover how the more-games view is
 * added, replaced, moved between containers and removed. WithSdkInit writes a one-entry APK to a
 * temp file, so a test can supply its own sdkinit.json through a real AssetManager.
 */
package com.lanrenia.game.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.lanrenia.game.sdk.utils.ChannelUtil;
import com.lantero.gamemfsdld.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startUpCachesTheParamsAndResolvesTheChannel() {
        // Relies on the application that Robolectric creates for the test having already run its
        // start-up and cached these params.
        InitParams params = CacheHelper.getInstance().getParams();
        // sdkinit.json's umengAppKey is empty, so the application's key stays.
        assertEquals("YOUR_UMENG_APP_KEY", params.umengAppKey);
        assertEquals("YOUR_XIAOMI_REWARD_POS_ID", params.xiaomiRewardPosId);
        assertEquals("xiaomi", YXSDK.getInstance().channel);
    }

    /**
     * An application whose assets hold only the given sdkinit.json.
     */
    private static class WithSdkInit extends Application {
        private final AssetManager assets;

        WithSdkInit(Context base, String sdkInit) throws IOException {
            // With the real application attached as base, every call except getAssets and
            // getApplicationContext goes to it.
            attachBaseContext(base);
            File apk = File.createTempFile("sdkinit", ".apk");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                zip.putNextEntry(new ZipEntry("assets/sdkinit.json"));
                zip.write(sdkInit.getBytes(StandardCharsets.UTF_8));
            }
            // ApkAssets reads the temp file as an APK, so the entry assets/sdkinit.json becomes
            // the asset named sdkinit.json.
            assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        }

        @Override
        public AssetManager getAssets() {
            return assets;
        }

        @Override
        public Context getApplicationContext() {
            // Returning this means code that asks for the application context still sees these
            // assets, not the real application's.
            return this;
        }
    }

    @Test
    public void nonEmptyUmengKeyInSdkInitWins() throws IOException {
        InitParams params = new InitParams();
        params.umengAppKey = "caller's key";
        // The empty anonymous subclass gives a BaseStrategy instance on which to call
        // initApplication with the wrapped application.
        new BaseStrategy() {
        }.initApplication(new WithSdkInit(RuntimeEnvironment.getApplication(), "{\"commonAppInitParams\":{\"umengAppKey\":\"json key\"}}"), params);
        // The same instance is cached as passed, and the JSON's non-empty key is written into it
        // in place.
        assertSame(params, CacheHelper.getInstance().getParams());
        assertEquals("json key", params.umengAppKey);
    }

    @Test
    public void channelFallsBackToTheDefaultWithoutManifestChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager hands out this ApplicationInfo itself, so blanking
        // cq_channel here changes what getChannel reads; an empty value counts as no channel.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("cq_channel", "");
        assertEquals("小米", ChannelUtil.getChannel(app));
    }

    @Test
    public void moreViewIsShownReplacedMovedAndHidden() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        YXSDK sdk = YXSDK.getInstance();

        sdk.showMoreBrilliantView(activity, container);
        // Idling the main looper runs the work the SDK posts there before the asserts look at the
        // views.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        FrameLayout more = (FrameLayout) container.getChildAt(0);
        ImageView first = (ImageView) more.getChildAt(0);
        assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());

        // A second show in the same container keeps the one wrapper frame but swaps its image view
        // for a new one.
        sdk.showMoreBrilliantView(activity, container);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(1, more.getChildCount());
        assertNotSame(first, more.getChildAt(0));

        FrameLayout other = new FrameLayout(activity);
        // Showing in another container moves the same wrapper there and leaves the first container
        // empty.
        sdk.showMoreBrilliantView(activity, other);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertSame(more, other.getChildAt(0));

        // Hiding takes the wrapper out of its container and also empties the wrapper.
        sdk.hideMoreBrilliantView(activity, other);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, other.getChildCount());
        assertTrue(more.getChildCount() == 0);
    }
}
