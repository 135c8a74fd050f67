package com.caltazo.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.SharedPreferencesHelper;

import com.excellence.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import stubserver.ApiServer;
import stubserver.SharedServer;

/**
 * Base of the screen tests: the app talks to the stub API server, reset to its seed before each
 * test; answers arrive on the main looper, which the helpers here run until a condition holds.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = SharedServer.get();
        server.reset();
        // The app's singletons outlive a test in Robolectric's sandbox: start each test afresh.
        Field preferences = SharedPreferencesHelper.class.getDeclaredField("instances");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Field activities = ActivityManagerUtils.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(ActivityManagerUtils.getInstance())).clear();
    }

    /** Requests still running when a test ends are cancelled, so no answer reaches the next test. */
    @After
    public void cancelRequests() {
        for (Object call : running()) {
            RetrofitClient.cancel(((Call) call).request().tag());
        }
    }

    /** The calls the app has sent and the server has not answered yet. */
    private static List<?> running() {
        try {
            Field calls = RetrofitClient.class.getDeclaredField("calls");
            calls.setAccessible(true);
            synchronized (RetrofitClient.class) {
                return new ArrayList<>((List<?>) calls.get(null));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has answered every request sent so far. */
    protected static void waitForRequests() {
        waitFor(() -> running().isEmpty());
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
