/*
 * Routes the XiaoMi channel's reward and banner ad requests, through one shared instance, to two
 * loaders built once with that instance. Each show call hands the activity, params and callback
 * straight to its loader's showAd, so loading, display and callback timing are all up to the
 * loader.
 */
package com.lanrenia.game.channel;

import android.app.Activity;

import com.lanrenia.game.channel.ads.XiaoMiBannerAd;
import com.lanrenia.game.channel.ads.XiaoMiRewardAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;

/**
 * The XiaoMi channel's ads, each handed to its loader.
 */
public class XiaoMiAdApi {
    private static final XiaoMiAdApi INSTANCE = new XiaoMiAdApi();

    private final AdLoader rewardAd = new XiaoMiRewardAd();
    private final AdLoader bannerAd = new XiaoMiBannerAd();

    public static XiaoMiAdApi getInstance() {
        return INSTANCE;
    }

    public void showRewardAd(Activity activity, CommonAdParams params, AdCallback callback) {
        rewardAd.showAd(activity, params, callback);
    }

    public void showBannerAd(Activity activity, CommonAdParams params, AdCallback callback) {
        bannerAd.showAd(activity, params, callback);
    }
}
