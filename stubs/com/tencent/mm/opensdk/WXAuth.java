// Stand-in for WeChat sign-in (the WeChat app and its server): neither is here, so a registered
// app is signed in at once, on the UI thread, as a test user of its app id.
package com.tencent.mm.opensdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class WXAuth {
    public interface Listener {
        /** errCode: 0 signed in, -4 the app isn't registered. */
        void onResp(int errCode, Map<String, String> user);
    }

    private static String appId;
    private static String appSecret;

    public static void registerApp(String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    public static void sendAuth(Activity activity, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> user = new HashMap<>();
            int errCode = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) ? -4 : 0;
            if (errCode == 0) {
                user.put("openid", "test-" + appId);
                user.put("nickname", "Test user");
            }
            listener.onResp(errCode, user);
        });
    }
}
