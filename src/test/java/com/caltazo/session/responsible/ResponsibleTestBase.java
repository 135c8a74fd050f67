/*
 * Shared helpers for the responsible-person screen tests, built on AppTest. They turn a seed user
 * id into a login reply and start an activity with that reply as the "userInfo" extra, plus any
 * integer extras. They can also advance the main looper past the tap guard and reach the most
 * recently shown dialog.
 */
package com.caltazo.session.responsible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Shared steps of the responsible-person screen tests. */
abstract class ResponsibleTestBase extends AppTest {

    /** The login reply of a seed user: 1 is the administrator, 4 to 6 are responsible persons. */
    static NResult user(int id) {
        // Any id other than 1 gets a reply with 2 as its second argument. The third argument is 3
        // for id 6 and 2 otherwise, the fourth is the digits with the id appended, and only id 4
        // gets a name. For example, id 5 gives 2, 2, "13900000005", "".
        return id == 1 ? admin() : user(id, 2, id == 6 ? 3 : 2, "1390000000" + id, id == 4 ? "赵晓明" : "");
    }

    /**
     * Extras come in pairs: a String key at each even index and an Integer value at the next
     * index. An odd-length array throws ArrayIndexOutOfBoundsException, and a value that is not an
     * Integer throws ClassCastException.
     */
    static <T extends Activity> T open(Class<T> cls, int userId, Object... extras) {
        Intent intent = new Intent().putExtra("userInfo", user(userId));
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets a second tap pass the app's one-second double-click guard. */
    static void later() {
        // 1100 ms leaves a margin over the one-second guard. idleFor moves the paused main
        // looper's clock forward and runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static boolean has(View v, String text) {
        return !withText(v, text).isEmpty();
    }

    static Dialog dialog() {
        // If no dialog has been shown, this is null and dialogRoot throws.
        return ShadowDialog.getLatestDialog();
    }

    static View dialogRoot() {
        return dialog().getWindow().getDecorView();
    }
}
