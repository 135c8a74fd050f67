package com.caltazo.session.total;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The seed users as the login reply gives them, and a few ways of acting on real views. */
final class Screens {
    private Screens() {
    }

    static NResult user(int id, int role, int pId, String name, String realname) {
        NResult u = new NResult();
        u.setUser_id(id);
        u.setRole_id(role);
        u.setPId(pId);
        u.setProjectid(101);
        u.setProType(2);
        u.setUser_name(name);
        u.setUser_realname(realname);
        return u;
    }

    static NResult admin() {
        return user(1, 1, 0, "admin", "张总");
    }

    static NResult manager() {
        return user(2, 3, 1, "13800000002", "李华东");
    }

    static Intent intent(Class<?> cls, NResult user) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("userInfo", user);
    }

    /** Every TextView under root whose text equals the given one. */
    static List<View> withText(View root, String text) {
        List<View> out = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(withText(g.getChildAt(i), text));
        }
        return out;
    }

    static List<NumberPicker> pickers(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(pickers(g.getChildAt(i)));
        }
        return out;
    }

    /** Turns the open option picker's columns to the given rows and presses 确定. */
    static void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            NumberPicker p = pickers(root).get(i);
            int old = p.getValue();
            p.setValue(rows[i]);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, old, rows[i]);
        }
        withText(root, "确定").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the pending frames run, so views added since are measured and laid out. */
    static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Scrolls the scroll view to its top or bottom once it is laid out. */
    static void scroll(android.widget.ScrollView sv, boolean bottom) {
        layout();
        sv.scrollTo(0, bottom ? sv.getChildAt(0).getHeight() : 0);
    }

    /** A finger drag on the refresh layout: down (dy > 0) pulls to refresh, up pushes to load more. */
    static void drag(View swipe, int dy) {
        layout();
        float x = 10, y = dy > 0 ? 10 : swipe.getHeight() - 10;
        long t = 0;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
