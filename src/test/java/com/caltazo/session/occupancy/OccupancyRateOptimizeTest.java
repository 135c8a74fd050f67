/*
 * Tests the occupancy optimisation plan screen and the screens it opens: the lock-record list,
 * export of a single record, the budget detail timeline and export by date range. The fake backend
 * holds two lock records, one from three days ago and one from yesterday, and openPlan waits for
 * both before a test reads the list. Export relies on the storage permission, granted either
 * before opening or in answer to a request, and downloaded() then supplies the written CSV text.
 */
package com.caltazo.session.occupancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.caltazo.session.OccupancyRate.ActCostDetailActivity;
import com.caltazo.session.OccupancyRate.OccupancyRateOptimizeActivity;
import com.caltazo.session.OccupancyRate.TheRangeDownRateFileActivity;
import com.caltazo.session.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class OccupancyRateOptimizeTest extends OccupancyTest {

    /**
     * Yesterday and three days ago as ISO strings; the fake records are dated relative to the day
     * the test runs.
     */
    private final String T1 = LocalDate.now().minusDays(1).toString();
    private final String T3 = LocalDate.now().minusDays(3).toString();

    private OccupancyRateOptimizeActivity openPlan() {
        OccupancyRateOptimizeActivity plan = open(OccupancyRateOptimizeActivity.class, null);
        // The list fills in asynchronously, and two rows means both lock records are shown.
        waitFor(() -> count(plan.findViewById(R.id.lv_rate_optimize_data)) == 2);
        return plan;
    }

    @Test
    public void lockRecordsNewestFirst() {
        OccupancyRateOptimizeActivity plan = openPlan();
        View root = root(plan);
        assertEquals("290", text(root, R.id.tv_rate_optimize_allnum));
        assertEquals("70000", text(root, R.id.tv_rate_optimize_actCost));
        assertEquals("5700.00", text(root, R.id.tv_rate_optimize_lockmoney));
        assertEquals("114", text(root, R.id.tv_rate_optimize_locknum));
        // The empty placeholder stays hidden while records exist.
        assertEquals(View.GONE, plan.findViewById(R.id.ll_empty).getVisibility());

        View list = plan.findViewById(R.id.lv_rate_optimize_data);
        // Sorted newest first, so yesterday's record is index 0 and the one from three days ago is
        // index 1.
        View newest = row(list, 0);
        assertEquals("操作日期:" + T1, text(newest, R.id.tv_rate_optimize_dCreateTime));
        assertEquals("14:00-18:00", text(newest, R.id.tv_rate_optimize_item_hourSection));
        assertEquals("1800.00", text(newest, R.id.tv_rate_optimize_item_lockmoney));
        // A record holds one child view per locked slot; the older one has two, 18:00-21:00 and
        // 21:00-24:00.
        android.view.ViewGroup items = row(list, 1).findViewById(R.id.ll_rate_optimize_item_data);
        assertEquals(2, items.getChildCount());
        assertEquals("21:00-24:00", text(items.getChildAt(1), R.id.tv_rate_optimize_item_hourSection));
        assertEquals("30", text(items.getChildAt(1), R.id.tv_rate_optimize_item_locknum));
    }

    @Test
    public void exportOneRecordAsksForStorageThenDownloadsItAndMarksItDownloaded() throws Exception {
        OccupancyRateOptimizeActivity plan = openPlan();
        View list = plan.findViewById(R.id.lv_rate_optimize_data);
        // Before export the record shows the plain download icon; a successful export swaps it for
        // the downloaded one.
        assertEquals(R.mipmap.down_order_icon, imageRes(row(list, 1).findViewById(R.id.iv_rate_optimize_down)));

        row(list, 1).findViewById(R.id.iv_rate_optimize_down).performClick();
        waitFor(() -> shadowOf(plan).getLastRequestedPermission() != null);
        assertEquals(1, shadowOf(plan).getLastRequestedPermission().requestCode);
        // Granted before the result call so the resumed export can write.
        grantStorage();
        plan.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        String csv = downloaded();
        // The older record exported: 48 locked seats at 50 each give 2400.00, and its second slot
        // gives 30 × 50 = 1500.00.
        assertTrue(csv, csv.contains(T3 + "," + FIRST_DAY + ",18:00-21:00,120,48,2400.00"));
        assertTrue(csv, csv.contains("21:00-24:00,80,30,1500.00"));
        // Only the exported row changes its icon, while row 0 keeps the plain one.
        waitFor(() -> imageRes(row(list, 1).findViewById(R.id.iv_rate_optimize_down)) == R.mipmap.down_times_order_icon);
        assertEquals(R.mipmap.down_order_icon, imageRes(row(list, 0).findViewById(R.id.iv_rate_optimize_down)));
    }

    @Test
    public void budgetDetailShowsTheOccupancyBudgetTimeline() throws Exception {
        OccupancyRateOptimizeActivity plan = openPlan();
        click(root(plan), R.id.rl_rate_optimize_actCost);
        Intent next = shadowOf(plan).getNextStartedActivity();
        // projecttype 1 selects the occupancy budget, and follow starts the detail screen from
        // that Intent.
        assertEquals(1, next.getIntExtra("projecttype", 0));
        ActCostDetailActivity detail = follow(next);
        assertEquals("上座率预算明细", text(detail, R.id.tv_title));
        View list = detail.findViewById(R.id.lv_actcost_detail);
        waitFor(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("上座率追加预算", text(first, R.id.tv_self_pro_price_title));
        assertEquals("20000.00", text(first, R.id.tv_self_pro_price_cost));
        // In the timeline the first row hides the line above its dot and the last row hides the
        // line below, so lines only join dots.
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_self_pro_price_bluedot).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.v_self_pro_price_upline).getVisibility());
        View last = row(list, 1);
        assertEquals("上座率项目预算", text(last, R.id.tv_self_pro_price_title));
        // The project budget is the oldest entry, thirty days back, so it is listed last.
        assertEquals(LocalDate.now().minusDays(30) + " 10:00:00", text(last, R.id.tv_self_pro_price_time));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.v_self_pro_price_downline).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_empty).getVisibility());
    }

    private static void pickDate(View root, int row, LocalDate date) {
        click(root, row);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the minus one: March
        // gives 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming writes the date into the row's text, as checked right after.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void exportByRangeChecksDatesThenDownloads() throws Exception {
        grantStorage();
        OccupancyRateOptimizeActivity plan = openPlan();
        click(root(plan), R.id.tv_rate_optimize_down);
        TheRangeDownRateFileActivity range = follow(shadowOf(plan).getNextStartedActivity());
        View root = root(range);

        // Checks run in order: the operation date first, then the play date, each with its own
        // toast.
        click(root, R.id.tv_rate_file_down);
        assertEquals("请选择操作日期", ShadowToast.getTextOfLatestToast());
        pickDate(root, R.id.rl_range_createdate_select, LocalDate.now().minusDays(2));
        assertEquals(LocalDate.now().minusDays(2).toString(), text(root, R.id.tv_range_createdate_select));
        click(root, R.id.tv_rate_file_down);
        assertEquals("请选优化作日期", ShadowToast.getTextOfLatestToast());
        pickDate(root, R.id.rl_range_createdate_playdate, LocalDate.now());

        // No lock record was made that day: the server says so and nothing is exported.
        click(root, R.id.tv_rate_file_down);
        // Two days ago has no lock record, so the message names that day.
        waitForToast(LocalDate.now().minusDays(2) + "没有锁座记录");

        // That day's record locked seats of today's shows only, so another play date has none.
        pickDate(root, R.id.rl_range_createdate_select, LocalDate.now().minusDays(1));
        pickDate(root, R.id.rl_range_createdate_playdate, LocalDate.now().minusDays(2));
        click(root, R.id.tv_rate_file_down);
        waitForToast(T1 + "没有锁座记录");

        pickDate(root, R.id.rl_range_createdate_playdate, LocalDate.now());
        click(root, R.id.tv_rate_file_down);
        // A successful export finishes the range screen, and the wait uses that as its signal.
        waitFor(range::isFinishing);
        String csv = downloaded();
        // Yesterday's record, the first on the plan screen: 36 seats at 50 each give 1800.00.
        assertTrue(csv, csv.contains(T1 + "," + LocalDate.now() + ",14:00-18:00,90,36,1800.00"));
    }
}
