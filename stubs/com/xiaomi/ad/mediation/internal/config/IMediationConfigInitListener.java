// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
