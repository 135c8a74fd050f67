/*
 * Shared helpers for the admin screen tests. They open activities with a user attached, wait for
 * text, consume started intents, and read list rows once they have been laid out. They also reach
 * the server's state map by reflection for states no request can set. Every helper that waits
 * polls through waitFor from AppTest, so tests never assert on data the server has not delivered
 * yet.
 */
package com.caltazo.session.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.robolectric.Robolectric;

/** Shared steps of the administrator screen tests. */
abstract class AdminTest extends AppTest {

    /**
     * Builds an explicit intent for cls and copies any extras into it; null extras is allowed.
     * setup then drives the activity through create, start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The user is attached under the key "userInfo". All the tests pass their user through this
     * key.
     */
    static Intent with(NResult user) {
        return new Intent().putExtra("userInfo", user);
    }

    static void waitForText(View root, int id, String expected) {
        // expected goes on the left so that a null text fails the comparison instead of throwing.
        waitFor(() -> expected.equals(text(root, id)));
    }

    static Intent next(Activity a) {
        // The main looper is idled first so posted clicks and callbacks have run.
        // getNextStartedActivity then removes the intent and returns null when nothing was
        // started, which the tests rely on with assertNull.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Rows of a list once it has laid them out. */
    static View row(android.widget.AdapterView<?> list, int i) {
        // A ListView creates its child views only on layout, so the helper waits until index i
        // exists. getChildAt counts from the first visible row.
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /**
     * The stub server's state (the seed as changed so far), for the few states no request of the
     * app can make. Its classes come from another class loader: reach them through java.util.
     */
    @SuppressWarnings("unchecked")
    java.util.Map<String, Object> serverState() throws Exception {
        // The fields are read by the names backend and s. The map returned is the server's own
        // instance, so writes to it change the server's later replies.
        java.lang.reflect.Field b = server.getClass().getDeclaredField("backend");
        b.setAccessible(true);
        Object backend = b.get(server);
        java.lang.reflect.Field st = backend.getClass().getDeclaredField("s");
        st.setAccessible(true);
        return (java.util.Map<String, Object>) st.get(backend);
    }

    /** Takes every lock date off the project (the date setting always keeps one). */
    void clearLockDates() {
        // Delegates to the server helper without arguments, which leaves no lock dates at all.
        server.setLockDates();
    }
}
