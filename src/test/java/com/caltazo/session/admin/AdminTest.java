package com.caltazo.session.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the administrator screen tests. */
abstract class AdminTest extends AppTest {

    /** The login reply of a seed user (project 101). */
    static NResult user(int id, int role, int pId, String name, String realname) {
        NResult u = new NResult();
        u.setUser_id(id);
        u.setRole_id(role);
        u.setPId(pId);
        u.setProjectid(101);
        u.setProType(2);
        u.setShowButton(role == 1);
        u.setUser_name(name);
        u.setUser_realname(realname);
        return u;
    }

    static NResult admin() {
        return user(1, 1, 0, "admin", "张总");
    }

    static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent with(NResult user) {
        return new Intent().putExtra("userInfo", user);
    }

    static void waitForText(View root, int id, String expected) {
        waitFor(() -> expected.equals(text(root, id)));
    }

    static Intent next(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Chooses row index in the single-column option picker that is showing, then confirms. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker p = find(d.getWindow().getDecorView(), NumberPicker.class);
        int old = p.getValue();
        p.setValue(index);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, index);
        clickText(d.getWindow().getDecorView(), "确定");
    }

    /** Rows of a list once it has laid them out. */
    static View row(android.widget.AdapterView<?> list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    static void clickText(View root, String label) {
        View v = findText(root, label);
        if (v == null) throw new AssertionError("no view shows " + label);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                V f = find(g.getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The stub server's state (the seed as changed so far), for the few states no request of the
     * app can make. Its classes come from another class loader: reach them through java.util.
     */
    @SuppressWarnings("unchecked")
    java.util.Map<String, Object> serverState() throws Exception {
        java.lang.reflect.Field b = server.getClass().getDeclaredField("backend");
        b.setAccessible(true);
        Object backend = b.get(server);
        java.lang.reflect.Field st = backend.getClass().getDeclaredField("s");
        st.setAccessible(true);
        return (java.util.Map<String, Object>) st.get(backend);
    }

    /** Takes every lock date off the project (the date setting always keeps one). */
    void clearLockDates() throws Exception {
        ((java.util.List<?>) ((java.util.Map<?, ?>) serverState().get("project")).get("lockDates")).clear();
    }
}
