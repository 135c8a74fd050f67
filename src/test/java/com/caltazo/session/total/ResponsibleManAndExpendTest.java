/*
 * Tests the administrator's person detail screen and the project expenditure screen, along with
 * the order list they open. Each of these screens has a chart view with a worker thread. To check
 * that the worker stops, the test takes the threads running the chart's inner classes before the
 * screen opens and again once it is up. Exactly one new thread must appear, and after the
 * controller destroys the activity each new thread must end within two seconds.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.ProjectExpendDetailActivity;
import com.caltazo.session.TotalAccount.ResponsibleManActivity;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.caltazo.session.view.CirclePercentView;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

public class ResponsibleManAndExpendTest extends AppTest {

    @Test
    public void personDetailSwitchesPersonAndOpensTheirOrders() throws InterruptedException {
        // Taken before the screen opens, so chart threads left over from earlier tests in the same
        // JVM are not counted.
        Set<Thread> earlier = chartThreads(TotalAccountCirclePercentView.class);
        ActivityController<ResponsibleManActivity> c = Robolectric.buildActivity(ResponsibleManActivity.class,
                intent(ResponsibleManActivity.class, admin())).setup();
        ResponsibleManActivity a = c.get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_personal_detail_name).equals("当前责任人：赵晓明"));
        // The figures add up: 68000 surplus plus 52000 locked equals the 100000.00 budget plus the
        // 20000.00 added, as shown in the log below.
        assertEquals("¥68000", text(root, R.id.tv_personal_detail_surplusPrice));
        assertEquals("¥100000.00", text(root, R.id.tv_personal_detail_budgetPrice));
        assertEquals("¥52000.00", text(root, R.id.tv_personal_detail_lockOrderPrice));
        assertEquals("12单", text(root, R.id.tv_personal_detail_count));
        ViewGroup log = root.findViewById(R.id.ll_resp_man_list);
        assertEquals(2, log.getChildCount());
        assertEquals("追加预算", text(log.getChildAt(0), R.id.tv_personal_detail_option_name));
        assertEquals("¥20000.00", text(log.getChildAt(0), R.id.tv_personal_detail_option_price));

        // Choosing the second person reloads the figures; the wait ends when that person's count
        // of 3 orders appears.
        click(root, R.id.iv_personal_detail_name_toggle);
        pick(1);
        waitFor(() -> text(root, R.id.tv_personal_detail_count).equals("3单"));
        assertEquals("当前责任人：钱小红", text(root, R.id.tv_personal_detail_name));
        assertEquals("¥8000.00", text(root, R.id.tv_personal_detail_lockOrderPrice));

        click(root, R.id.rl_total_account_expend_order);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TotalAccountOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The order list receives the switched person, user_id 5.
        assertEquals(5, ((ProjectData) next.getSerializableExtra("projectData")).getUser_id());

        // the list shows that one person's orders, as the person sees them (edit / delete)
        TotalAccountOrderListActivity list = Robolectric.buildActivity(TotalAccountOrderListActivity.class, next).setup().get();
        View lr = list.getWindow().getDecorView();
        ViewGroup rows = lr.findViewById(R.id.ll_all_order);
        TabLayout tabs = lr.findViewById(R.id.tab_order_layout);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("钱小红", text(lr, R.id.tv_all_order_pesonnal));
        assertEquals("广州飞扬影城(天河城店)", text(rows.getChildAt(0), R.id.tv_res_order_item_cinema));
        // The fourth tab counts this person's single order.
        assertEquals("(1)", text(tabs.getTabAt(3).getCustomView(), R.id.tv_all_order_num));
        ((View) withText(rows.getChildAt(0), "删除").get(0).getParent()).performClick();
        // The delete asks for confirmation in the latest dialog before anything happens.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要删除订单吗？", text(dialog, R.id.tv_option_title));
        click(dialog, R.id.tv_confirm_order_ok);
        // Once the first tab's count reaches "(0)", the empty view replaces the rows.
        waitFor(() -> text(tabs.getTabAt(0).getCustomView(), R.id.tv_all_order_num).equals("(0)"));
        assertEquals(View.VISIBLE, lr.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        // the chart's worker ends with the screen
        Set<Thread> chart = chartThreads(TotalAccountCirclePercentView.class);
        // Removing the earlier set leaves only the thread this screen started.
        chart.removeAll(earlier);
        assertEquals(1, chart.size());
        // Destroying goes through pause and stop first, in lifecycle order.
        c.pause().stop().destroy();
        assertEnded(chart);
    }

    @Test
    public void tapsBeforeTheFirstReplyDoNothing() throws Exception {
        // While beforeTheServerAnswers runs this body, the switch and the orders entry must
        // neither show a dialog nor start an activity.
        beforeTheServerAnswers(() -> {
            ResponsibleManActivity a = Robolectric.buildActivity(ResponsibleManActivity.class,
                    intent(ResponsibleManActivity.class, admin())).setup().get();
            click(root(a), R.id.iv_personal_detail_name_toggle);
            click(root(a), R.id.rl_total_account_expend_order);
            assertEquals(null, ShadowDialog.getLatestDialog());
            assertEquals(null, shadowOf(a).getNextStartedActivity());
            return null;
        });
    }

    @Test
    public void projectExpenditureByDay() throws InterruptedException {
        Set<Thread> earlier = chartThreads(CirclePercentView.class);
        ActivityController<ProjectExpendDetailActivity> c = Robolectric.buildActivity(ProjectExpendDetailActivity.class,
                intent(ProjectExpendDetailActivity.class, admin())).setup();
        ProjectExpendDetailActivity a = c.get();
        View root = a.getWindow().getDecorView();
        // Waits for 67900.00 spent. The budget of 1000000 minus that leaves 932100, and 6.79% is
        // expected to show as "6%".
        waitFor(() -> text(root, R.id.tv_account_expend_wcPrice).equals("¥67900.00"));
        assertEquals("¥1000000", text(root, R.id.tv_account_expend_actCost));
        assertEquals("¥932100", text(root, R.id.tv_account_expend_surplusPrice));
        assertEquals("6%", text(root, R.id.tv_account_expend_proportion));
        assertEquals("当前场次优化已花费 ￥67900.00", text(root, R.id.tv_account_expend_hfPrice));
        ViewGroup days = root.findViewById(R.id.ll_p_expend_list);
        // Ten days are listed, and the first is today.
        assertEquals(10, days.getChildCount());
        View today = days.getChildAt(0);
        assertEquals(LocalDate.now().toString(), text(today, R.id.tv_personal_detail_date));
        ViewGroup items = today.findViewById(R.id.p_expend_list_item_d);
        // Today has two items; the first one is an order still waiting for review.
        assertEquals(2, items.getChildCount());
        assertEquals("钱小红 广州飞扬影城(天河城店)", text(items.getChildAt(0), R.id.tv_project_expend_title));
        assertEquals("¥2000.00（待审核）", text(items.getChildAt(0), R.id.tv_project_expend_content));
        // the chart's worker ends with the screen
        Set<Thread> chart = chartThreads(CirclePercentView.class);
        chart.removeAll(earlier);
        assertEquals(1, chart.size());
        c.pause().stop().destroy();
        assertEnded(chart);
    }

    /** The live threads running code of the chart view class (its progress worker). */
    private static Set<Thread> chartThreads(Class<?> view) {
        // A thread is collected if any frame of its stack is in a nested or anonymous class of the
        // view, that is, a class name starting with the view's name followed by "$". A thread
        // whose frames are only in the outer class does not match. The set keeps a thread once
        // even when several of its frames match.
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((t, stack) -> {
            for (StackTraceElement f : stack) {
                if (f.getClassName().startsWith(view.getName() + "$")) threads.add(t);
            }
        });
        return threads;
    }

    private static void assertEnded(Set<Thread> threads) throws InterruptedException {
        for (Thread t : threads) {
            // Waits at most two seconds for each thread; one still alive after that fails the
            // test.
            t.join(2000);
            assertFalse(t.isAlive());
        }
    }
}
