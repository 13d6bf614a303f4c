// Stand-in for Umeng analytics (the served SDK can't run on the JVM): it logs its set-up and
// each event that it records.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void init(Context context, String appKey, String channel, String pushSecret, boolean logEnabled) {
        Log.i("MobclickAgent", "init " + appKey + ", channel " + channel);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }
}
