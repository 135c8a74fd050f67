/*
 * Tests the regional manager's home screen and the screens it leads to. openHome starts the home
 * screen with the manager() reply, waits until both the order count label and the people list are
 * filled, and lays the screen out. The tests check the budget figures and their popups, and that
 * each entry starts the expected activity; each started intent is read with
 * getNextStartedActivity. They also cover logout, and a region data screen that switches person
 * and opens that person's orders.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.Administrator.IssueTicketsDetailActivity;
import com.caltazo.session.Administrator.RegionManageActivity;
import com.caltazo.session.AppTest;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData;
import com.caltazo.session.R;
import com.caltazo.session.RegionAdministrator.RegionAdminHomeActivity;
import com.caltazo.session.RegionAdministrator.RegionDataActivity;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RegionManagerTest extends AppTest {

    /**
     * These three fields are set by openHome and used by every test.
     */
    private RegionAdminHomeActivity home;
    private View root;
    private ListView people;

    private void openHome() {
        home = Robolectric.buildActivity(RegionAdminHomeActivity.class,
                intent(RegionAdminHomeActivity.class, manager())).setup().get();
        root = home.getWindow().getDecorView();
        people = root.findViewById(R.id.lv_manage_user);
        // Waits for the count label and the adapter together, so both the figures and the people
        // list are ready before any check; the layout then gives the list its child views.
        waitFor(() -> text(root, R.id.tv_admin_total_account_count).equals("15单") && people.getAdapter() != null);
        layout();
    }

    private static View popup() {
        // Asserts the popup is showing, so a popup that has been dismissed is never read.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    @Test
    public void homeShowsFiguresPeopleAndBudgetPopups() {
        openHome();
        assertEquals("李华东13800000002", text(root, R.id.tv_admin_project_name));
        // The total of 350000 is the base 300000 plus the added 50000 shown in the popup. Taking
        // off the 60000.00 that is locked leaves 290000.
        assertEquals("350000", text(root, R.id.tv_admin_total_account_actCost));
        assertEquals("60000.00", text(root, R.id.tv_admin_total_account_lockOrderPrice));
        assertEquals("290000", text(root, R.id.tv_admin_total_account_surplusPrice));
        click(root, R.id.ll_admin_total_account_actCost);
        assertTrue(latestPopupClosable());
        assertEquals("基础预算：300000.00", text(popup(), R.id.tv_foundation_budgetprice_tip));
        assertEquals("追加预算：50000.00", text(popup(), R.id.tv_foundation_addprice_tip));

        assertEquals(2, people.getChildCount());
        View first = people.getChildAt(0);
        assertEquals("赵晓明", text(first, R.id.tv_admin_manage_region));
        // The person's budget of 120000.00 is 100000 base plus 20000 added, as the popup below
        // shows, and the two amounts under it, 68000 and 52000, add up to that same figure.
        assertEquals("120000.00", text(first, R.id.tv_admin_manage_region_budgetPrice));
        assertEquals("68000.00", text(first, R.id.tv_admin_manage_region_wcPrice));
        assertEquals("52000.00", text(first, R.id.tv_admin_manage_region_wcNum));
        click(first, R.id.ll_admin_manage_region_budgetPrice);
        assertEquals("基础预算：100000.00", text(popup(), R.id.tv_foundation_budgetprice_tip));
        assertEquals("追加预算：20000.00", text(popup(), R.id.tv_foundation_addprice_tip));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        openHome();
        // ids and screens are matched by index. Each getNextStartedActivity call takes the intent
        // out of the queue, so every check sees only the activity started by its own click.
        int[] ids = {R.id.tv_admin_setting, R.id.ll_region_manage, R.id.rl_issue_ticket, R.id.rl_total_account_expend_order_list};
        Class<?>[] screens = {AdminSettingActivity.class, RegionManageActivity.class, IssueTicketsDetailActivity.class,
                TotalAccountOrderListActivity.class};
        Intent next = null;
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // After the loop, next holds the intent for the order list, which carries roleType 3.
        assertEquals(3, next.getIntExtra("roleType", 0));
        TotalAccountOrderListActivity list = Robolectric.buildActivity(TotalAccountOrderListActivity.class, next).setup().get();
        View lr = list.getWindow().getDecorView();
        // The list screen is built from the captured intent and is expected to show five order
        // rows. The first tab's label is read separately and is expected to show "(7)".
        waitFor(() -> ((ViewGroup) lr.findViewById(R.id.ll_all_order)).getChildCount() == 5);
        assertEquals("(7)", text(((com.google.android.material.tabs.TabLayout) lr.findViewById(R.id.tab_order_layout))
                .getTabAt(0).getCustomView(), R.id.tv_all_order_num));

        // Logging out starts the login screen and finishes the home screen.
        click(root, R.id.tv_admin_account_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void regionDataSwitchesPersonAndOpensTheirOrders() {
        openHome();
        // Tapping the first person's row opens the region data screen for that person.
        people.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RegionDataActivity.class.getName(), next.getComponent().getClassName());
        RegionDataActivity a = Robolectric.buildActivity(RegionDataActivity.class, next).setup().get();
        View r = a.getWindow().getDecorView();
        // Waits for that person's order count of 14, then checks 6 orders under review, 2 refunds
        // and the two budget entries.
        waitFor(() -> text(r, R.id.tv_region_manage_orderNum).equals("14"));
        assertEquals("赵晓明13900000004", text(r, R.id.tv_region_manage_name));
        assertEquals("6", text(r, R.id.tv_region_manage_orderAuditNum));
        assertEquals("2", text(r, R.id.tv_region_manage_orderRefundNum));
        assertEquals("52000.00", text(r, R.id.tv_region_manage_actCost));
        assertEquals(2, ((ViewGroup) r.findViewById(R.id.ll_budget_list)).getChildCount());

        // Switches the person with the second choice; the wait ends when the other person's order
        // count of 3 appears.
        click(r, R.id.iv_region_manage_change);
        pick(1);
        waitFor(() -> text(r, R.id.tv_region_manage_orderNum).equals("3"));
        assertEquals("钱小红13900000005", text(r, R.id.tv_region_manage_name));
        click(r, R.id.ll_region_manage_surplusPrice);
        assertTrue(latestPopupClosable());
        assertEquals("基础预算：80000.00", text(popup(), R.id.tv_foundation_budgetprice_tip));

        click(r, R.id.ll_region_manage_order);
        Intent orders = shadowOf(a).getNextStartedActivity();
        // The intent carries the switched person (user_id 5), not the person the screen first
        // opened with.
        assertEquals(5, ((ProjectData) orders.getSerializableExtra("projectData")).getUser_id());
        TotalAccountOrderListActivity list = Robolectric.buildActivity(TotalAccountOrderListActivity.class, orders).setup().get();
        View lr = list.getWindow().getDecorView();
        ViewGroup rows = lr.findViewById(R.id.ll_all_order);
        // That person has exactly one order, and it can be rejected.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("责任人：钱小红", text(rows.getChildAt(0), R.id.tv_res_order_item_personal));
        assertEquals(1, withText(rows.getChildAt(0), "驳回").size());
    }
}
