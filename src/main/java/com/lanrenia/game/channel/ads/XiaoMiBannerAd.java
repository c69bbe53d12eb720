/*
 * Loads and shows a Xiaomi mediation banner in one step. showAd sizes a config, fixes the
 * container height, builds a fresh MMAdBanner for the cached banner position id and loads it. The
 * load listener shows the first returned ad and forwards its show, click, dismiss and
 * render-failure events to the AdCallback, tagged XiaoMi and BANNER_AD. mmBannerAd keeps the shown
 * ad so that the next showAd call can destroy it.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

import java.util.List;

public class XiaoMiBannerAd extends AdLoader {
    private static final String TAG = "XiaoMiRewardAd";
    private MMAdBanner mAdBanner;
    /**
     * Holds the ad currently on screen; it is set in onBannerAdLoaded, destroyed by the following
     * showAd call, and null before the first successful load.
     */
    private MMBannerAd mmBannerAd;

    @Override
    public void loadAd(Activity activity, AdCallback callback) {

    }

    @Override
    public String getAdType() {
        return AdCallback.XiaoMi;
    }


    @Override
    public void showAd(Activity activity, CommonAdParams params, AdCallback callback) {
        MMAdConfig bannerConfig = new MMAdConfig();
        bannerConfig.supportDeeplink = true;
        bannerConfig.imageWidth = 640;
        bannerConfig.imageHeight = 320;
        bannerConfig.viewWidth = 600;
        bannerConfig.viewHeight = 90;
        // Forces the container's height to 195 through its layout params, so
        // params.bannerContainer must be non-null and must already have layout params, or this
        // line throws.
        params.bannerContainer.getLayoutParams().height = 195;
        bannerConfig.setBannerContainer(params.bannerContainer);
        bannerConfig.setBannerActivity(activity);
        // The position id comes from the InitParams that BaseStrategy.saveConfig caches, so
        // initApplication must have run first.
        mAdBanner = new MMAdBanner(activity, CacheHelper.getInstance().getParams().xiaomiBannerPosId);
        // onCreate runs before load. Each showAd builds a new MMAdBanner and replaces the previous
        // one held in mAdBanner; the previous banner ad is destroyed.
        mAdBanner.onCreate();
        if (mmBannerAd != null) {
            mmBannerAd.destroy();
        }
        mAdBanner.load(bannerConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // The numeric error code becomes a string by concatenation; for example, code 7
                // becomes "7".
                callback.onError(AdCallback.XiaoMi,AdCallback.BANNER_AD, error.errorCode+"", error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list shows nothing but still reaches onAdLoadSuccess below; from
                // a non-empty list only the first ad is used.
                if (null != ads && ads.size() > 0) {
                    mmBannerAd = ads.get(0);
                    mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            callback.onAdShow(AdCallback.XiaoMi,AdCallback.BANNER_AD,"");
                        }

                        @Override
                        public void onAdClicked() {
                            callback.onAdClicked(AdCallback.XiaoMi,AdCallback.BANNER_AD,"");
                        }

                        @Override
                        public void onAdDismissed() {
                            callback.onAdClose(AdCallback.XiaoMi,AdCallback.BANNER_AD,"");
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            // A render failure is reported through onAdShowFailed as "code,message",
                            // e.g. code 5 with message "x" gives "5,x".
                            callback.onAdShowFailed(AdCallback.XiaoMi,AdCallback.BANNER_AD,code+","+message);
                        }
                    });
                }
                Log.d(TAG, "onBannerAdLoaded() called with: list = [" + (ads == null ? 0 : ads.size()) + "]");

                // Sent on every load callback, even when no ad was shown, so a caller can see load
                // success without a later onAdShow.
                callback.onAdLoadSuccess(AdCallback.XiaoMi,AdCallback.BANNER_AD);

            }
        });


    }
}
