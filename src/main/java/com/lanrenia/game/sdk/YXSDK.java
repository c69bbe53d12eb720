/*
 * Connects the game to the MiCommplatform game-center SDK and the MiMoNewSdk ad mediation SDK
 * behind the BaseStrategy interface, through a lazily created singleton. Application startup calls
 * initApplication, which starts both SDKs with the same app id. Login, ads and the exit dialog are
 * then forwarded to those SDKs or to XiaoMiAdApi. One reusable FrameLayout, held in a field,
 * carries a "more" image button: showMoreBrilliantView creates it once and moves it into the given
 * container, and hideMoreBrilliantView takes it out. Every view change is posted to the main
 * looper, so callers on any thread can use these methods.
 */
package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.lanrenia.game.channel.XiaoMiAdApi;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.utils.AppUtils;
import com.lanrenia.game.sdk.utils.AssetsUtil;

import java.util.List;

public class YXSDK extends BaseStrategy {
    private static final String TAG = "YXSDK";

    /**
     * Volatile is needed for double-checked locking: without it, another thread could see a
     * non-null reference to an object that is not fully built.
     */
    private static volatile YXSDK INSTANCE;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static YXSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (YXSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YXSDK();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void initApplication(Application app, InitParams initParams) {
        // The base setup runs first, then both SDKs start with the channel credentials carried in
        // initParams.
        super.initApplication(app, initParams);
        initSdk(app, initParams.xiaomiAppId, initParams.xiaomiAppKey);
    }

    /**
     * 初始化，在应用的Application onCreate中 调用
     *
     * @param context 上下文
     * @param appId   项目编号
     * @param appKey  项目密钥
     */
    private void initSdk(Application context, String appId, String appKey) {
        // 将appid和appkey设置到sdkinfo中
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        //初始化
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethods, int code) {
                Log.i(TAG, "application init success");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });


        // The mediation SDK reuses the game-center appId and takes the label from
        // AppUtils.getAppName. With debug and staging both false, the test environment is off.
        // Success and failure are only logged.
        MiMoNewSdk.init(context, appId, AppUtils.getAppName(context),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false) // 测试环境,使用测试广告位时需要开启
                        .build(),
                new IMediationConfigInitListener() {

                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        MLog.d(TAG, "mediation config init failed");
                    }
                });
    }


    /**
     * 默认登录
     *
     * @param loginCallback 登录结果回调
     */
    @Override
    public void login(final Activity activity, final LoginCallback loginCallback) {
        // Both guards return without calling the callback, so with a null activity the caller
        // never receives a result.
        if (activity == null) {
            Log.e(TAG, "activity 不能为空");
            return;
        }
        if (loginCallback == null) {
            Log.e(TAG, "没有登录回调，忽略此次登录行为");
            return;
        }
        // The permission request and the user-agreement call run before miLogin on every login
        // attempt.
        MiCommplatform.getInstance().requestPermission(activity);
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                // Maps each SDK code to one callback. 0 calls onSuccess("0"). -18006 calls neither
                // callback, so that attempt reports nothing. -12 calls onFailure with the cancel
                // text. -102 and every other code call onFailure with the same failure text; for
                // example, -5 gives onFailure("-5", "登录失败").
                switch (code) {
                    case 0://success
                        info.getUid();
                        info.getSessionId();
                        loginCallback.onSuccess(code + "");
                        break;
                    case -18006://login continue
                        break;
                    case -12://login cancel
                        loginCallback.onFailure(code + "", "取消登录");
                        break;
                    case -102://login fail
                        loginCallback.onFailure(code + "", "登录失败");
                        break;
                    default://login failed
                        loginCallback.onFailure(code + "", "登录失败");
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void showRewardAd(Activity activity, CommonAdParams params, AdCallback callback) {
        // Reward and banner ads are handed to the XiaoMiAdApi singleton with unchanged arguments.
        XiaoMiAdApi.getInstance().showRewardAd(activity, params, callback);
    }

    @Override
    public void showBannerAd(final Activity activity, CommonAdParams params, AdCallback callback) {
        XiaoMiAdApi.getInstance().showBannerAd(activity, params, callback);
    }

    /**
     * Created on the first show call and reused for the life of this singleton. Its Context is the
     * one passed to that first call.
     */
    private FrameLayout moreBrilliantContainer;

    /**
     * The arguments are checked and the container is created on the calling thread. The view
     * changes themselves are posted to the main thread, because Android views must only be changed
     * on the UI thread.
     */
    public void showMoreBrilliantView(final Context context, final ViewGroup container) {
        Log.d(TAG, "showMoreBrilliantView() called with: context = [" + context + "], container = [" + container + "]");
        if (context == null) {
            Log.e(TAG, "showMoreBrilliantView: context 不能为空");
            return;
        }

        if (container == null) {
            Log.e(TAG, "showMoreBrilliantView: container 不能为空");
            return;
        }

        if (moreBrilliantContainer == null) {
            moreBrilliantContainer = new FrameLayout(context);
        }

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only vertical centering is set, so the horizontal position follows the container's
        // defaults.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A View can have only one parent, so the reused container is detached from
                // wherever it is first; repeated calls replace the content instead of adding it twice.
                if (moreBrilliantContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) moreBrilliantContainer.getParent()).removeView(moreBrilliantContainer);
                }
                moreBrilliantContainer.removeAllViews();
                // Each call builds a new ImageView with this call's context and drops the old one
                // through removeAllViews.
                moreBrilliantContainer.addView(getReadMoreView(context));
                container.addView(moreBrilliantContainer, layoutParams);
            }
        });
    }

    /**
     * The activity is only null-checked and not otherwise used. If show was never called, there is
     * nothing to remove. The container field stays non-null afterwards, so a later show reuses it.
     */
    public void hideMoreBrilliantView(Activity activity, final ViewGroup container) {
        Log.d(TAG, "hideMoreBrilliantView() called with: activity = [" + activity + "], container = [" + container + "]");
        if (activity == null) {
            Log.e(TAG, "showMoreBrilliantView: activity 不能为空");
            return;
        }
        if (container == null) {
            Log.e(TAG, "showMoreBrilliantView: container 不能为空");
            return;
        }

        if (moreBrilliantContainer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                moreBrilliantContainer.removeAllViews();
                container.removeView(moreBrilliantContainer);
            }
        });

    }

    /**
     * The more.png bitmap is loaded from assets through AssetsUtil on every call.
     */
    public View getReadMoreView(final Context context) {
        Log.d(TAG, "getReadMoreView() called with: context = [" + context + "]");
        ImageView imageView = new ImageView(context);
        Bitmap bitmapDefaultIcon = AssetsUtil.getAssetsBitmap(context, "more.png");
        imageView.setImageBitmap(bitmapDefaultIcon);

        // A tap logs and calls jumpLeisureSubject, whose body in this class is empty.
        imageView.setOnClickListener(v -> {
            Log.d(TAG, "jumpLeisureSubject() called with: context = [" + context + "]");
            jumpLeisureSubject();
        });

        return imageView;
    }

    @Override
    public void jumpLeisureSubject() {

    }

    @Override
    public void onUmengEvent(Context context, String event) {
        // Event reporting is left entirely to the base strategy.
        super.onUmengEvent(context, event);
    }

    @Override
    public boolean isExit(int keyCode, KeyEvent event) {
        // The back-key exit decision is also inherited unchanged.
        return super.isExit(keyCode, event);
    }

    @Override
    public void doExitTip(Activity activity, ExitCallback exitCallback) {
        // Shows the SDK exit dialog. Only code 10001 ends the app, and it kills the process at
        // once, without finishing activities. Any other code is only logged. exitCallback is not
        // called on either path.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.d(TAG, "onExit() called with: code = [" + code + "]");
                // 10001: user confirmed exit
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
