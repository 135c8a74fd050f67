package com.caltazo.session.responsible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.junit.Before;
import org.robolectric.Robolectric;
import com.caltazo.session.view.ViewUtil;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the responsible-person screen tests. */
abstract class ResponsibleTestBase extends AppTest {

    @Before
    public void freshClickGuard() throws Exception {
        // the app's double-click guard is static: start each test with no recent click
        Field last = ViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The login reply of a seed user (the fields the screens read). */
    static NResult user(int id) {
        NResult u = new NResult();
        u.setUser_id(id);
        u.setProjectid(101);
        u.setProType(2);
        if (id == 1) {
            u.setRole_id(1);
            u.setUser_name("admin");
            u.setUser_realname("张总");
        } else {
            u.setRole_id(2);
            u.setPId(id == 6 ? 3 : 2);
            u.setUser_name("1390000000" + id);
            u.setUser_realname(id == 4 ? "赵晓明" : "");
        }
        return u;
    }

    static <T extends Activity> T open(Class<T> cls, int userId, Object... extras) {
        Intent intent = new Intent().putExtra("userInfo", user(userId));
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets a second tap pass the app's one-second double-click guard. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Every TextView under the view whose text equals the given one. */
    static List<TextView> find(View v, String text) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), text));
            }
        }
        return out;
    }

    static boolean has(View v, String text) {
        return !find(v, text).isEmpty();
    }

    /** Taps the (first) view showing the text: its clickable parent if it is not clickable itself. */
    static void tap(View root, String text) {
        List<TextView> found = find(root, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogRoot() {
        return dialog().getWindow().getDecorView();
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pushes up (load more). */
    static void drag(View v, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = dy > 0 ? 10 : Math.max(v.getHeight() - 10, 400);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
