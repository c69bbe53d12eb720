/*
 * Loads a Xiaomi mediation reward video and shows it as soon as it arrives. showAd resets the
 * retry counter and calls loadAd, which builds a portrait config and a new MMAdRewardVideo for the
 * cached reward position id. A loaded ad is stored in mAd, given a listener that maps playback
 * events to AdCallback methods tagged XiaoMi and REWARD_AD, and then shown. A load error reruns
 * loadAd up to three times before onError is sent. mAd and mAdError keep the latest ad and error
 * as LiveData values.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

public class XiaoMiRewardAd extends AdLoader {
    private static final String TAG = "XiaoMiRewardAd";
    /**
     * Holds the loaded ad from load until onAdShown clears it; LiveData.setValue must run on the
     * main thread.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    /**
     * Holds the last failure: either the SDK error once retries run out, or an error built locally
     * with code -100 when the load returns a null ad.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Counts reloads after load errors; only showAd resets it, so calling loadAd directly
     * continues the earlier count.
     */
    private int adLoadRetries;

    @Override
    public void loadAd(Activity activity, AdCallback callback) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);
        Log.d(TAG, "loadAd: " + CacheHelper.getInstance().getParams().xiaomiRewardPosId);
        // Every call, retries included, builds a fresh loader, and the position id is read from
        // the InitParams cached in CacheHelper.
        mAdRewardVideo = new MMAdRewardVideo(activity, CacheHelper.getInstance().getParams().xiaomiRewardPosId);
        mAdRewardVideo.onCreate();
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    mAd.setValue(ad);
                    // The listener is attached before showAd below, so events from that showing
                    // reach callback.
                    mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdShown() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            // Cleared on show, so a non-null mAd means an ad was loaded but has
                            // not yet been shown.
                            mAd.setValue(null);
                            callback.onAdShow(AdCallback.XiaoMi, AdCallback.REWARD_AD,"");
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdClicked() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            callback.onAdClicked(AdCallback.XiaoMi, AdCallback.REWARD_AD,"");

                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                            Log.d(TAG, "onAdError() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "], error = [" + error + "]");
                            callback.onError(AdCallback.XiaoMi, AdCallback.REWARD_AD,error.errorCode+"",error.errorMessage);

                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdVideoComplete() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            callback.onAdCompleted(AdCallback.XiaoMi,AdCallback.REWARD_AD,"");
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdClosed() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            callback.onAdClose(AdCallback.XiaoMi,AdCallback.REWARD_AD, "");
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            // The reward event is only logged; callers learn of completion from
                            // onAdCompleted instead.
                            Log.d(TAG, "onAdReward() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "], mmAdReward = [" + mmAdReward + "]");
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdVideoSkipped() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            callback.onAdSkippedVideo(AdCallback.XiaoMi,AdCallback.REWARD_AD);
                        }
                    });
                    mAd.getValue().showAd(activity);
                } else {
                    // A null ad counts as a show failure with a fixed message and is also recorded
                    // in mAdError.
                    callback.onAdShowFailed(AdCallback.XiaoMi, AdCallback.REWARD_AD, "加载不到广告");
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "onRewardVideoAdLoadError() called with: mmAdError = [" + mmAdError.errorCode + "," + mmAdError.errorMessage + "]");
                // The counter starts at 0. The first three errors raise it to 1, 2 and 3, and each
                // one triggers a reload. The fourth error finds 3 and is reported, so one showAd
                // makes at most four load attempts.
                if (adLoadRetries < 3) {
                    adLoadRetries++;
                    loadAd(activity, callback);
                } else {
                    // After the last retry the error is reported to the caller.
                    callback.onError(AdCallback.XiaoMi, AdCallback.REWARD_AD, mmAdError.errorCode+"",mmAdError.errorMessage);
                    mAdError.setValue(mmAdError);
                }
            }
        });


    }

    @Override
    public void showAd(Activity activity, CommonAdParams params, AdCallback callback) {
        // Reset here so each showAd call gets its own three retries.
        adLoadRetries = 0;
        loadAd(activity, callback);
    }

    @Override
    public String getAdType() {
        return AdCallback.REWARD_AD;
    }
}
