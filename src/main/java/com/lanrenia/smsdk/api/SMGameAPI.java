package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.toponcq.TopOnAds;
import com.tencent.mm.opensdk.WXAuth;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Exposes the SDK's services to the game as one shared instance that wraps the ad, analytics,
 * sign-in and device helpers. onApplicationCreate has to run first. It hands the app parameters to
 * TopOnAds, which keeps them for every later ad call, and it registers the WeChat keys that
 * wechatLogin needs. The other methods are thin wrappers that keep no state of their own. Several
 * take an Activity that they never read.
 */
public class SMGameAPI {
    private static final String TAG = "SMGameAPI";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final SMGameAPI instance = new SMGameAPI();

    public static SMGameAPI getInstance() {
        return instance;
    }

    /**
     * Call once, before any ad or login call. TopOnAds.init stores p for the show methods, which
     * would otherwise dereference null. A null appParams throws NullPointerException at the first
     * line. Passing null to getChannel is harmless because getChannel ignores its argument.
     */
    public void onApplicationCreate(Application application, SMGParams params) {
        CommonAppInitParams p = params.appParams;
        TTAdSdk.init(application, p.TTAppId, p.TTShowLog);
        MobclickAgent.init(application, p.umengAppKey, getChannel(null), p.umengPushSecret, p.isUmShowLog);
        WXAuth.registerApp(p.wechatAppId, p.wechatAppSecret);
        TopOnAds.init(application, p);
    }

    public String getDeviceId(Context context) {
        // The value comes straight from the context's content resolver, with no caching or
        // fallback.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setClipboardData(Activity activity, String text) {
        // The activity is not used; the copy goes through utilcode's ClipboardUtils.
        ClipboardUtils.copyText(text);
    }

    public void wechatLogin(Activity activity, final LoginCallback callback) {
        // The callback runs on whichever thread WXAuth delivers onResp on, not on the caller's
        // thread.
        WXAuth.sendAuth(activity, new WXAuth.Listener() {
            @Override
            public void onResp(int errCode, Map<String, String> user) {
                // WeChat's codes: 0 signed in, -2 cancelled by the user, others failed
                if (errCode == 0) {
                    // The user map is passed through unchanged, for example openid and nickname.
                    callback.LoginSuccess(user);
                } else if (errCode == -2) {
                    callback.loginCancel();
                } else {
                    // For example, errCode -4 gives "WeChat sign-in failed: -4".
                    callback.loginError("WeChat sign-in failed: " + errCode);
                }
            }
        });
    }

    public String getChannel(Activity activity) {
        // Reads the UMENG_CHANNEL meta-data of the application, so the result is the same for any
        // activity, or for null.
        return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
    }

    public void umengEvent(Activity activity, String event) {
        MobclickAgent.onEvent(activity, event);
    }

    public void umengCustomEventJson(Activity activity, String event, String json) {
        try {
            // Only a JSON object parses. An array such as "[1]" or a cut-off text like
            // "{\"level\"" throws JSONException, so no event is sent.
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            // Copies only the top-level keys, and values keep their JSON types. For example,
            // {"level":3} becomes {level=3} with an Integer value, and "{}" sends the event with
            // an empty map.
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
            MobclickAgent.onEventObject(activity, event, map);
        } catch (JSONException e) {
            // On bad input the error is only logged under this class's tag, so nothing reaches
            // MobclickAgent.
            Log.e(TAG, "umengCustomEventJson: not a JSON object: " + json);
        }
    }

    public int getDeviceWidthPx() {
        // Both sizes are in pixels, read through utilcode's ScreenUtils.
        return ScreenUtils.getScreenWidth();
    }

    public int getDeviceHeightPx() {
        return ScreenUtils.getScreenHeight();
    }

    public void openAppIfExist(Activity activity, String packageName) {
        // An app that is not installed is silently skipped, and the caller gets no result either
        // way.
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
        }
    }

    public String isExistsApps(String packageName) {
        // Returns "true" or "false" as text rather than a boolean.
        return String.valueOf(AppUtils.isAppInstalled(packageName));
    }
}
