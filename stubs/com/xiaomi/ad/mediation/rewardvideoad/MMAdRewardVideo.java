// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
// A load with no placement id fails; any other loads an ad. Results come on the main thread.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String posId;

    public MMAdRewardVideo(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.LOAD_NO_POS_ID));
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(new MMAdReward(config.rewardName, config.rewardCount)));
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
