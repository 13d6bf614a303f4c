/*
 * Starts the SDK once per process and tracks whether the app is in the foreground. onCreate stores
 * the static instance read by getInstance, fills one parameter object with keys and placement ids
 * for the SDK's services, passes it to SMGameAPI, then registers lifecycle callbacks. Those
 * callbacks count started activities; when the count drops to zero the time is saved, and when an
 * activity starts again more than five seconds later the game activity reloads its splash.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonActivityInitParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.lang.ref.WeakReference;

public class GameApplication extends Application {
    private static GameApplication instance;
    private int activityCount = 0;
    private long backgroundTime = 0;


    /**
     * Weak so the Application, which outlives every activity, does not keep a destroyed
     * AppActivity alive; get() returns null once it has been collected.
     */
    private WeakReference<AppActivity> gameActivity;

    public AppActivity getGameActivity() {
        return gameActivity.get();
    }

    public void setGameActivity(AppActivity activity) {
        this.gameActivity = new WeakReference<AppActivity>(activity);
    }

    public static GameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before SDK start-up, so getInstance returns this object from then on.
        instance = this;

        CommonAppInitParams commonParams = new CommonAppInitParams();
        /**
         * TT_Init
         */
        commonParams.TTAppId = "YOUR_TT_APP_ID";
        commonParams.TTShowLog = true;

        /**
         * Umeng_Init
         */
        commonParams.umengPushSecret = "";
        commonParams.umengAppKey = "YOUR_UMENG_APP_KEY";
        commonParams.isUmShowLog = false;

        /**
         * wechat_Init
         */
        commonParams.wechatAppId = "YOUR_WECHAT_APP_ID";
        commonParams.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

        /**
         * cps_init:
         */
        commonParams.cps_gid = "11";
        commonParams.cps_ad_type = "csj";
        commonParams.cps_tg_key = "YOUR_CPS_TG_KEY";

        /**
         * TopOn_initTopOn:
         */
        commonParams.toponAppKey = "YOUR_TOPON_APP_KEY";
        commonParams.toponAppId = "YOUR_TOPON_APP_ID";
        commonParams.toponIsDebug = true;

        /**
         * TopOn_addPlacementId
         */
        commonParams.toponFlowPlacementId = "YOUR_TOPON_FLOW_PLACEMENT_ID";
        commonParams.toponBannerPlacementId = "YOUR_TOPON_BANNER_PLACEMENT_ID";
        commonParams.toponInterstitialPlacementId = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID";
        commonParams.toponRewardPlacementId = "YOUR_TOPON_REWARD_PLACEMENT_ID";
        commonParams.topon_interstitialVideoAdCodeId = "YOUR_TOPON_INTERSTITIAL_VIDEO_PLACEMENT_ID";

        // Expected flow ad width, taken as the app's screen width in pixels at start-up.
        commonParams.toponFlowPlacementExpectWpx = ScreenUtils.getAppScreenWidth();

        SMGParams initParams = new SMGParams(commonParams, new CommonActivityInitParams());

        SMGameAPI.getInstance().onApplicationCreate(this, initParams);


        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // 从后台回到前台超过 5 秒时重新加载开屏
                if (GameApplication.this.activityCount == 0) {
                    if (System.currentTimeMillis() - GameApplication.this.backgroundTime > 5000) {
                        GameApplication.this.gameActivity.get().loadSplash();
                    }
                }
                GameApplication.this.activityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Moving between activities starts the new one before stopping the old, so the
                // count stays above zero and no background time is recorded.
                GameApplication.this.activityCount--;
                if (GameApplication.this.activityCount == 0) {
                    GameApplication.this.backgroundTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
