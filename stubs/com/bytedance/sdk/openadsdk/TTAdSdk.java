// Stand-in for the TT ad SDK's splash ad: no ad network can be reached here, so the splash is a
// plain placeholder that goes away by itself after 3 s or when skipped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static String appId;

    public static void init(Context context, String ttAppId, boolean showLog) {
        appId = ttAppId;
        Log.i("TTAdSdk", "init " + appId);
    }

    public static void showSplash(Activity activity) {
        Log.i("TTAdSdk", "splash " + appId);
        AlertDialog splash = new AlertDialog.Builder(activity).setTitle("Splash ad").setMessage(appId).setNegativeButton("Skip", null).show();
        new Handler(Looper.getMainLooper()).postDelayed(splash::dismiss, 3000);
    }
}
