/*
 * Stores the application Context in a static field at startup, so classes that get no Context
 * passed in can still reach one.
 */
package com.caltazo.session;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context
 */
public class MyApplication extends Application {

    private static Context myContext;

    @Override
    public void onCreate() {
        super.onCreate();
        myContext = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getMyContext() {
        return myContext;
    }
}
