// Stand-in for the Cocos2d-x engine's helper: one thread plays the engine's GL thread.
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxHelper {
    public static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor();

    public static void runOnGLThread(Runnable runnable) {
        // Queued on a single executor thread here; Cocos2d-x queues the runnable on its GL surface
        // view's render thread.
        GL_THREAD.execute(runnable);
    }
}
