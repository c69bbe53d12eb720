/*
 * Runs once at process start. It passes all platform IDs to YXSDK in one InitParams object, then
 * sets Umeng's session gap and registers a crash callback. Last, it calls GWUtil.checkRegister
 * with false, so the stored reward-video count is only compared with the channel limit, not
 * increased, and event reporting may be switched on before any activity starts.
 */
package com.lantero.gamemfsdld;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.YXSDK;

public class MMApplication extends Application {

    private final String TAG = "MMApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        InitParams params = new InitParams();
        params.umengAppKey = "YOUR_UMENG_APP_KEY";
        params.vivoAppId = "YOUR_VIVO_APP_ID";
        params.vivoMediaId = "YOUR_VIVO_MEDIA_ID";
        params.vivoRewardPlacementId = "YOUR_VIVO_REWARD_PLACEMENT_ID";
        params.vivoBannerPlacementId = "YOUR_VIVO_BANNER_PLACEMENT_ID";
        params.vivoSplashPlacementId = "YOUR_VIVO_SPLASH_PLACEMENT_ID";
        // This matches BuildConfig.CHANNEL, the value used when YXSDK has no other channel.
        params.cpsDefaultChannel = "小米";
        params.oppoAppId = "YOUR_OPPO_APP_ID";
        params.oppoAppSecret = "YOUR_OPPO_APP_SECRET";
        params.oppoRewardPlacementId = "YOUR_OPPO_REWARD_PLACEMENT_ID";
        params.oppoBannerPlacementId = "YOUR_OPPO_BANNER_PLACEMENT_ID";
        params.oppoSplashPlacementId = "YOUR_OPPO_SPLASH_PLACEMENT_ID";
        params.xiaomiAppId = "YOUR_XIAOMI_APP_ID";
        params.xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
        params.xiaomiRewardPosId = "YOUR_XIAOMI_REWARD_POS_ID";
        params.xiaomiBannerPosId = "YOUR_XIAOMI_BANNER_POS_ID";
        YXSDK.getInstance().initApplication(this, params);

        // 设置会话间隔时长为 60 秒
        MobclickAgent.setSessionContinueMillis( 60 * 1000 );

        // When UMCrash captures a crash, this callback reports Umeng event 131102 and gives
        // UMCrash a short text back.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // MMApplication.this is needed because plain this would be the anonymous callback,
                // which is not a Context.
                MobclickAgent.onEvent( MMApplication.this, "131102", "程序崩溃");
                return "_程序崩溃";
            }
        });

        // 检测是否开启事件报告
        GWUtil.checkRegister( this, false );
    }

}
