/*
 * Tracks open activities in one shared list, in the order they were added, so the last element
 * counts as the top. Callers register each activity themselves, and finishing through this class
 * both removes the activity from the list and calls finish.
 */
package com.caltazo.session.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity栈管理
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭并移出栈
     */
    public void finishActivity(Activity activity) {
        // finish runs only if the activity was in the list and is not already finishing, so
        // repeated calls do nothing.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries during the loop, which would
        // otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only; instances of subclasses of cls are left open.
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    public boolean isOpenActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭栈中位于cls之上的所有Activity，回到cls
     */
    public void returnToActivity(Class<?> cls) {
        // Walks from the newest entry down and stops at the first match, so only entries above the
        // newest cls instance are closed; if cls is absent, every entry is finished. The indexes
        // stay valid because each removal takes the current last element.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return;
            }
            finishActivity(activity);
        }
    }
}
