/*
 * Helpers shared by the total-account screen tests. They provide a fixed region-manager login
 * reply and launch intents that carry a user under the "userInfo" extra. They also let
 * Robolectric's main looper run so views get laid out, and scroll a ScrollView once it is sized.
 */
package com.caltazo.session.total;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.robolectric.RuntimeEnvironment;

/** The region manager as the login reply gives him, and a few ways of acting on real views. */
final class Screens {
    private Screens() {
    }

    static NResult manager() {
        return AppTest.user(2, 3, 1, "13800000002", "李华东");
    }

    static Intent intent(Class<?> cls, NResult user) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("userInfo", user);
    }

    /** Lets the pending frames run, so views added since are measured and laid out. */
    static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Scrolls the scroll view to its top or bottom once it is laid out. */
    static void scroll(android.widget.ScrollView sv, boolean bottom) {
        layout();
        // A ScrollView clamps scrollTo to its range, so asking for the child's full height lands
        // on the bottom. layout() runs first because the child has zero height until it is
        // measured.
        sv.scrollTo(0, bottom ? sv.getChildAt(0).getHeight() : 0);
    }
}
