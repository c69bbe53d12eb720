package com.lanrenia.game.common;

/**
 * 广告回调
 */
public interface AdCallback {
    /**
     * Values passed as adType to every callback below.
     */
    String SPLASH_AD = "splashAd";
    String REWARD_AD = "rewardAd";
    String BANNER_AD = "bannerAd";
    String HOT_SPLASH_AD = "hotSplashAd";
    String FLOW_AD ="flowAd";
    String INTERSTITIAL_AD = "Interstitial";//插屏广告
    String FULLVIDEO_AD = "fullVideo";//全屏视频广告
    /**
     * Values passed as callName to identify the ad channel.
     */
    String XiaoMi = "XiaoMi";
    String OPPO = "OPPO";
    String UNKNOWN = "unknown";
    String VIVO = "VIVO";


    /**
     * Broadcast that the ad has been shown to the user .
     * 广告已展示之后的广播。
     *
     * @param callName
     * @param adType
     * @param data
     */
    void onAdShow(String callName, String adType, String data);

    /**
     * Fired once a load returns. The banner loader fires it even when no ad came back.
     */
    void onAdLoadSuccess(String callName, String adType);

    /**
     * Broadcast that the ad has been clicked by user .
     * 广告被点击之后的广播。
     *
     * @param callName
     * @param adType
     * @param data
     */
    void onAdClicked(String callName, String adType, String data);

    /**
     * 广告关闭之后的回调
     */
    void onAdClose(String callName, String adType, String data);

    /**
     * 广告播放完成的回调
     */
    void onAdCompleted(String callName, String adType, String data);


    /**
     * Fired when the user skips a video. Unlike most callbacks here, it carries no data argument.
     */
    void onAdSkippedVideo(String callName, String adType);

    /**
     * 广告展示失败的回调
     *
     * @param msg 错误信息
     */
    void onAdShowFailed(String callName, String adType, String msg);

    /**
     * The error message when requesting and displaying for ad.
     * 请求广告和展示广告的错误信息
     *
     * @param callName
     * @param adType
     * @param code
     * @param message
     */
    void onError(String callName, String adType, String code, String message);
}
