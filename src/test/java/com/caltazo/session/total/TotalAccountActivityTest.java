/*
 * Drives the total-account summary screen against the stub server with an administrator login. It
 * checks the figures, the period tabs and per-person popups, the dialog shown when no lock dates
 * exist, where each entry navigates, and logout. The screen fills in only after its requests
 * answer, so each check first waits for a value that marks the answer. Adapter swaps are detected
 * by comparing references.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltazo.session.AppTest;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.R;
import com.caltazo.session.SettingActivity;
import com.caltazo.session.TotalAccount.DateSettingActivity;
import com.caltazo.session.TotalAccount.ProjectExpendDetailActivity;
import com.caltazo.session.TotalAccount.ResponsibleManActivity;
import com.caltazo.session.TotalAccount.TotalAccountActivity;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TotalAccountActivityTest extends AppTest {

    /**
     * Launches the screen as the administrator and returns only once the order count reads 18, the
     * seeded total, so callers can read summary fields without waiting again.
     */
    private TotalAccountActivity open() {
        TotalAccountActivity a = Robolectric.buildActivity(TotalAccountActivity.class,
                intent(TotalAccountActivity.class, admin())).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_total_account_count).equals("18单"));
        return a;
    }

    /** The popup that a person's bar in the given group row opens. */
    private View personPopup(ListView lv, int row, int person) {
        // Rows exist only after the adapter is laid out, so wait until the requested row is there
        // before reading it.
        waitFor(() -> lv.getChildCount() > row);
        View chatRow = lv.getChildAt(row);
        ((android.view.ViewGroup) chatRow.findViewById(R.id.ll_chat_person)).getChildAt(person).performClick();
        // Robolectric keeps the popup shown most recently, so this is the one the click above
        // opened. A click that opens nothing would leave an older popup or null here.
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        assertTrue(latestPopupClosable());
        return p.getContentView();
    }

    @Test
    public void summaryPeriodTabsAndPersonPopup() {
        TotalAccountActivity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals("流浪星球", text(root, R.id.tv_project_name));
        assertEquals("¥932100", text(root, R.id.tv_total_account_surplusPrice));
        assertEquals("¥67900.00", text(root, R.id.tv_total_account_lockOrderPrice));
        assertEquals("¥1000000", text(root, R.id.tv_total_account_actCost));
        assertEquals("6%", text(root, R.id.tv_total_account_proportion));

        ListView lv = root.findViewById(R.id.lv_chart);
        // The default period shows two group rows; the first is the region asserted next.
        waitFor(() -> lv.getAdapter() != null && lv.getChildCount() == 2);
        assertEquals("华东区", text(lv.getChildAt(0), R.id.tv_chat_person_area));
        // For today, the first person of the first group has one order worth 3000.
        View pop = personPopup(lv, 0, 0);
        assertEquals("总订单量：1单", text(pop, R.id.tv_personal_order_account));
        assertEquals("下单金额：¥3000.00", text(pop, R.id.tv_personal_order_wcprice));

        // The screen sets a new adapter when a period's data arrives, so holding the old one lets
        // the wait below tell the new data apart from today's.
        android.widget.ListAdapter today = lv.getAdapter();
        // Index 3 is the whole-period tab: its underline shows and today's (index 0) hides at
        // once, before any data returns.
        click(root, R.id.ll_chart_index3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.v_chart_index3).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.v_chart_index0).getVisibility());
        waitFor(() -> lv.getAdapter() != today);
        View all = personPopup(lv, 0, 0);
        // Over the whole period the same person has 12 orders and 52000, against 1 order and 3000
        // for today. The second group's first person has 3.
        assertEquals("总订单量：12单", text(all, R.id.tv_personal_order_account));
        assertEquals("下单金额：¥52000.00", text(all, R.id.tv_personal_order_wcprice));
        assertEquals("总订单量：3单", text(personPopup(lv, 1, 0), R.id.tv_personal_order_account));

        // a pull to refresh shows today again, so 全部 can be chosen anew
        android.widget.ListAdapter whole = lv.getAdapter();
        // A downward drag (positive distance) on the refresh layout reloads the screen; the new
        // adapter marks that the reload finished.
        drag(root.findViewById(R.id.swipe_refresh), 400);
        waitFor(() -> lv.getAdapter() != whole);
        // The refresh puts the period back to today, shown by index 0's underline.
        assertEquals(View.VISIBLE, root.findViewById(R.id.v_chart_index0).getVisibility());
        click(root, R.id.ll_chart_index3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.v_chart_index3).getVisibility());
    }

    @Test
    public void noLockDatesAsksToSetThemAndOpensDateSetting() {
        // Clears every lock date on the stub server before launch, so the screen's first check
        // finds none.
        server.setLockDates();
        TotalAccountActivity a = Robolectric.buildActivity(TotalAccountActivity.class,
                intent(TotalAccountActivity.class, admin())).setup().get();
        // The dialog appears only after that check answers, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        assertEquals("使用前请先设置场次优化日期", text(dv, R.id.tv_option_title));
        // The cancel button is hidden, so confirming is the only way on from this dialog.
        assertEquals(View.GONE, dv.findViewById(R.id.tv_confirm_order_cancle).getVisibility());
        click(dv, R.id.tv_confirm_order_ok);
        // Confirming both starts the date-setting screen and dismisses the dialog.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DateSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!d.isShowing());
    }

    @Test
    public void eachEntryOpensItsScreenAndAllOrdersLoad() {
        TotalAccountActivity a = open();
        View root = a.getWindow().getDecorView();
        // ids and screens are parallel arrays: the entry at index i must open the activity at the
        // same index, so the two change together.
        int[] ids = {R.id.ll_total_personal_detail, R.id.ll_total_account_detail, R.id.tv_date_setting, R.id.ll_head_right,
                R.id.rl_total_account_expend_order_list};
        Class<?>[] screens = {ResponsibleManActivity.class, ProjectExpendDetailActivity.class, DateSettingActivity.class,
                SettingActivity.class, TotalAccountOrderListActivity.class};
        Intent next = null;
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            // Each call takes the next started intent off Robolectric's queue, so every click is
            // checked on its own. The last intent, for the order list, is kept for use below.
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every target gets the administrator's login reply intact under userInfo; user id 1
            // is the administrator's.
            assertEquals(1, ((com.caltazo.session.Model.ResponseModel.Login.NResult) next.getSerializableExtra("userInfo")).getUser_id());
        }
        // the all-orders list is handed the admin's role and loads the pending orders of every person
        TotalAccountOrderListActivity list = Robolectric.buildActivity(TotalAccountOrderListActivity.class, next).setup().get();
        View lr = list.getWindow().getDecorView();
        android.view.ViewGroup rows = lr.findViewById(R.id.ll_all_order);
        // Five rows is the first page of pending orders.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("责任人：钱小红", text(rows.getChildAt(0), R.id.tv_res_order_item_personal));

        // Logout starts the login screen and finishes this one. The activity clicked here is the
        // summary, not the list built above.
        click(root, R.id.tv_all_account_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
