/*
 * Runs the app in Robolectric and drives it like the engine's bridge. call invokes Advert on the
 * stub GL thread, and run advances time and drains both threads. AdvertTest uses both. The start
 * test plays a ';'-separated list of calls from -Dcalls and prints each result, the last toast and
 * every started activity. For example, -Dcalls="showAd|1;background|6000" shows a banner, then
 * stays in the background for 6 s.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Future;

/**
 * The start: Robolectric creates GameApplication and AppActivity as Android does; then each call
 * of -Dcalls is made on Advert on the GL thread, as the engine's bridge makes it (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static Object call(String name, String... args) throws Exception {
        // Takes the first public method with this name, so overloads are not told apart; no match
        // throws NoSuchMethodException.
        for (Method method : Advert.class.getMethods()) {
            if (method.getName().equals(name)) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Arguments are converted only for int parameters, with Integer.valueOf, so
                    // "7" becomes 7. Other parameters get the text as is. Fewer arguments than
                    // parameters makes invoke fail.
                    values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                }
                // Invoked with a null receiver, so the Advert methods must be static.
                Future<Object> result = Cocos2dxHelper.GL_THREAD.submit(() -> method.invoke(null, values));
                while (!result.isDone()) {
                    // The main looper is idled while the GL task runs, so UI-thread work it posts,
                    // and may wait on, can finish.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // One more idle runs anything the call posted just before it finished.
                shadowOf(Looper.getMainLooper()).idle();
                // An exception thrown by the method surfaces here, wrapped in ExecutionException.
                return result.get();
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Runs the UI thread's clock that far while other threads run, then the GL thread's tasks. */
    static void run(long millis) throws Exception {
        // Each step sleeps 10 ms of real time, so background threads such as the downloader can
        // progress, then advances the looper clock 100 ms. For example, 3000 ms takes 30 steps,
        // and 0 takes none.
        for (long i = 0; i < millis; i += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The GL executor runs one task at a time in order, so waiting for this empty task means
        // every earlier GL task has finished.
        Cocos2dxHelper.GL_THREAD.submit(() -> null).get();
    }

    @Test
    public void start() throws Exception {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // The default empty property splits into one empty entry, which is skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            // The -1 limit keeps trailing empty fields: "wechatLogin|" gives one empty argument
            // instead of none.
            String[] parts = call.trim().split("\\|", -1);
            if (parts[0].equals("background")) {
                app.pause().stop();
                // The second field is the time spent in the background, in milliseconds.
                Thread.sleep(Long.parseLong(parts[1]));
                app.restart().resume();
            } else if (!parts[0].isEmpty()) {
                System.out.println(call.trim() + " -> " + call(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
            }
        }
        // Lets delayed work such as the splash's 3 s dismissal and the reward timer finish before
        // printing.
        run(5000);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + i);
        }
    }
}
