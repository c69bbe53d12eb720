// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
package com.xiaomi.ad.mediation;

public class MMAdError {
    /**
     * The ad was requested with no placement id.
     */
    public static final int LOAD_NO_POS_ID = -300;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorCode == LOAD_NO_POS_ID ? "广告位ID为空" : "广告错误";
    }
}
