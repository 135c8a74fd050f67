/*
 * Tests the login screen: a remembered password, login by SMS code, WeChat login with phone
 * binding, the protocol dialog and the double back press. Every activity opened through open is
 * recorded and destroyed after the test. LoginActivity also registers on the default EventBus, so
 * all subscribers are removed before and after each test to keep one test's screens from receiving
 * another's events. The static helpers started and user are shared with other test classes.
 * started drains Robolectric's queue of started intents until it finds one for the wanted class.
 */
package com.caltazo.session.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltazo.session.AppTest;
import com.caltazo.session.BindTelPhoneActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.R;
import com.caltazo.session.RegionAdministrator.RegionAdminHomeActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMainActivity;
import com.caltazo.session.WebViewActivity;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** LoginActivity beyond LoginActivityTest, WeChat login through WXEntryActivity, BindTelPhoneActivity. */
public class LoginScreensTest extends AppTest {

    /**
     * Controllers of the activities opened in the current test, in opening order. They are emptied
     * by destroyOpened, and close removes single entries.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs both before and after each test. It reads EventBus's private subscriber map by
     * reflection and unregisters every key, because instances that were never destroyed would
     * otherwise still get events.
     */
    @Before
    @After
    public void dropLeftoverSubscribers() throws Exception {
        // LoginActivity instances of earlier tests are never destroyed and stay on the default bus.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied into a new list first, because unregister removes entries from the
        // same map, and iterating it directly would fail with a concurrent modification.
        for (Object o : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(o);
        }
    }

    @After
    public void destroyOpened() {
        // Drives each activity through its normal end of life so its onDestroy cleanup runs.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Removing from the list while looping is only allowed because the method returns at once. An
     * activity not opened through open is ignored.
     */
    private void close(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                c.pause().stop().destroy();
                opened.remove(c);
                return;
            }
        }
    }

    private LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Waits for an activity of the class to be started (from anywhere) and returns its intent. */
    static Intent started(Class<?> cls) {
        // The one-element array carries the match out of the lambda.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents for other classes are popped and thrown away on the way, so a later
            // started() call for one of them will not see it. If waitFor ends without a match,
            // null is returned.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents with no component, such as action-only system intents, are skipped
                // rather than matched.
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Returns null when the intent has no "userInfo" extra.
     */
    static NResult user(Intent i) {
        return (NResult) i.getSerializableExtra("userInfo");
    }

    @Test
    public void rememberedNameAndPasswordAreFilledInAndLogInByThemselves() {
        View root = openLogin().getWindow().getDecorView();
        // No session is stored yet, so opening the screen does not log in by itself.
        assertFalse(SharedPreferencesHelper.getInstance().isLogin());
        // ll_login_save_psw turns on remembering the password, and the agreement box is ticked so
        // the login is accepted.
        click(root, R.id.ll_login_save_psw);
        click(root, R.id.ll_login_save_agree);
        setText(root, R.id.et_login_name, "13900000004");
        setText(root, R.id.et_login_psw, "resp123");
        click(root, R.id.tv_login);
        assertEquals(4, user(started(ResponsibleMainActivity.class)).getUser_id());
        assertTrue(SharedPreferencesHelper.getInstance().isLogin());
        // The remembered password stays in the app's preferences and out of its backups.
        assertEquals(0, RuntimeEnvironment.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);

        // A second screen fills both fields from preferences and logs in without a click. The next
        // ResponsibleMainActivity intent comes from that automatic login alone.
        View again = openLogin().getWindow().getDecorView();
        assertEquals("13900000004", text(again, R.id.et_login_name));
        assertEquals("resp123", text(again, R.id.et_login_psw));
        NResult auto = user(started(ResponsibleMainActivity.class));
        assertEquals(4, auto.getUser_id());
        assertEquals("赵晓明", auto.getUser_realname());
    }

    @Test
    public void smsModeSendsACodeAndLogsInWithIt() {
        View root = openLogin().getWindow().getDecorView();
        // Switches to SMS mode. The label now offers a return to password login.
        click(root, R.id.tv_login_type);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_code_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_psw_login).getVisibility());
        assertEquals("账号密码登录", text(root, R.id.tv_login_type));

        // Both sending a code and logging in are refused while the phone field is empty.
        click(root, R.id.text_verification_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        setText(root, R.id.et_login_phone, "13800000002");
        click(root, R.id.text_verification_code);
        // Once the send works, the button shows a countdown such as "59s" and stays disabled while
        // it runs.
        waitFor(() -> text(root, R.id.text_verification_code).matches("\\d+s"));
        assertFalse(root.findViewById(R.id.text_verification_code).isEnabled());
        String code = server.lastCode("13800000002");

        // Logging in with an empty code field is refused on the device, before the agreement box
        // is even checked.
        click(root, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(root, R.id.ll_login_save_agree);
        // Same wrong-code rule as in AccountScreensTest: only the first digit changes, to '0' when
        // it was '9' and to '9' otherwise, so the server must reject it.
        setText(root, R.id.et_verification_phone, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(root, R.id.tv_login);
        waitForToast("验证码错误");

        setText(root, R.id.et_verification_phone, code);
        click(root, R.id.tv_login);
        // The number 13800000002 belongs to user 2, a region admin, so the login lands on
        // RegionAdminHomeActivity.
        NResult u = user(started(RegionAdminHomeActivity.class));
        assertEquals(2, u.getUser_id());
        assertEquals("李华东", u.getUser_realname());
    }

    /** Opens WXEntryActivity and hands it the answer the WeChat app sends back. */
    private WXEntryActivity weChatAnswer(String code) {
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void weChatAnswerLogsInAndAnUnboundAccountBindsItsPhone() {
        LoginActivity login = openLogin();
        View root = login.getWindow().getDecorView();
        click(root, R.id.iv_wechat_login);
        // The WeChat button checks the agreement box first.
        assertEquals("阅读并同意服务协议与隐私政策才能登录", ShadowToast.getTextOfLatestToast());
        click(root, R.id.ll_login_save_agree);
        click(root, R.id.iv_wechat_login);
        // Robolectric has no WeChat app installed, so the next check stops the login.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = weChatAnswer("wx_openid_new");
        // The entry screen closes itself after handing on the answer. An openId the server doesn't
        // know yet is sent to phone binding with that openId as an extra.
        assertTrue(entry.isFinishing());
        Intent bindIntent = started(BindTelPhoneActivity.class);
        assertEquals("wx_openid_new", bindIntent.getStringExtra("openId"));

        BindTelPhoneActivity bind = open(BindTelPhoneActivity.class, bindIntent);
        View b = bind.getWindow().getDecorView();
        // As on the login screen, no code is sent until a phone number is typed.
        click(b, R.id.text_bind_verification_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        setText(b, R.id.et_bind_verification_code, "13900000005");
        click(b, R.id.text_bind_verification_code);
        waitFor(() -> text(b, R.id.text_bind_verification_code).matches("\\d+s"));
        click(b, R.id.tv_bind_code_tel);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        setText(b, R.id.et_bind_verification_phone, server.lastCode("13900000005"));
        click(b, R.id.tv_bind_code_tel);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // On success the binding screen finishes with result code 1 and a result intent that
        // carries the bound user, id 5.
        assertEquals(1, shadowOf(bind).getResultCode());
        Intent result = shadowOf(bind).getResultIntent();
        assertEquals(5, user(result).getUser_id());

        // Hands that result to the login screen as if the binding screen had returned to it, which
        // leads on to the responsible person's home.
        shadowOf(login).receiveResult(bindIntent, 1, result);
        assertEquals(5, user(started(ResponsibleMainActivity.class)).getUser_id());

        // The server now knows this WeChat account: the next answer logs in straight away.
        close(login);
        LoginActivity second = openLogin();
        weChatAnswer("wx_openid_new");
        assertEquals("钱小红", user(started(ResponsibleMainActivity.class)).getUser_realname());
        assertTrue(second.isFinishing());
    }

    @Test
    public void protocolDialogAgreeKeepsTheScreenAndItsPhrasesOpenTheWebPage() {
        LoginActivity login = openLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The protocol text is a Spanned with clickable phrases. The span covering the first
        // character of the privacy phrase is looked up, and exactly one must be found.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_protocal)).getText();
        int at = text.toString().indexOf("《隐私权政策》");
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(dialog.findViewById(R.id.tv_protocal));
        Intent web = started(WebViewActivity.class);
        assertEquals("https://www.app.example/privacy/lockprivacy.php", web.getStringExtra("url"));
        WebViewActivity page = open(WebViewActivity.class, web);
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // bt_confirm_card_select is the agree button of this dialog. It closes the dialog, keeps
        // the screen and stores the agreement.
        dialog.findViewById(R.id.bt_confirm_card_select).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertTrue(SharedPreferencesHelper.getInstance().isUserProtocalAgree());
        // Agreed once: the next start shows no dialog.
        openLogin();
        // Opening the screen again shows no new dialog, so the latest one is still the same
        // object.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == dialog);
    }

    @Test
    public void backTwiceLeaves() {
        LoginActivity login = openLogin();
        // The first press only warns with a toast, and the second press finishes the screen.
        login.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void protocolDialogRefuseClosesTheApp() {
        LoginActivity login = openLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Refusing closes the dialog, finishes the screen and leaves the agreement unstored.
        dialog.findViewById(R.id.bt_confirm_protocal_cacel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferencesHelper.getInstance().isUserProtocalAgree());
    }
}
