package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanrenia.toponcq.R;
import com.lanrenia.toponcq.TopOnAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** Ad types: 1 banner, 2 interstitial, 3 interstitial video, 4 flow. */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Covers the game view from onCreate until closeBg removes it.
     */
    private ImageView launchBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate creates mFrameLayout, so the launch image can only be added after it.
        super.onCreate(savedInstanceState);
        // Registers this activity with GameApplication right away, before the launch image is set
        // up.
        GameApplication.getInstance().setGameActivity(this);

        launchBg = new ImageView(this);
        launchBg.setImageResource(R.drawable.launch_bg);
        // FIT_XY stretches the image to fill the frame whatever the screen's aspect ratio.
        launchBg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added last, so it is drawn above anything the engine put in the frame.
        mFrameLayout.addView(launchBg);
    }

    public void loadSplash() {
        TTAdSdk.showSplash(this);
    }

    public void showAd(int type) {
        // Unknown type codes are ignored.
        if (type == 1) {
            TopOnAds.showBanner(this);
        } else if (type == 2 || type == 3) {
            TopOnAds.showInterstitial(this, type == 3);
        } else if (type == 4) {
            TopOnAds.showFlow(this);
        }
    }

    /**
     * Only banner and flow are tracked views, so types 2 and 3 do nothing here.
     */
    public void closeAd(int type) {
        if (type == 1) {
            TopOnAds.closeBanner();
        } else if (type == 4) {
            TopOnAds.closeFlow();
        }
    }

    public void showRewardAd(final int type) {
        // The reward dialog has to be shown from the UI thread, whatever thread the bridge calls
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TopOnAds.showReward(AppActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        // 通知 JS 奖励已发放，与 BindSuccess 一样在 GL 线程发送
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The type is echoed back as the event's argument: type 7 gives
                                // cc.game.emit('RewardSuccess',7);.
                                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('RewardSuccess'," + type + ");");
                            }
                        });
                    }
                });
            }
        });
    }

    public void closeBg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing a view that is no longer a child does nothing, so a second closeBg is
                // harmless.
                mFrameLayout.removeView(launchBg);
            }
        });
    }

    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because a Toast needs a looper thread to be created and
                // shown.
                Toast.makeText(AppActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
