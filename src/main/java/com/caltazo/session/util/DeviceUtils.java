/*
 * Turns the display metrics into a Point; each call builds a new Point, so a caller may change the
 * returned one without affecting others.
 */
package com.caltazo.session.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    /**
     * 获取屏幕宽高(像素)，x 为宽，y 为高。
     * Taken from the display metrics of the given context's resources, so it is the area available
     * to the app (without the navigation bar) and follows the current orientation. Works with an
     * application context.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
