/*
 * Tests the lock-date settings screen, opened as the administrator. open builds the screen, waits
 * for an exact row count, and lays it out so the ListView has child views. shown then reads the
 * date label of each child. The tests delete a row, add a row, pick a date, save, and reopen to
 * check that the server kept the change. They also cover saving with nothing picked and a save
 * refused because a date still has running orders. Every date is computed relative to today.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.caltazo.session.AppTest;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.DateSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class DateSettingActivityTest extends AppTest {

    /**
     * Set by open and reused by the helpers; a second open replaces both fields.
     */
    private DateSettingActivity activity;
    private ListView list;

    private void open(int rows) {
        activity = Robolectric.buildActivity(DateSettingActivity.class,
                intent(DateSettingActivity.class, admin())).setup().get();
        list = activity.findViewById(R.id.lv_date_setting);
        // Waits for the adapter and the exact row count together. The layout afterwards is needed
        // because a ListView only has child views after a layout pass.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        layout();
    }

    private List<String> shown() {
        // Lays out first so the children match the adapter's latest data. Only rows that fit on
        // screen are children, so the result covers only the visible rows.
        layout();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), R.id.tv_date_setting_add));
        return out;
    }

    private void clickRow(int row, int id) {
        // The row index is a position among the ListView's children, not an adapter position.
        list.getChildAt(row).findViewById(id).performClick();
        layout();
    }

    private static String day(int offset) {
        // LocalDate.toString gives ISO yyyy-MM-dd. For example, day(3) is the date three days
        // after today in the test machine's zone.
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void addDeleteAndSaveAreSeenOnReopening() {
        open(8);
        assertEquals(day(3), shown().get(5));
        clickRow(5, R.id.iv_date_setting_add); // an unused date: delete
        assertEquals(7, shown().size());
        clickRow(0, R.id.iv_date_setting_add); // the first row: add a row to fill in
        // The list went from 8 rows to 7 and back to 8, so the new placeholder row is at index 7.
        assertEquals("请选择日期", shown().get(7));

        clickRow(7, R.id.rl_date_setting_add);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.now().plusDays(10);
        // DatePicker months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(day(10), shown().get(7));

        activity.findViewById(R.id.tv_date_setting_save).performClick();
        waitForToast("设置成功");
        assertTrue(activity.isFinishing());

        // On reopening, the list is back to 8 rows: the deleted day(3) is gone and the picked
        // day(10) is last.
        open(8);
        List<String> dates = shown();
        assertEquals(day(10), dates.get(7));
        assertTrue(!dates.contains(day(3)));
    }

    @Test
    public void withNoDateChosenSaveAsksForOne() {
        // With the server's lock dates emptied, the screen is expected to show a single
        // placeholder row.
        server.setLockDates();
        open(1);
        assertEquals("请选择日期", shown().get(0));
        activity.findViewById(R.id.tv_date_setting_save).performClick();
        // The save is refused with a toast that has the placeholder's text, and the screen stays
        // open.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aDateWithRunningOrdersCannotBeReplaced() {
        open(8);
        assertEquals(day(1), shown().get(3));
        clickRow(3, R.id.rl_date_setting_add);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.now().plusDays(20);
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(day(20), shown().get(3));
        clickRow(0, R.id.iv_date_setting_add); // a row left unpicked: dropped on saving
        activity.findViewById(R.id.tv_date_setting_save).performClick();
        // The save is refused and the toast names day(1), the date that was replaced. Of the 9
        // rows, the unpicked one is dropped, which leaves 8.
        waitForToast("日期" + day(1) + "已有进行中的订单，不能删除");
        assertTrue(!activity.isFinishing());
        assertEquals(8, shown().size());
    }
}
