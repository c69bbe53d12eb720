package com.lanrenia.game.common;

/**
 * Init configuration. The instance is cached by BaseStrategy, and loaders read ids such as
 * xiaomiBannerPosId and xiaomiRewardPosId from it. Those ids default to null.
 */
public class InitParams {
    //是否显示打印日志
    public boolean isShowSMLog = true;
    //gid
    public String gid = "";
    /**
     * 加密key
     */
    public String cpsKey = "";
    /**
     * 默认的渠道号
     */
    public String cpsDefaultChannel = "default";
    /*
    广告聚合类型
     */
    public String cpsAdType = "csj";
    public String cpsSubTag = "";

    //----------------穿山甲广告-------------
    public String ttAppId = "";

    /**
     * Defaults to null. It is replaced at init by a non-empty umengAppKey from sdkinit.json.
     */
    public String umengAppKey;

    //----topon 广告 start-----
    public String toponAppId = "";//toponAppId
    public String toponAppKey = "";//toponAppKey
    /**
     * Debug mode is on unless the caller sets this to false.
     */
    public boolean toponIsDebug = true;//is debug mode 是否是调试模式
    public String toponFlowPlacementId = "";//toponFlowPlacementId
    public String toponRewardPlacementId = "";//toponRewardPlacementId
    public String toponBannerPlacementId = "";//toponBannerPlacementId
    public String toponInterstitialPlacementId = "";//toponInterStitialPlacementId
    /**
     * Expected height for the flow placement. 0 unless set.
     */
    public int toponFlowPlacementExpectHpx = 0;//toponFlowPlacementId期望高度
    public String toponInterstitialVideoAdCodeId = "";//全屏广告 ID
    public String toponSplashAdCodeId = "";//开屏广告 ID
    //----topon 广告 end-----


    // ----------------------- 应用宝------------------------
    public String yingyognbaoAppId;

    public String yingyognbaoAppKey;

    public String xiaomiAppSecret;

    /**
     * 小米sdk 需要的app id
     */
    public String xiaomiAppId;
    /**
     * 小米appKey
     */
    public String xiaomiAppKey;
    /**
     * OPPO 的 AppId
     */
    public String oppoAppId;
    /**
     * OPPO 的 AppSecret
     */
    public String oppoAppSecret;

    /**
     * 打底闪屏
     */
    public String oppoSplashPlacementId;
    /**
     * 打底激励视频
     */
    public String oppoRewardPlacementId;
    /**
     * 打底Banner
     */
    public String oppoBannerPlacementId;
    /**
     * Vivo AppId
     */
    public String vivoAppId;
    /**
     * Vivo 创建媒体之后返回的MediaId
     */
    public String vivoMediaId;
    /**
     * Vivo 创建广告位之后返回的SplashPlacementId
     */
    public String vivoSplashPlacementId;
    /**
     * Vivo 创建广告位之后返回的VivoRewardPlacementId
     */
    public String vivoRewardPlacementId;
    /**
     * Vivo 创建广告位之后返回的VivoBannerPlacementId
     */
    public String vivoBannerPlacementId;
    /**
     * 小米激励视频ID
     */
    public String xiaomiRewardPosId;

    /**
     * 小米 Banner ID
     */
    public String xiaomiBannerPosId;


}
