/*
 * Login screen tests: one with no account entered, one sending a wrong and then a right password
 * to the stub server.
 */
package com.caltazo.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.caltazo.session.Administrator.AdminHomeNewActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void emptyAccountAsksForIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login with both fields empty is refused on the device before any request.
        click(activity.getWindow().getDecorView(), R.id.tv_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordIsCheckedByTheServerThenAdminHomeOpens() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        // Tapped before the credentials are typed.
        click(root, R.id.ll_login_save_agree);
        setText(root, R.id.et_login_name, "admin");
        setText(root, R.id.et_login_psw, "wrong");
        click(root, R.id.tv_login);
        // The wrong password must be rejected by the server's answer, and no screen opens.
        waitForToast("账号或密码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());

        setText(root, R.id.et_login_psw, "admin123");
        click(root, R.id.tv_login);
        // peek leaves the intent in place, so getNextStartedActivity can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminHomeNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((NResult) next.getSerializableExtra("userInfo")).getUser_id());
    }
}
