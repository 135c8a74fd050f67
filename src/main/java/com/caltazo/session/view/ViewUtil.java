/*
 * Rate-limits clicks across the whole app with one static timestamp shared by every caller.
 */
package com.caltazo.session.view;

import android.os.SystemClock;

/**
 * <br>功能描述：防止按钮重复点击
 */
public class ViewUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;//两次点击的最小间隔(毫秒)
    // Starts one interval in the past, so the very first click is always allowed.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Returns true when the click may go on, false for a repeat within one second of the last
     * allowed click. Only allowed clicks restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: allowed at 5,000 ms, a click at 5,600 gets false and keeps 5,000; one at 6,000
        // gets true. elapsedRealtime never goes backwards when the wall clock is changed.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
