/*
 * Tests the region manager data screen as the admin home opens it. The figures load from the
 * server, and the two budget rows open popups with the budget split. Switching manager through the
 * picker reloads every figure. The orders row then hands the shown manager's data to the order
 * list as a serialized extra.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltazo.session.Administrator.AdminHomeNewActivity;
import com.caltazo.session.Administrator.RegionAdminDataActivity;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RegionAdminDataActivityTest extends AdminTest {

    @Test
    public void managerOpenedFromTheHomeThenSwitchedAndTheirOrdersOpened() throws Exception {
        // opened as the admin home opens it, from the first manager's row
        AdminHomeNewActivity home = open(AdminHomeNewActivity.class, with(admin()));
        View homeRoot = home.getWindow().getDecorView();
        // The manager list sits under this tab. Tapping its first row starts the data screen, and
        // that intent is reused to build the screen itself.
        click(homeRoot, R.id.ll_admin_cc_unclick_tab);
        row((ListView) homeRoot.findViewById(R.id.lv_manage_user), 0).performClick();
        Intent intent = next(home);
        // Tapping the budget row before the figures arrive must not fail the later steps.
        RegionAdminDataActivity a = beforeTheServerAnswers(() -> {
            RegionAdminDataActivity opened = Robolectric.buildActivity(RegionAdminDataActivity.class, intent).setup().get();
            // the budget row tapped before the manager's figures arrive
            click(root(opened), R.id.ll_region_data_budgetPrice);
            return opened;
        });
        View root = a.getWindow().getDecorView();

        // The label joins the name and the phone with no separator. It appears only after the
        // server replies.
        waitForText(root, R.id.tv_region_manage_name, "李华东13800000002");
        assertEquals(350000, Double.parseDouble(text(root, R.id.tv_region_manage_budgetPrice)), 0);
        assertEquals("350000.00", text(root, R.id.tv_region_manage_budgetPrice));
        assertEquals("200000.00", text(root, R.id.tv_region_manage_userBudgetPrice));
        assertEquals("17", text(root, R.id.tv_region_manage_orderNum));
        assertEquals("7", text(root, R.id.tv_region_manage_orderAuditNum));
        assertEquals("2", text(root, R.id.tv_region_manage_orderRefundNum));
        double spent = Double.parseDouble(text(root, R.id.tv_region_manage_actCost));
        // The proportion is the actual cost divided by the 350000 budget, times 100, to two
        // decimals and followed by %. For example, a cost of 7000 would read "2.00%".
        assertEquals(String.format("%.2f", spent / 350000 * 100) + "%", text(root, R.id.tv_region_manage_proportion));
        // budget log, newest day first
        LinearLayout log = root.findViewById(R.id.ll_budget_list);
        // The budget log has one group per day, newest first. Inside the first group, the first
        // entry is the 50000.00 addition.
        assertEquals(2, log.getChildCount());
        View added = ((LinearLayout) log.getChildAt(0).findViewById(R.id.p_expend_list_item_d)).getChildAt(0);
        assertEquals("追加预算", text(added, R.id.tv_personal_detail_option_name));
        assertEquals("50000.00", text(added, R.id.tv_personal_detail_option_price));

        click(root, R.id.ll_region_data_budgetPrice);
        assertTrue(latestPopupClosable());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup splits the 350000.00 budget shown above into a 300000.00 base and a 50000.00
        // addition.
        assertEquals("基础预算：300000.00", text(pop.getContentView(), R.id.tv_foundation_budgetprice_tip));
        assertEquals("追加预算：50000.00", text(pop.getContentView(), R.id.tv_foundation_addprice_tip));
        click(root, R.id.ll_region_manage_userBudgetPrice);
        // The second budget row opens its own popup rather than reusing the first one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pop);

        click(root, R.id.iv_region_admin_manage_change);
        // pick(1) switches to the second manager. Name, budget, order count and log all reload:
        // 200000, 3 orders and one log day.
        pick(1);
        waitForText(root, R.id.tv_region_manage_name, "王华北13800000003");
        assertEquals(200000, Double.parseDouble(text(root, R.id.tv_region_manage_budgetPrice)), 0);
        assertEquals("3", text(root, R.id.tv_region_manage_orderNum));
        assertEquals(1, ((LinearLayout) root.findViewById(R.id.ll_budget_list)).getChildCount());

        click(root, R.id.ll_region_manage_order);
        Intent orders = next(a);
        assertEquals(TotalAccountOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen receives the manager shown now, id 3, and not the one the screen
        // opened with. roleType is 1.
        ProjectData who = (ProjectData) orders.getSerializableExtra("projectData");
        assertEquals(3, who.getUser_id());
        assertEquals("王华北", who.getUser_realname());
        assertEquals(1, orders.getIntExtra("roleType", -1));
    }
}
