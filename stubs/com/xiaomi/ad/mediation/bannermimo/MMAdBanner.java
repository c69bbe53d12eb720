// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
// A load with no placement id fails; any other loads one banner. Results come on the main thread.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String posId;

    public MMAdBanner(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onBannerAdLoadError(new MMAdError(MMAdError.LOAD_NO_POS_ID));
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
