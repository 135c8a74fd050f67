// Stand-in for the JPush push SDK (not served by any registry). No push service is reached: it
// only logs what the app asked for.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs, and only in debug mode; the real SDK starts its push service here.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init");
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (debugMode) {
            Log.d("JPushInterface", "setAlias " + sequence + " " + newAlias);
        }
    }
}
