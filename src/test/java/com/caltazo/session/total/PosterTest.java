/*
 * Tests the poster make and poster detail screens as responsible user 4, for a given order lockid.
 * Making a poster needs a title, then a date and time from the pickers, then a confirmation panel.
 * The test checks the generation request in the NetUtil log and then opens the detail screen for
 * the same order. Saving works in two steps: the first click asks for the storage permission and
 * writes nothing, and once the grant is delivered one JPEG appears in the public Pictures
 * directory.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.caltazo.session.AppTest;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.PosterDetailActivity;
import com.caltazo.session.TotalAccount.PosterMakeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

public class PosterTest extends AppTest {

    private static Intent poster(Class<?> cls, int lockid) {
        // Both lockid and uid are put as int extras next to the login reply.
        return intent(cls, user(4, 2, 2, "13900000004", "赵晓明")).putExtra("lockid", lockid).putExtra("uid", 4);
    }

    private static File[] saved() {
        // Counts only files whose name starts with "分享海报" and ends with ".jpg". listFiles returns
        // null when the directory does not exist, and that case is turned into an empty array.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("分享海报") && name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /** Save without the storage permission asks for it; granting it saves the screen as an image. */
    private static void saveWithPermission(Activity a, int saveId) {
        layout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the repeat-click guard
        click(a.getWindow().getDecorView(), saveId);
        // The request must use code 1, because the same code is passed to
        // onRequestPermissionsResult below.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(0, saved().length);
        // Robolectric records the permission request but never answers it. So the test grants the
        // permission on the shadow application first and then calls the callback itself with a
        // granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("图片已保存到相册");
        assertEquals(1, saved().length);
        // The saved image must not be empty.
        assertTrue(saved()[0].length() > 0);
    }

    @Test
    public void makeAPosterNeedsATitleThenGeneratesAndSaves() {
        PosterMakeActivity a = Robolectric.buildActivity(PosterMakeActivity.class, poster(PosterMakeActivity.class, 1010)).setup().get();
        View root = a.getWindow().getDecorView();
        click(root, R.id.tv_poster_make);
        // With no title, the tap only shows a toast and the confirmation panel stays GONE.
        assertEquals("请填写送票标题", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.ll_poster_make_dialog).getVisibility());

        setText(root, R.id.et_poster_make_title, "周末送票");
        click(root, R.id.ll_poster_make_date_select);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate end = LocalDate.now().plusDays(3);
        // The month is zero-based here as well; the end date is three days from today.
        date.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(root, R.id.ll_poster_make_time_select);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 24-hour time. The label is expected to show zero-padded minutes, so 18 and 5 become
        // "18:05".
        time.updateTime(18, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(end.toString(), text(root, R.id.tv_poster_make_date_select));
        assertEquals("18:05", text(root, R.id.tv_poster_make_time_select));

        click(root, R.id.tv_poster_make);
        // Each tap on the make button shows the panel and makes the info area INVISIBLE. Cancel
        // brings the info area back, and the third tap plus select sends the request.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_poster_make_dialog).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.ll_poster_make_info).getVisibility());
        click(root, R.id.bt_poster_make_cacel);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_poster_make_info).getVisibility());
        click(root, R.id.tv_poster_make);
        click(root, R.id.bt_poster_make_select);
        // Waits for the info block to become GONE before reading the log. The request must carry
        // endTime as the picked date, a space and the picked time, e.g. end + " 18:05".
        waitFor(() -> root.findViewById(R.id.rl_poster_make_info).getVisibility() == View.GONE);
        assertTrue(ShadowLog.getLogsForTag("NetUtil").stream().anyMatch(l -> l.msg.contains("generateSpShareImage")
                && l.msg.contains("\"endTime\":\"" + end + " 18:05\"")));

        saveWithPermission(a, R.id.tv_poster_make_save);

        // the server now has the poster: its detail opens
        PosterDetailActivity d = Robolectric.buildActivity(PosterDetailActivity.class, poster(PosterDetailActivity.class, 1010)).setup().get();
        View dr = d.getWindow().getDecorView();
        // Now that a poster exists for order 1010, its detail screen loads, with a total of 60.
        waitFor(() -> text(dr, R.id.tv_poster_detail_sum).equals("60"));
        assertEquals("广州飞扬影城(天河城店)", text(dr, R.id.tv_poster_detail_film));
    }

    @Test
    public void posterDetailShowsTheTicketsAndSaves() {
        PosterDetailActivity a = Robolectric.buildActivity(PosterDetailActivity.class, poster(PosterDetailActivity.class, 1009)).setup().get();
        View root = a.getWindow().getDecorView();
        // The figures for order 1009 add up: 35 received plus 125 remaining makes 160.
        waitFor(() -> text(root, R.id.tv_poster_detail_sum).equals("160"));
        assertEquals("35", text(root, R.id.tv_poster_detail_recieve));
        assertEquals("125", text(root, R.id.tv_poster_detail_remain));
        assertEquals("北京耀莱成龙影城(五棵松店)", text(root, R.id.tv_poster_detail_film));
        // The expected date is yesterday, computed against the test clock.
        assertEquals("日期：" + LocalDate.now().minusDays(1), text(root, R.id.tv_poster_detail_date));
        assertEquals("场次：19:00-21:00,21:30-23:30", text(root, R.id.tv_poster_detail_session));
        saveWithPermission(a, R.id.tv_poster_detail_save);
    }

    @Test
    public void anOrderWithoutAPosterHasNoDetail() {
        PosterDetailActivity a = Robolectric.buildActivity(PosterDetailActivity.class, poster(PosterDetailActivity.class, 1010)).setup().get();
        // Without the poster made in the first test, order 1010 has none, so only a toast appears
        // and the total label stays empty.
        waitForToast("该订单尚未制作海报");
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_poster_detail_sum));
    }
}
