/*
 * Shows TopOn ads using the placement ids saved by init, which must run before any show call.
 * Banner and flow ads are views added over the activity's content. Their last instances are kept
 * in static fields, so each show first removes the previous one and each close just detaches it.
 * Interstitials and rewarded videos are not tracked, so nothing here closes them.
 */
package com.lanrenia.toponcq;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.toponcq.render.NativeRender;

/** TopOn ads with the placement ids of the app's params. */
public class TopOnAds {
    /**
     * Set by init and read by every show method; it stays null until init runs.
     */
    private static CommonAppInitParams params;
    /**
     * The view from the latest show, kept after it is removed; closing a second time finds no
     * parent and does nothing.
     */
    private static View banner;
    private static View flow;

    public static void init(Context context, CommonAppInitParams initParams) {
        params = initParams;
        ATSDK.init(context, params.toponAppId, params.toponAppKey, params.toponIsDebug);
    }

    public static void showBanner(Activity activity) {
        // Removing the old banner first means repeated calls leave only one banner on screen.
        closeBanner();
        banner = ATSDK.showBanner(activity, params.toponBannerPlacementId);
    }

    public static void showInterstitial(Activity activity, boolean video) {
        // For example, video true selects topon_interstitialVideoAdCodeId, and false selects
        // toponInterstitialPlacementId.
        ATSDK.showInterstitial(activity, video ? params.topon_interstitialVideoAdCodeId : params.toponInterstitialPlacementId);
    }

    public static void showReward(Activity activity, Runnable onReward) {
        // onReward is handed to the SDK as is; the caller chooses what thread its work runs on.
        ATSDK.showRewardVideo(activity, params.toponRewardPlacementId, onReward);
    }

    public static void showFlow(Activity activity) {
        // As with the banner, an earlier flow view is detached before a new one is built.
        closeFlow();
        CustomNativeAd ad = ATSDK.loadNativeAd(params.toponFlowPlacementId);
        NativeRender render = new NativeRender(activity);
        flow = render.createView(activity, 0);
        // Added over the activity content, centred, with height wrapping the ad and width set by
        // toponFlowPlacementExpectWpx.
        activity.addContentView(flow, new FrameLayout.LayoutParams(params.toponFlowPlacementExpectWpx, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        render.renderAdView(flow, ad);
        // Click views are registered last, after the ad has been rendered into the attached view.
        ATSDK.prepare(render.getClickView(), params.toponFlowPlacementId);
    }

    public static void closeBanner() {
        remove(banner);
    }

    public static void closeFlow() {
        remove(flow);
    }

    private static void remove(View view) {
        // Skips null, which is the state before the first show, and views already detached. This
        // makes close calls safe to repeat. The parent is assumed to be a ViewGroup.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
