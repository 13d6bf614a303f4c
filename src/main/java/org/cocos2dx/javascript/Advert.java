/*
 * Static entry points that hand each call to the current game activity or the SMGameAPI singleton,
 * many of them returning a fixed value instead of a result. The activity is fetched each time from
 * GameApplication, which holds it only weakly, so these methods rely on setGameActivity having run
 * first. wechatLogin is the one path back to the script side: its callback moves to the GL thread
 * and raises an event in the JavaScript engine.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Advert {
    private static final String TAG = "Advert";


    /**
     * Runs on the caller's thread, unlike showAd and closeAd; the returned number is constant and
     * says nothing about whether an ad appeared.
     */
    public static int showRewardAd(int type) {
        GameApplication.getInstance().getGameActivity().showRewardAd(type);
        return 123;
    }


    public static String getDeviceId(String t) {
        String s = SMGameAPI.getInstance().getDeviceId(GameApplication.getInstance());
        Log.i(TAG, "getDeviceId: " + s);
        return s;
    }

    public static boolean setClipboardData(String text) {
        Log.i(TAG, "setClipboardData: " + text);

        SMGameAPI.getInstance().setClipboardData(GameApplication.getInstance().getGameActivity(), text);
        return true;
    }

    public static String wechatLogin(String t) {
        Log.i(TAG, "wechatLogin: " + t);

        // The login result arrives later through the callback, so this method returns its fixed
        // string at once, before the user has acted; the cancel and error handlers are empty, so
        // the script hears nothing in those cases.
        SMGameAPI.getInstance().wechatLogin(GameApplication.getInstance().getGameActivity(), new LoginCallback() {
            @Override
            public void LoginSuccess(final Map<String, String> map) {
                //GL 线程运行
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String s = new JSONObject(map).toString();
                        /**
                         * 通知 JS 微信授权成功
                         **/
                        Log.i(TAG, "run: " + s);

                        // quote turns the JSON text into an escaped JavaScript string literal so
                        // its inner quotes cannot end the script early; for a map {a=1}, s is
                        // {"a":"1"} and the evaluated code is
                        // cc.game.emit('BindSuccess',"{\"a\":\"1\"}");
                        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('BindSuccess'," + JSONObject.quote(s) + ");");
                    }
                });
            }

            @Override
            public void loginCancel() {
            }

            @Override
            public void loginError(String s) {
            }
        });

        return "WeChat successfully";
    }

    public static String getChannel(String t) {
        Log.i(TAG, "getChannel: " + t);
        String channel = SMGameAPI.getInstance().getChannel(GameApplication.getInstance().getGameActivity());
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    public static int closeBg() {
        Log.i(TAG, "closeBg: ");
        GameApplication.getInstance().getGameActivity().closeBg();
        return 123;
    }

    public static int showAd(final int type) {
        Log.i(TAG, "showAd: " + type);
        // Posted to the UI thread because showing an ad touches views; the method returns before
        // the ad is actually shown.
        GameApplication.getInstance().getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameApplication.getInstance().getGameActivity().showAd(type);
            }
        });
        return 123;
    }


    public static int closeAd(final int type) {
        Log.i(TAG, "closeFlowAd: " + type);
        GameApplication.getInstance().getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameApplication.getInstance().getGameActivity().closeAd(type);
            }
        });
        return 123;
    }

    public static int event(String event) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        SMGameAPI.getInstance().umengEvent(GameApplication.getInstance().getGameActivity(), event);
        return 999;
    }

    public static int attributes(String event, String json) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        Log.i(TAG, "umengStatistics: json-->" + json);
        SMGameAPI.getInstance().umengCustomEventJson(GameApplication.getInstance().getGameActivity(), event, json);
        return 999;
    }

    public static String saveAppsInfo(String json) {
        // Stored under the key AppsInfo in the default SPUtils preferences; each call overwrites
        // the previous value.
        SPUtils.getInstance().put("AppsInfo", json);
        return "666";
    }


    public static int getDeviceWidth(int value) {
        int deviceWidth = SMGameAPI.getInstance().getDeviceWidthPx();
        Log.i(TAG, "getDeviceWidth: " + deviceWidth);
        return deviceWidth;
    }

    public static int getDeviceHeight(int value) {
        int deviceHeightPx = SMGameAPI.getInstance().getDeviceHeightPx();
        Log.i(TAG, "getDeviceHeight: " + deviceHeightPx);
        return deviceHeightPx;
    }

    public static int openWechat(int value) {
        SMGameAPI.getInstance().openAppIfExist(GameApplication.getInstance().getGameActivity(), "com.tencent.mm");
        return 1;
    }

    public static int downloadApk(String url, String apkName, String savePath, String packageName) {
        Log.i(TAG, "downloadApk: " + url);
        Log.i(TAG, "downloadApk: " + apkName);
        Log.i(TAG, "downloadApk: " + savePath);
        // If the package is installed it is launched and 0 returned; otherwise the download starts
        // and 1 is returned without waiting for it to finish.
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
            return 0;
        }
        ApkDownloaderAPI.download(GameApplication.getInstance().getGameActivity(), url, apkName, savePath);
        return 1;
    }


    public static String isAppsExists(String packageName) {
        return SMGameAPI.getInstance().isExistsApps(packageName);
    }

    /**
     * Shows the message as a toast through the activity; nothing is written to the log.
     */
    public static void debugLog(String message) {
        GameApplication.getInstance().getGameActivity().showToast(message);
    }
}
