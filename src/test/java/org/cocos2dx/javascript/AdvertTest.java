/*
 * Robolectric tests that drive the app the way the game's scripts do, by calling Advert through
 * Start.call on the GL thread. They check the stubs' visible effects: log lines by tag, dialogs,
 * views, toasts and started intents. Each test builds and sets up a fresh AppActivity, so the
 * launch image and the stubs' init logs are present from the start.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.blankj.utilcode.util.*;
import com.lanrenia.toponcq.R;
import com.lanrenia.toponcq.render.NativeRender;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        Utils.init(app); // utilcode keeps the first test's Application; a device has just one
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static String lastLog(String tag) {
        // Returns the latest message logged under the tag, or null if nothing was logged, so a
        // test sees only the most recent call.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private String started() {
        // Returns the package of the next started component. An intent with no component, such as
        // an install intent, gives its data string instead. Returns null when nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getPackageName();
    }

    private void install(String packageName) throws Exception {
        ComponentName main = new ComponentName(packageName, "Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Gives the package manager a main activity with a MAIN/LAUNCHER filter, so the package
        // counts as installed and has a launch intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void startSetsUpTheSdkAndCoversTheGameViewWithTheLaunchBackgroundUntilCloseBg() throws Exception {
        assertSame(activity, GameApplication.getInstance().getGameActivity());
        // These stub init logs show that onApplicationCreate ran with the configured keys and with
        // the UMENG_CHANNEL meta-data as the channel.
        assertEquals("init YOUR_UMENG_APP_KEY, channel official", lastLog("MobclickAgent"));
        assertEquals("init YOUR_TOPON_APP_ID, debug true", lastLog("ATSDK"));
        // android.R.id.content holds the engine's frame, and the launch image is that frame's
        // first child.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(game.getChildAt(0) instanceof ImageView);
        assertEquals(123, Start.call("closeBg"));
        // The removal is posted to the UI thread; Start.call idles the main looper before
        // returning, so it has already happened by now.
        assertEquals(0, game.getChildCount());
    }

    @Test
    public void splashShowsAtStartAndAfterMoreThanFiveSecondsInTheBackground() throws Exception {
        // A 3 s absence must not add a splash dialog, so the count stays at the one shown at
        // launch; a 5.1 s absence must add a second.
        controller.pause().stop();
        Thread.sleep(3000);
        controller.restart().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().stop();
        Thread.sleep(5100);
        controller.restart().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void showAdShowsEachTypeAndCloseAdTakesTheBannerAway() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(123, Start.call("showAd", "1"));
        // Child 0 is the engine's frame, so the banner appended by the ATSDK stub is child 1.
        assertEquals("Banner ad YOUR_TOPON_BANNER_PLACEMENT_ID", ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals(123, Start.call("closeAd", "1"));
        // Closing detaches the banner, leaving only the engine's frame.
        assertEquals(1, content.getChildCount());
        Start.call("showAd", "2");
        // The interstitial stub titles its dialog with the placement id, so the title shows which
        // id each type chose.
        assertEquals("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Start.call("showAd", "3");
        assertEquals("YOUR_TOPON_INTERSTITIAL_VIDEO_PLACEMENT_ID", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void flowAdShowsItsTextReportsClicksClosesWithItsButtonAndShowsAgain() throws Exception {
        Start.call("showAd", "4");
        assertEquals("Ad YOUR_TOPON_FLOW_PLACEMENT_ID", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The image must be one of the views passed to ATSDK.prepare, which logs each click with
        // the placement id.
        activity.findViewById(R.id.img).performClick();
        assertEquals("click YOUR_TOPON_FLOW_PLACEMENT_ID", lastLog("ATSDK"));
        activity.findViewById(R.id.close).performClick();
        // The close button only hides the container. Showing again must make the title visible,
        // and closeAd must detach the view completely.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
        Start.call("showAd", "4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title).getVisibility());
        Start.call("closeAd", "4");
        assertNull(activity.findViewById(R.id.ad_container));
    }

    @Test
    public void expressFlowAdShowsItsMediaViewAlone() {
        NativeRender render = new NativeRender(activity);
        View view = render.createView(activity, 0);
        // An express ad that supplies its own media view, overriding the stub's null.
        CustomNativeAd ad = new CustomNativeAd("express") {
            @Override
            public View getAdMediaView(Object... object) {
                return new TextView(activity);
            }

            @Override
            public boolean isNativeExpress() {
                return true;
            }
        };
        render.renderAdView(view, ad);
        // Rendering the same view twice must still leave exactly 5 children in the container and
        // keep the title hidden.
        render.renderAdView(view, ad);
        assertEquals(5, ((ViewGroup) view.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(View.GONE, view.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void rewardVideoWatchedToItsEndSendsTheRewardToJs() throws Exception {
        assertEquals(123, Start.call("showRewardAd", "7"));
        // Advances the main looper 3 s, so the stub's delayed check finds the dialog still showing
        // and grants the reward. run then waits for the GL thread, where the evalString is made.
        Start.run(3000);
        assertEquals("cc.game.emit('RewardSuccess',7);", lastLog("evalString"));
    }

    @Test
    public void debugLogShowsAToast() throws Exception {
        Start.call("debugLog", "level 3");
        assertEquals("level 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginSendsBindSuccessWithTheUserToJs() throws Exception {
        assertEquals("WeChat successfully", Start.call("wechatLogin", ""));
        // With 0 ms no time is advanced, but run still idles the main looper, where WXAuth posts
        // its response, and then drains the GL thread.
        Start.run(0);
        assertEquals("cc.game.emit('BindSuccess',\"{\\\"openid\\\":\\\"test-YOUR_WECHAT_APP_ID\\\",\\\"nickname\\\":\\\"Test user\\\"}\");", lastLog("evalString"));
    }

    @Test
    public void deviceIdChannelAndScreenComeFromTheDevice() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Start.call("getDeviceId", ""));
        assertEquals("official", Start.call("getChannel", ""));
        // Robolectric's default display is 320×470 pixels.
        assertEquals(320, Start.call("getDeviceWidth", "0"));
        assertEquals(470, Start.call("getDeviceHeight", "0"));
    }

    @Test
    public void setClipboardDataPutsTheTextOnTheClipboard() throws Exception {
        assertEquals(true, Start.call("setClipboardData", "invite 42"));
        assertEquals("invite 42", ClipboardUtils.getText().toString());
    }

    @Test
    public void openWechatLaunchesWechatOnlyWhenInstalled() throws Exception {
        assertEquals("false", Start.call("isAppsExists", "com.tencent.mm"));
        // Returns 1 even though the app is missing, and nothing is launched.
        assertEquals(1, Start.call("openWechat", "0"));
        assertNull(started());
        install("com.tencent.mm");
        assertEquals("true", Start.call("isAppsExists", "com.tencent.mm"));
        Start.call("openWechat", "0");
        assertEquals("com.tencent.mm", started());
    }

    @Test
    public void eventsReachUmengWithTheJsonAttributesAndBrokenJsonRecordsNothing() throws Exception {
        assertEquals(999, Start.call("event", "level_start"));
        assertEquals("event level_start", lastLog("MobclickAgent"));
        assertEquals(999, Start.call("attributes", "level_end", "{\"level\":3}"));
        assertEquals("event level_end {level=3}", lastLog("MobclickAgent"));
        // Broken JSON never reaches onEventObject, so the last MobclickAgent log is still the
        // earlier event.
        Start.call("attributes", "level_end", "{\"level\"");
        assertEquals("event level_end {level=3}", lastLog("MobclickAgent"));
    }

    @Test
    public void saveAppsInfoStoresTheJson() throws Exception {
        assertEquals("666", Start.call("saveAppsInfo", "[1]"));
        assertEquals("[1]", SPUtils.getInstance().getString("AppsInfo"));
    }

    @Test
    public void downloadApkLaunchesAnInstalledAppElseDownloadsAndInstallsIt() throws Exception {
        install("com.example.game");
        // An installed package is launched, with result 0, and nothing is downloaded.
        assertEquals(0, Start.call("downloadApk", "http://localhost/game.apk", "game.apk", "target", "com.example.game"));
        assertEquals("com.example.game", started());
        // Port 0 makes the server take a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("APK".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort();
        File apk = new File("target/apks/new.apk");
        // Deleting any old file first ensures the content check sees only this download.
        apk.delete();
        assertEquals(1, Start.call("downloadApk", url + "/game.apk", "new.apk", apk.getParent(), "com.example.new"));
        // Waits at most 500 steps of 100 ms of looper time for the downloader thread to post its
        // install intent.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Start.run(100);
        }
        server.stop(0);
        // The install intent has no component, so started returns its file URI.
        assertEquals(Uri.fromFile(apk).toString(), started());
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath())));
    }
}
