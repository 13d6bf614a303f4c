// Stand-in for the TopOn ad SDK: no ad network can be reached here, so each placement is served
// a plain placeholder ad that shows on screen and can be closed.
package com.anythink.core.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void init(Context context, String appId, String appKey, boolean debug) {
        Log.i(TAG, "init " + appId + ", debug " + debug);
    }

    public static View showBanner(Activity activity, String placementId) {
        Log.i(TAG, "show " + placementId);
        TextView banner = new TextView(activity);
        banner.setText("Banner ad " + placementId);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFF2E7D32);
        activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return banner;
    }

    public static Dialog showInterstitial(Activity activity, String placementId) {
        Log.i(TAG, "show " + placementId);
        return new AlertDialog.Builder(activity).setTitle(placementId).setMessage("Placeholder ad").setNegativeButton("Close", null).show();
    }

    /** The reward is granted when the video has played to its end, 3 s, without being closed. */
    public static void showRewardVideo(Activity activity, String placementId, Runnable onReward) {
        Dialog video = showInterstitial(activity, placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (video.isShowing()) {
                onReward.run();
            }
        }, 3000);
    }

    public static CustomNativeAd loadNativeAd(String placementId) {
        Log.i(TAG, "load " + placementId);
        return new CustomNativeAd(placementId);
    }

    /** Clicks on the registered views are reported. */
    public static void prepare(List<View> clickViews, String placementId) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> Log.i(TAG, "click " + placementId));
        }
    }
}
