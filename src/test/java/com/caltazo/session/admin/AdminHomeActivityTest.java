/*
 * Tests the older admin home screen, opened through AdminTest's helpers with the admin user. The
 * occupancy panel loads totals, query rows and tip links, and each query row must open the screen
 * for its row type with a SerchItem of that type. The account panel shows regions and budget
 * popups. A second test removes the project's lock dates and expects the screen to send the user
 * to date setting. assertRoutes holds the shared click-and-check step.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltazo.session.Administrator.AdminHomeActivity;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.OccupancyRate.CitySelectActivivty;
import com.caltazo.session.OccupancyRate.OccupancyRateOptimizeActivity;
import com.caltazo.session.OccupancyRate.TheFirstDayDataActivity;
import com.caltazo.session.OccupancyRate.ThePrimeTimeDataActivity;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.DateSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

public class AdminHomeActivityTest extends AdminTest {

    @Test
    public void bothPanelsAndQueryRowsRoutedByType() {
        AdminHomeActivity a = open(AdminHomeActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        // occupancy panel: all sessions of both days, and the two lock records' three items
        waitForText(root, R.id.tv_rate_allnum, "1110");
        assertEquals("流浪星球", text(root, R.id.tv_rate_sMovieName));
        assertEquals("5700.00", text(root, R.id.tv_rate_lockmoney));
        assertEquals("114", text(root, R.id.tv_rate_locknum));
        // The label is built from today's date, so the stub data has to be dated relative to the
        // current day.
        assertEquals("数据更新至" + LocalDate.now() + " 08:00:00", text(root, R.id.tv_rate_time));

        ListView rows = root.findViewById(R.id.lv_rate_home);
        // Four query rows, types 1 to 4 in order. The second and fourth both open
        // ThePrimeTimeDataActivity and differ only in the type they pass.
        assertEquals(4, rows.getAdapter().getCount());
        assertRoutes(a, row(rows, 0), TheFirstDayDataActivity.class, 1);
        assertRoutes(a, row(rows, 1), ThePrimeTimeDataActivity.class, 2);
        // no cities set yet: the third row asks to set them first
        assertEquals("去设置", text(row(rows, 2), R.id.tv_rate_home_list_item_serach));
        assertRoutes(a, row(rows, 2), CitySelectActivivty.class, 3);
        assertRoutes(a, row(rows, 3), ThePrimeTimeDataActivity.class, 4);
        click(root, R.id.ll_occupancy_rate_total_mount);
        assertEquals(OccupancyRateOptimizeActivity.class.getName(), next(a).getComponent().getClassName());

        TextView tip = root.findViewById(R.id.tv_home_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_crcode_dialog).getVisibility());
        click(root, R.id.iv_cr_code_close);
        assertEquals(View.GONE, root.findViewById(R.id.rl_crcode_dialog).getVisibility());

        // account panel
        click(root, R.id.ll_admin_cc_unclick_tab);
        // Switching to the account tab hides the occupancy layout. Its data then loads, so the
        // panel is awaited by its project name.
        assertEquals(View.GONE, root.findViewById(R.id.layout_occupancy_rate).getVisibility());
        waitForText(root, R.id.tv_admin_project_name, "流浪星球");
        assertEquals("1000000", text(root, R.id.tv_admin_total_account_actCost));
        View north = row((ListView) root.findViewById(R.id.lv_manage_user), 1);
        assertEquals("区总：王华北", text(north, R.id.tv_admin_manage_region_name));
        assertEquals("200000.00", text(north, R.id.tv_admin_manage_region_budgetPrice));
        click(north, R.id.ll_admin_manage_region_budgetPrice);
        assertTrue(latestPopupClosable());
    }

    @Test
    public void projectWithoutLockDatesIsSentToSetThem() throws Exception {
        clearLockDates();
        AdminHomeActivity a = open(AdminHomeActivity.class, with(admin()));
        // The dialog comes after the project data loads, so the test waits for it to be showing
        // rather than checking right away.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        View dialog = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("使用前请先设置场次优化日期", text(dialog, R.id.tv_option_title));
        // The cancel button is hidden, so setting the dates is the only way forward.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_confirm_order_cancle).getVisibility());
        click(dialog, R.id.tv_confirm_order_ok);
        Intent i = next(a);
        assertEquals(DateSettingActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.hasExtra("userInfo"));
    }

    /**
     * Clicks the row's search label, takes the next intent started by the activity and checks both
     * its target class and the type in its "typeAndId" extra.
     */
    private static void assertRoutes(AdminHomeActivity a, View row, Class<?> cls, int type) {
        click(row, R.id.tv_rate_home_list_item_serach);
        Intent i = next(a);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(type, ((SerchItem) i.getSerializableExtra("typeAndId")).getType());
    }
}
