// Stand-in for the Cocos2d-x JavaScript engine: it prints each script it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs the script and returns 1; Cocos2d-x evaluates the string in its JavaScript engine.
     */
    public static int evalString(String value) {
        Log.i("evalString", value);
        return 1;
    }
}
