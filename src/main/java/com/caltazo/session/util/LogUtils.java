/*
 * Sends debug messages to Logcat while the isDebug switch is on.
 */
package com.caltazo.session.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    /**
     * Public and mutable, so any code can turn logging off at run time by setting it to false.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }
}
