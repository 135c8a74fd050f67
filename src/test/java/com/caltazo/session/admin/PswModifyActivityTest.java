/*
 * Tests the password change screen. Four checks run on the device in order, one toast per tap,
 * before any request is sent. The server then changes the password, and the screen sends the user
 * to login and finishes itself. Reopening the screen and giving the old password again gets the
 * server's rejection, which proves the change was stored.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.caltazo.session.Administrator.PswModifyActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PswModifyActivityTest extends AdminTest {

    @Test
    public void fourChecksThenTheServerChangesThePasswordAndLoginFollows() {
        PswModifyActivity a = open(PswModifyActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        // Each tap fails on the first empty field in order: old password, new password,
        // confirmation. Filling one field moves the failure on to the next check.
        assertToast(root, "请输入旧密码");
        setText(root, R.id.et_modify_old_psw, "admin123");
        assertToast(root, "请输入新密码");
        setText(root, R.id.et_modify_new_psw, "newpass1");
        assertToast(root, "请确认新密码");
        setText(root, R.id.et_modify_confirm_new_psw, "newpass2");
        // With all three fields filled but the two new passwords different, the mismatch toast
        // shows and nothing is started.
        assertToast(root, "新密码前后输入需一致");
        assertNull(next(a));

        setText(root, R.id.et_modify_confirm_new_psw, "newpass1");
        click(root, R.id.tv_psw_modify_ok);
        // Only the server's success reply leads to login. The settings screen finishes at the same
        // time, so Back cannot return to it.
        waitForToast("修改成功");
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // the old password no longer holds on the server
        PswModifyActivity again = open(PswModifyActivity.class, with(admin()));
        View r2 = again.getWindow().getDecorView();
        setText(r2, R.id.et_modify_old_psw, "admin123");
        setText(r2, R.id.et_modify_new_psw, "other123");
        setText(r2, R.id.et_modify_confirm_new_psw, "other123");
        click(r2, R.id.tv_psw_modify_ok);
        // The old password is now refused by the server. The refusal shows a toast and starts no
        // screen.
        waitForToast("原密码错误");
        assertNull(next(again));
    }

    private static void assertToast(View root, String text) {
        // These checks run without the server, so the latest toast can be read right after the
        // click with no wait.
        click(root, R.id.tv_psw_modify_ok);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
