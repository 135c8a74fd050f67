/*
 * Checks the home screen of a responsible account: budget figures, the unread-message dot, the
 * budget breakdown popup, pull-to-refresh, logout, and the buttons that start the add-order,
 * history, search and settings screens. Started activities are only recorded, not launched. Each
 * click is therefore checked with getNextStartedActivity, which also takes the intent off the
 * queue, so each check sees only the latest click.
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleAddOrderActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMainActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderListActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResponsibleMainActivityTest extends ResponsibleTestBase {

    @Test
    public void figuresUnreadDotAndAddOrderGate() {
        ResponsibleMainActivity a = open(ResponsibleMainActivity.class, 4);
        View root = root(a);
        // The name label shows that the account data has loaded, so the figures next to it can be
        // read.
        waitFor(() -> text(root, R.id.tv_responsible_name).equals("责任人：赵晓明"));
        // budget 100000 + 20000 added; orders pending, optimising, done, to supplement or in refund review count
        assertEquals("账号：13900000004", text(root, R.id.tv_responsible_id));
        assertEquals("￥120000", text(root, R.id.tv_totle_pre_price));
        // Total budget is 100000 + 20000 = 120000. With 52000 locked, 68000 remains.
        assertEquals("￥52000.00", text(root, R.id.tv_real_lock_price));
        assertEquals("￥68000", text(root, R.id.tv_remain_pre_price));
        // 52000 / 120000 is about 43.3%, shown without decimals.
        assertEquals("43%", text(root, R.id.tv_proportion_price));
        // The dot comes from a separate answer, so the test waits for it on its own.
        waitFor(() -> root.findViewById(R.id.v_responsible_setting_msg_status).getVisibility() == View.VISIBLE);
        click(root, R.id.ll_totle_pre_price);
        assertTrue(latestPopupClosable());
        // The popup's content view is read directly, because it is not part of the activity's view
        // tree.
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("基础预算：100000.00", text(tip, R.id.tv_foundation_budgetprice_tip));
        assertEquals("追加预算：20000.00", text(tip, R.id.tv_foundation_addprice_tip));

        click(root, R.id.ll_responsible_main_order_add);
        // The add-order screen starts only after an asynchronous step. peekNextStartedActivity
        // waits without taking the intent off the queue.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResponsibleAddOrderActivity.class.getName(), next.getComponent().getClassName());
        // The signed-in user is passed on as the serializable NResult under "userInfo".
        assertEquals(4, ((NResult) next.getSerializableExtra("userInfo")).getUser_id());

        click(root, R.id.ll_responsible_main_his_order);
        assertEquals(ResponsibleOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.ll_responsible_main_search_order);
        assertEquals(ResponsibleOrderSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.tv_responsible_msg);
        assertEquals(AdminSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noUnreadMessageHidesTheDotAndPullRefreshReloads() {
        ResponsibleMainActivity a = open(ResponsibleMainActivity.class, 5);
        View root = root(a);
        waitFor(() -> text(root, R.id.tv_real_lock_price).equals("￥8000.00"));
        assertEquals(View.GONE, root.findViewById(R.id.v_responsible_setting_msg_status).getVisibility());
        assertEquals("10%", text(root, R.id.tv_proportion_price));

        // Blanking the label lets the wait below tell a fresh load apart from the first one.
        setText(root, R.id.tv_real_lock_price, "");
        // A positive drag distance pulls down, which reloads the figures.
        drag(root.findViewById(R.id.swipe_refresh), 400);
        waitFor(() -> text(root, R.id.tv_real_lock_price).equals("￥8000.00"));
    }

    @Test
    public void logoutOpensLogin() {
        ResponsibleMainActivity a = open(ResponsibleMainActivity.class, 4);
        click(root(a), R.id.tv_responsible_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout both starts the login screen and finishes this screen.
        assertTrue(a.isFinishing());
    }
}
