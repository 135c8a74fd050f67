/*
 * Tests for the administrator settings screen: where each row leads, which rows each kind of user
 * sees, and the server round trips for WeChat binding and account cancellation. Each test opens
 * the screen with a user, taps rows, and checks the next started intent or a toast. Replies that
 * come from the server are awaited by polling with waitFor before anything is asserted. One case
 * changes the server's live state through serverState, because that state cannot be reached
 * through the app's own requests.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.caltazo.session.AboutActivity;
import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.Administrator.PswModifyActivity;
import com.caltazo.session.ApplyForLogoutAccountActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.R;
import com.caltazo.session.SetCancellationExamineActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMsgActivity;
import com.caltazo.session.TotalAccount.DateSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdminSettingActivityTest extends AdminTest {

    @Test
    public void passwordAndLockDatesForTheAdministrator() {
        // The admin sees the password, lock-date and about rows, and each one starts its own
        // activity. next consumes the started intent, so each tap is checked against a fresh one.
        AdminSettingActivity a = open(AdminSettingActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        click(root, R.id.rl_psw_modify);
        assertEquals(PswModifyActivity.class.getName(), next(a).getComponent().getClassName());
        click(root, R.id.rl_admin_setting_order_date_setting);
        assertEquals(DateSettingActivity.class.getName(), next(a).getComponent().getClassName());
        click(root, R.id.rl_about);
        assertEquals(AboutActivity.class.getName(), next(a).getComponent().getClassName());
        // The notification row's label and target are checked. Tapping it opens the system
        // notification settings for the app, an action intent rather than a component.
        assertEquals("去关闭", text(root, R.id.tv_msg_open_setting));
        click(root, R.id.ll_msg_open_setting);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next(a).getAction());
    }

    @Test
    public void messagesForAResponsiblePersonNothingForARegionManager() {
        // For this user the order-date row is relabelled as messages and leads to the message list
        // instead of the date setting.
        NResult person = user(4, 2, 2, "13900000004", "赵晓明");
        AdminSettingActivity a = open(AdminSettingActivity.class, with(person));
        View root = a.getWindow().getDecorView();
        assertEquals("消息", text(root, R.id.tv_admin_setting_order_date_setting));
        // two of the person's messages are unread
        waitFor(() -> root.findViewById(R.id.v_responsible_msg_status).getVisibility() == View.VISIBLE);
        click(root, R.id.rl_admin_setting_order_date_setting);
        assertEquals(ResponsibleMsgActivity.class.getName(), next(a).getComponent().getClassName());

        // A second kind of user gets no row at all. An admin opened with the jumpFromShangzuolv
        // extra also gets none, so the row depends on the extra and not only on the user.
        AdminSettingActivity m = open(AdminSettingActivity.class, with(user(2, 3, 1, "13800000002", "李华东")));
        assertEquals(View.GONE, m.findViewById(R.id.rl_admin_setting_order_date_setting).getVisibility());
        AdminSettingActivity rate = open(AdminSettingActivity.class, with(admin()).putExtra("jumpFromShangzuolv", true));
        assertEquals(View.GONE, rate.findViewById(R.id.rl_admin_setting_order_date_setting).getVisibility());
    }

    @Test
    public void unbindWeChatOnTheServerThenBindingGoesThroughLogin() {
        AdminSettingActivity a = open(AdminSettingActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        // The bound state comes from the server, so the label is awaited before the row is tapped.
        waitForText(root, R.id.tv_admin_setting_weixin_bind, "已绑定");
        click(root, R.id.rl_admin_setting_weixin_bind);
        // Confirming in the unbind dialog sends the request. Only after the success toast does the
        // label flip to the unbound text.
        click(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_unbind_weixin_ok);
        waitForToast("解绑成功");
        waitForText(root, R.id.tv_admin_setting_weixin_bind, "未绑定");

        // While unbound, the same row opens the bind dialog. Confirming it sends the user to
        // LoginActivity with clickBack set, so binding is never done in place.
        click(root, R.id.rl_admin_setting_weixin_bind);
        click(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_bind_weixin_ok);
        Intent login = next(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("clickBack", false));
    }

    @Test
    public void cancelAccountAsksTheServerFirst() throws Exception {
        AdminSettingActivity a = open(AdminSettingActivity.class, with(admin()));
        click(a.getWindow().getDecorView(), R.id.rl_logout_account);
        // The next screen starts only after the server replies. peekNextStartedActivity waits
        // without consuming the intent, so next can still read it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ApplyForLogoutAccountActivity.class.getName(), next(a).getComponent().getClassName());

        // an application already under review
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> me = ((java.util.List<java.util.Map<String, Object>>) serverState().get("users")).get(0);
        // serverState returns the live map, so setting cancelStatus on the first seeded user
        // changes the server's next reply. The same tap then leads to the examine screen.
        me.put("cancelStatus", 1);
        click(a.getWindow().getDecorView(), R.id.rl_logout_account);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SetCancellationExamineActivity.class.getName(), next(a).getComponent().getClassName());

        // an account the server does not know gets its message
        AdminSettingActivity b = open(AdminSettingActivity.class, with(user(1, 1, 0, "nobody", "")));
        click(b.getWindow().getDecorView(), R.id.rl_logout_account);
        waitForToast("账号不存在");
    }

}
