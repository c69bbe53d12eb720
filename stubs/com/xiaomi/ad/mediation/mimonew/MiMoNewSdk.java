// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
// Initialisation always succeeds, on the main thread.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
