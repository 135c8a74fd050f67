/*
 * Base class for the screen tests, running the app under Robolectric against a shared stub API
 * server. Before each test it resets the server and clears static app state by reflection; after
 * each test it cancels unanswered requests. Because the server answers on another thread, helpers
 * run the main looper until a condition holds, and the view helpers find, tap and drag views by id
 * or text.
 */
package com.caltazo.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.view.ViewUtil;

import com.excellence.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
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
        // reset returns the shared server to its seed data, so data written by one test is gone
        // for the next.
        server.reset();
        // The app's singletons outlive a test in Robolectric's sandbox: start each test afresh.
        Field preferences = SharedPreferencesHelper.class.getDeclaredField("instances");
        preferences.setAccessible(true);
        // The static field is set to null.
        preferences.set(null, null);
        Field activities = ActivityManagerUtils.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(ActivityManagerUtils.getInstance())).clear();
        // The double-click guard is static too: start each test with no recent click.
        Field lastClick = ViewUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE so that now - lastClickTime cannot overflow: elapsedRealtime
        // minus it stays below Long.MAX_VALUE, and the first click is allowed.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The login reply of a seed user (project 101), as the screens read it. */
    public static NResult user(int id, int role, int pId, String name, String realname) {
        NResult u = new NResult();
        u.setUser_id(id);
        u.setRole_id(role);
        u.setPId(pId);
        // Every seed user is placed in project 101 with type 2; only role 1 gets showButton.
        u.setProjectid(101);
        u.setProType(2);
        u.setShowButton(role == 1);
        u.setUser_name(name);
        u.setUser_realname(realname);
        return u;
    }

    public static NResult admin() {
        return user(1, 1, 0, "admin", "张总");
    }

    /** Requests still running when a test ends are cancelled, so no answer reaches the next test. */
    @After
    public void cancelRequests() {
        for (Object call : running()) {
            // Calls are cancelled by their request tag.
            RetrofitClient.cancel(((Call) call).request().tag());
        }
    }

    /** The calls the app has sent and the server has not answered yet. */
    private static List<?> running() {
        try {
            Field calls = RetrofitClient.class.getDeclaredField("calls");
            calls.setAccessible(true);
            synchronized (RetrofitClient.class) {
                // A copy, made while holding RetrofitClient.class, so callers iterate a snapshot
                // while calls finish or get cancelled.
                return new ArrayList<>((List<?>) calls.get(null));
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failure fails the test instead of passing silently.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the steps while the stub server holds every answer back (its state stays locked), as on
     * a slow network: what the screens requested arrives only afterwards. Returns what they return.
     */
    protected <T> T beforeTheServerAnswers(Callable<T> steps) throws Exception {
        Field backend = ApiServer.class.getDeclaredField("backend");
        backend.setAccessible(true);
        // Steps must not wait for answers, e.g. with waitFor or waitForRequests: the server can't
        // answer while this lock is held, so they would time out.
        synchronized (backend.get(server)) {
            return steps.call();
        }
    }

    /** Waits until the server has answered every request sent so far. */
    protected static void waitForRequests() {
        waitFor(() -> running().isEmpty());
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    protected static void waitFor(BooleanSupplier condition) {
        // 15-second limit; the looper runs before every check, so even an already true condition
        // runs it once.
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
                // Short pause gives the server thread time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast counts; an earlier one with the same text left unreplaced
        // satisfies at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Whether the popup shown last is open and closes on a tap outside it or on back: it must have
     * been focusable and outside-touchable when it was shown, as its window's flags tell.
     */
    protected static boolean latestPopupClosable() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The flags are those the popup's window got when shown.
        int flags = ((WindowManager.LayoutParams) p.getContentView().getRootView().getLayoutParams()).flags;
        return p.isShowing() && (flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
                && (flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0;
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
        // Idling runs what the click posted before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every TextView under root whose text equals the given one. */
    protected static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        // Depth-first with the parent before its children, so the first match is the first in
        // layout order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }

    /** Taps the (first) view showing the text: its clickable parent if it is not clickable itself. */
    protected static void tap(View root, String text) {
        List<TextView> found = withText(root, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        View v = found.get(0);
        // Climbs to the nearest clickable ancestor; with none, the top of the tree is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<NumberPicker> pickers(View root) {
        List<NumberPicker> out = new ArrayList<>();
        // A NumberPicker's inner views are not searched.
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(pickers(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Turns the open option picker's columns to the given rows and presses 确定. */
    protected static void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            // Pickers are searched again for each column, so changes made by the previous listener
            // call are seen; column i is the i-th picker in tree order.
            NumberPicker p = pickers(root).get(i);
            int old = p.getValue();
            p.setValue(rows[i]);
            // setValue does not notify the listener, so it is called by hand with the old and new
            // rows.
            shadowOf(p).getOnValueChangeListener().onValueChange(p, old, rows[i]);
        }
        tap(root, "确定");
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pushes up (load more). */
    protected static void drag(View v, int dy) {
        // pending frames run first, so the view is measured and laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // A pull starts near the top; a push starts near the bottom, but at least y 400 so an
        // unmeasured view still leaves room.
        float y = dy > 0 ? 10 : Math.max(v.getHeight() - 10, 400);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps let the slop be crossed before the full distance, as a real finger
            // would.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // Example: with a 16 px slop and a 100 px trigger, dy must exceed 216 px for the release
        // to start a refresh.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
