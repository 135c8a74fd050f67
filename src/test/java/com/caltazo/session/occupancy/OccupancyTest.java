/*
 * Supplies the occupancy-rate screen tests with helpers that build intents, start activities and
 * read views under Robolectric, always signed in as the user that admin() returns. A test builds a
 * query row with item, opens a screen with open, and then reads it through text, row, count and
 * imageRes. Work posted to the main looper runs only when idle or press drains it, so checks that
 * follow a click must come after one of them. downloaded reads the file path out of a toast and
 * returns that file's contents.
 */
package com.caltazo.session.occupancy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

/** Shared helpers of the occupancy-rate screen tests (seed project 101, administrator). */
abstract class OccupancyTest extends AppTest {

    /**
     * Two days before the test run, as an ISO yyyy-MM-dd string. It is computed per test instance,
     * so it follows the clock.
     */
    final String FIRST_DAY = LocalDate.now().minusDays(2).toString();

    /** The query row the home screen hands on as "typeAndId" (ids and types as proSelInfo lists them). */
    static SerchItem item(int type) {
        // Id and type get the same value, so item(2) is the row whose id and type are both 2.
        SerchItem item = new SerchItem();
        item.setId(type);
        item.setType(type);
        return item;
    }

    static Intent intent(Class<?> screen, SerchItem typeAndId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("userInfo", admin());
        // A null row leaves the extra out, so a screen can be opened without a query row.
        if (typeAndId != null) intent.putExtra("typeAndId", typeAndId);
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, SerchItem typeAndId) {
        // setup() runs the activity through create, start, resume and visible, so the returned
        // activity is already laid out.
        return Robolectric.buildActivity(screen, intent(screen, typeAndId)).setup().get();
    }

    /** Opens the activity an intent started by another screen names, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent started) throws ClassNotFoundException {
        // The cast is unchecked. If T does not match the class the intent names, the
        // ClassCastException surfaces at the caller.
        Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog's button (its click reaches the listener through the main looper). */
    static void press(android.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without this, the listener would not have run yet when the caller checks its effect.
        idle();
    }

    static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** Row i of a list as its adapter builds it (with its own listeners). */
    static View row(View list, int i) {
        android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) list;
        // A null convertView makes the adapter build a fresh row on every call, so it reflects the
        // current data.
        return ((ListAdapter) av.getAdapter()).getView(i, null, av);
    }

    static int count(View list) {
        android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) list;
        // An adapter not yet set counts as zero rows instead of throwing.
        return av.getAdapter() == null ? 0 : av.getAdapter().getCount();
    }

    static int imageRes(View image) {
        // Gives the resource id the drawable was created from, which tests compare with R
        // constants.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for FileUtil's "saved" toast and returns the downloaded file's text. */
    static String downloaded() throws Exception {
        String prefix = "文件已保存到：";
        waitFor(() -> {
            CharSequence t = ShadowToast.getTextOfLatestToast();
            return t != null && t.toString().startsWith(prefix);
        });
        // Everything after the prefix is taken as the path. For a toast of "文件已保存到：/sdcard/a.csv",
        // the file read is /sdcard/a.csv.
        File f = new File(ShadowToast.getTextOfLatestToast().substring(prefix.length()));
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** The image the latest popup window shows. */
    static int popupImage() {
        return imageRes(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }
}
