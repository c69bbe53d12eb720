/*
 * Base class for channel SDK strategies. initApplication checks its inputs, stores the application
 * context, merges values from the assets file sdkinit.json into InitParams and caches them. It
 * then resolves the channel name and starts Umeng analytics with that channel; the ad loaders
 * later read their position ids from the cached params. The order matters, since initUmeng reads
 * the channel field that initChannel sets and the Umeng key that saveConfig may replace. Most
 * other public methods are defaults that only log or, for login, report no support; onUmengEvent
 * forwards events to Umeng and onActivityCreate caches the activity.
 */
package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.lanrenia.game.sdk.params.CommonAppInitParams;
import com.lanrenia.game.sdk.params.SMGParams;
import com.lanrenia.game.sdk.utils.AssetsUtil;
import com.lanrenia.game.sdk.utils.ChannelUtil;

import java.util.Arrays;

/**
 * ClassName: BaseStrategy<br>
 * Function: The Parent Class of specific channel sdk implementation.
 */
public abstract class BaseStrategy {
    private static final String TAG="YXSDK";
    /**
     * Holds "default" until initChannel replaces it.
     */
    protected String channel = "default";

    /**
     * Initialize application.
     *
     * @param application The app itself's {@link Application} object.
     * @param params cpsInitParams
     */
    public void initApplication(Application application, InitParams params) {
        // A null params or application stops initialization after an error log, so nothing is
        // cached and Umeng is not started.
        if (params == null) {
            Log.e(TAG, "初始化失败，params不能为空");
            return;
        }
        if (application == null) {
            Log.e(TAG, "初始化失败，application不能为空");
            return;
        }
        CacheHelper.getInstance().setApplicationContext(application);
        saveConfig(application.getApplicationContext(), params);
        initChannel(application, params);
        initUmeng(application, params.umengAppKey);
    }

    private void saveConfig(Context context, InitParams params) {
        SMGParams smgParams = new Gson().fromJson(AssetsUtil.getAssetsJson("sdkinit.json",context), SMGParams.class);
        CommonAppInitParams config = smgParams.getCommonAppInitParams();
        // Only the key lookup is guarded. If the common section is null, the exception is caught
        // and logged, umengAppKey keeps the caller's value, and params are still cached below.
        try {
            params.umengAppKey = getConfig(config.umengAppKey, params.umengAppKey);
        } catch (Exception e) {
            Log.e(TAG, "参数配置异常：" + e.getMessage());
        }
        CacheHelper.getInstance().setParams(params);
    }

    /**
     * An asset value wins unless it is null or empty: ("abc", "k") gives "abc", and ("", "k")
     * gives "k".
     */
    private String getConfig(String config, String defaultValue) {
        return TextUtils.isEmpty(config) ? defaultValue : config;
    }

    private void initUmeng(Application application,String umengAppKey){
        //Umeng Key Initialization.
        UMConfigure.init(application, umengAppKey,channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initChannel(Application application, InitParams params) {
        String defaultChannel = params.cpsDefaultChannel;
        // ChannelUtil's static default is assigned before getChannel is called, and the returned
        // name replaces the channel field.
        ChannelUtil.defaultChannel = defaultChannel;
        channel = ChannelUtil.getChannel(application);
    }

    /**
     * Default login always fails through the callback with code "0"; with a null callback it only
     * logs.
     */
    public void login(Activity act, LoginCallback callback) {
        if (callback != null) {
            callback.onFailure("0", "不支持登录");
        }
        Log.e(TAG, "login: 暂不支持登录");
    }

    public void onUmengEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public void onActivityCreate(Activity activity) {
        CacheHelper.getInstance().setActivity(activity);
    }

    public void onActivityResume(Activity act) {
        Log.d(TAG, "onActivityResume() called with: activity = [" + act + "]");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult() called with: activity = [" + activity + "], requestCode = [" + requestCode + "], permissions = [" + Arrays.toString(permissions) + "], grantResults = [" + Arrays.toString(grantResults) + "]");

    }

    /**
     * True only for the first event of a back key press; a held key repeats with a count above
     * zero and yields false. Because && short-circuits, event is read only when keyCode is the
     * back key.
     */
    public boolean isExit(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    public void doExitTip(Activity activity, ExitCallback exitCallback) {
        Log.d(TAG, "doExitTip() called with: exitCallback = [" + exitCallback + "]");
    }

    public void realNameVerify(Activity act, RealNameCallback cb) {
        Log.d(TAG, "realNameVerify() called");
    }

    /**
     * Like the other ad defaults here, this only logs and never calls callback, so a caller gets
     * no result unless a subclass overrides it.
     */
    public void showRewardAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showRewardAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    public void showBannerAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showBannerAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    public void showHotSplashAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showHotSplashAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    public void onActivityDestroy() {
        Log.d(TAG, "onActivityDestroy() called");
    }

    public void showSplashAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showSplashAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + intent + "]");

    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject() called");
    }
}
