/*
 * Tests the newer admin home screen. The account tab shows the project budget summary, region
 * managers and their budget popups. The occupancy tab shows a day's figures, a five-label bar
 * chart and a per-period list for a day picked from the date picker or the play-date label. Entry
 * points must open their screens with the admin user (id 1) attached. A newer server version makes
 * the screen show a forced update dialog. assertOpens holds the shared click-and-check step.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltazo.session.Administrator.AdminHomeNewActivity;
import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.Administrator.IssueTicketsDetailActivity;
import com.caltazo.session.Administrator.ProjectDetailActivity;
import com.caltazo.session.Administrator.RegionAdminDataActivity;
import com.caltazo.session.Administrator.RegionManageActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getManageUserData.MangeUserData;
import com.caltazo.session.OccupancyRate.ActCostDetailActivity;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.caltazo.session.util.DensityUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class AdminHomeNewActivityTest extends AdminTest {

    @Test
    public void summaryManagersBudgetPopupAndOccupancyForAPickedDate() {
        AdminHomeNewActivity a = open(AdminHomeNewActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        waitForText(root, R.id.tv_admin_project_name, "流浪星球");
        // budget 1000000 of the project, less what the persons' live orders hold
        assertEquals("1000000", text(root, R.id.tv_admin_total_account_actCost));
        double locked = Double.parseDouble(text(root, R.id.tv_admin_total_account_lockOrderPrice));
        // The remaining budget is the whole budget minus the rounded locked amount. For example, a
        // locked "12345.60" rounds to 12346 and leaves 987654.
        assertEquals(1000000 - Math.round(locked), Long.parseLong(text(root, R.id.tv_admin_total_account_surplusPrice)));
        assertTrue(text(root, R.id.tv_admin_total_account_count).endsWith("单"));

        click(root, R.id.ll_admin_cc_unclick_tab);
        // Clicking this tab shows the refreshable account panel and hides the occupancy layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.swipe_refresh_admin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_occupancy_rate).getVisibility());
        View east = row((ListView) root.findViewById(R.id.lv_manage_user), 0);
        assertEquals("华东区", text(east, R.id.tv_admin_manage_region));
        assertEquals("区总：李华东", text(east, R.id.tv_admin_manage_region_name));
        // 350000.00 is the sum of the two figures the popup splits out below: 300000.00 base plus
        // 50000.00 added.
        assertEquals("350000.00", text(east, R.id.tv_admin_manage_region_budgetPrice));
        assertEquals("华北区", text(row((ListView) root.findViewById(R.id.lv_manage_user), 1), R.id.tv_admin_manage_region));
        click(east, R.id.ll_admin_manage_region_budgetPrice);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(latestPopupClosable());
        assertEquals("基础预算：300000.00", text(pop.getContentView(), R.id.tv_foundation_budgetprice_tip));
        assertEquals("追加预算：50000.00", text(pop.getContentView(), R.id.tv_foundation_addprice_tip));

        // occupancy opens on the latest day with figures, then the picker asks for the first day
        click(root, R.id.ll_admin_szl_click_tab);
        // The screen opens on yesterday, the latest day with figures. Picker entry 0 is the
        // earliest day, two days ago, whose total is 603.
        String first = LocalDate.now().minusDays(2).toString();
        waitForText(root, R.id.tv_occupancy_rate_home_new_searchTime, LocalDate.now().minusDays(1).toString());
        assertEquals("507", text(root, R.id.tv_occupancy_rate_home_new_totalroomNum));
        click(root, R.id.ll_occupancy_rate_home_new_time);
        pick(0);
        waitForText(root, R.id.tv_occupancy_rate_home_new_totalroomNum, "603");
        assertEquals(first, text(root, R.id.tv_occupancy_rate_home_new_searchTime));
        assertEquals("35.86%", text(root, R.id.tv_rate_home_allPlayNumScale));
        assertEquals("18.91%", text(root, R.id.tv_rate_home_emptyPlayScale));
        // y axis 640 .. 0 from the top; the bar is 603 of 640 of the four 30dp steps
        LinearLayout axis = root.findViewById(R.id.ll_occupancy_rate_home_barchart);
        // Five labels for four steps. The top label, 640, is the axis maximum and the bottom one
        // is 0.
        assertEquals(5, axis.getChildCount());
        assertEquals("640", text(axis.getChildAt(0), R.id.tv_rate_home_barchart_y));
        assertEquals("0", text(axis.getChildAt(4), R.id.tv_rate_home_barchart_y));
        assertEquals("603", text(root, R.id.tv_rate_home_barchart_allPlaynum));
        int span = DensityUtil.dip2px(a, 30) * 4;
        // 603 / 640 = 0.9421875, rounded here to 0.9422, times a four-step span. For a span of 120
        // px that is (int) 113.06 = 113.
        assertEquals((int) (span * 0.9422), root.findViewById(R.id.v_rate_home_barchart_allPlaynum).getLayoutParams().height);
        ListView days = root.findViewById(R.id.lv_admin_home_new_all_data);
        // The day list has five rows. The first is the morning period, with its own session count
        // and rates.
        assertEquals(5, days.getAdapter().getCount());
        View morning = row(days, 0);
        assertEquals("早场", text(morning, R.id.tv_day_data_item_date_type));
        assertEquals("93", text(morning, R.id.tv_day_data_item_session));
        assertEquals("17.98%", text(morning, R.id.tv_day_data_item_added));
        assertEquals("24.73%", text(morning, R.id.tv_day_data_item_empty));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        AdminHomeNewActivity a = open(AdminHomeNewActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        waitForText(root, R.id.tv_admin_project_name, "流浪星球");
        click(root, R.id.ll_admin_cc_unclick_tab);
        assertOpens(a, root, R.id.rl_issue_ticket, IssueTicketsDetailActivity.class);
        // Each default is the opposite of the expected value, so a missing extra fails the check:
        // false is expected from the account tab and true from the occupancy tab below.
        assertEquals(false, assertOpens(a, root, R.id.tv_admin_setting, AdminSettingActivity.class).getBooleanExtra("jumpFromShangzuolv", true));
        // -1 as a default means the extra must be present. The region screen gets roleType 0, the
        // cost detail projecttype 2, and the order list roleType 1.
        assertEquals(0, assertOpens(a, root, R.id.ll_region_manage, RegionManageActivity.class).getIntExtra("roleType", -1));
        assertEquals(2, assertOpens(a, root, R.id.rl_admin_total_account_actCost, ActCostDetailActivity.class).getIntExtra("projecttype", -1));
        assertEquals(1, assertOpens(a, root, R.id.rl_total_account_expend_order_list, TotalAccountOrderListActivity.class).getIntExtra("roleType", -1));
        // The second region row opens that region's data with its manager, uid 3, passed as
        // "manageDta".
        row((ListView) root.findViewById(R.id.lv_manage_user), 1).performClick();
        Intent region = next(a);
        assertEquals(RegionAdminDataActivity.class.getName(), region.getComponent().getClassName());
        assertEquals(3, ((MangeUserData) region.getSerializableExtra("manageDta")).getManageUid());

        click(root, R.id.ll_admin_szl_click_tab);
        // The total block appears only after the occupancy data loads, so the test waits for it
        // before clicking.
        waitFor(() -> root.findViewById(R.id.ll_occupancy_rate_home_new_totle_data).getVisibility() == View.VISIBLE);
        assertOpens(a, root, R.id.ll_occupancy_rate_home_new_totle_data, ProjectDetailActivity.class);
        assertEquals(true, assertOpens(a, root, R.id.tv_rate_home_new_setting, AdminSettingActivity.class).getBooleanExtra("jumpFromShangzuolv", false));
        click(root, R.id.tv_admin_account_logout);
        // Logging out opens the login screen and finishes the home screen.
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void playDateQueriesThatDayAndBackNeedsTwoPresses() {
        AdminHomeNewActivity a = open(AdminHomeNewActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        waitForText(root, R.id.tv_occupancy_rate_home_new_totalroomNum, "507");
        // Clicking the play-date label queries that date. It moves the screen from yesterday's
        // total of 507 to the day before, with 603.
        click(root, R.id.tv_occupancy_rate_home_new_dPlayTime);
        waitForText(root, R.id.tv_occupancy_rate_home_new_totalroomNum, "603");
        assertEquals(LocalDate.now().minusDays(2).toString(), text(root, R.id.tv_occupancy_rate_home_new_searchTime));

        a.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerAsksToUpdate() {
        // With 2.2.0 on the server, the dialog shows that version. Its cancel button is hidden, so
        // the update can't be skipped.
        server.setLatestVersion("2.2.0");
        AdminHomeNewActivity a = open(AdminHomeNewActivity.class, with(admin()));
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        View dialog = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("V2.2.0", text(dialog, R.id.tv_version_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_update_cancel).getVisibility());
    }

    /**
     * Clicks the view, checks that the next started intent targets the class and carries user 1 as
     * "userInfo", and returns the intent so callers can check further extras.
     */
    private static Intent assertOpens(AdminHomeNewActivity a, View root, int id, Class<?> cls) {
        click(root, id);
        Intent i = next(a);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(1, ((NResult) i.getSerializableExtra("userInfo")).getUser_id());
        return i;
    }
}
