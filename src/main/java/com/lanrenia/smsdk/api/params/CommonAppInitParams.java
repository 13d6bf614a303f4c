/*
 * Holds the keys and placement ids that onApplicationCreate and TopOnAds read; the fields are
 * public and mutable, so they must be filled before onApplicationCreate runs.
 */
package com.lanrenia.smsdk.api.params;

public class CommonAppInitParams {
    public String TTAppId;
    /**
     * Passed to TTAdSdk.init as its log switch.
     */
    public boolean TTShowLog;

    public String umengPushSecret;
    public String umengAppKey;
    public boolean isUmShowLog;

    public String wechatAppId;
    public String wechatAppSecret;

    public String cps_gid;
    public String cps_ad_type;
    public String cps_tg_key;

    public String toponAppKey;
    public String toponAppId;
    public boolean toponIsDebug;

    public String toponFlowPlacementId;
    public String toponBannerPlacementId;
    public String toponInterstitialPlacementId;
    public String toponRewardPlacementId;
    /**
     * Used instead of toponInterstitialPlacementId when showInterstitial is asked for video.
     */
    public String topon_interstitialVideoAdCodeId;
    /**
     * Used as the flow ad's layout width in pixels. As a raw LayoutParams width, 0 gives no width,
     * while -1 means match parent.
     */
    public int toponFlowPlacementExpectWpx;
}
