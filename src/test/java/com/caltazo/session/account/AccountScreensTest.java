/*
 * Tests the settings, about, account-cancellation, maintenance and upload paths by driving real
 * screens under Robolectric. logIn goes through the real login screen and returns the NResult that
 * the home screen receives. settings opens SettingActivity for that user. Robolectric only records
 * a started activity and does not launch it, so each step catches the intent with
 * LoginScreensTest.started and builds the target activity from it by hand. The inherited stub
 * server and the static Api.actApiPort are shared state; one test swaps the port and always puts
 * it back.
 */
package com.caltazo.session.account;

import static com.caltazo.session.account.LoginScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.caltazo.session.AboutActivity;
import com.caltazo.session.AppTest;
import com.caltazo.session.ApplyForLogoutAccountActivity;
import com.caltazo.session.ApplyLogoutAccountVerificationActivity;
import com.caltazo.session.ApplyLogoutSuccessActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.OccupancyRate.ActCostDetailActivity;
import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMainActivity;
import com.caltazo.session.SetCancellationExamineActivity;
import com.caltazo.session.SettingActivity;
import com.caltazo.session.SystemFixActivity;
import com.caltazo.session.WebViewActivity;
import com.caltazo.session.Administrator.AdminHomeNewActivity;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.excellence.retrofit.interfaces.IListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** SettingActivity, AboutActivity, WebViewActivity, the account cancellation screens, SystemFixActivity. */
public class AccountScreensTest extends AppTest {

    /**
     * The controller is not kept, so activities opened here are only set up and are never paused,
     * stopped or destroyed by this class.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in through LoginActivity (which remembers the name and password) and returns the reply. */
    private static NResult logIn(String name, String password, Class<?> home) {
        View root = root(open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)));
        // The agreement box has to be ticked before tv_login logs in at all.
        click(root, R.id.ll_login_save_agree);
        setText(root, R.id.et_login_name, name);
        setText(root, R.id.et_login_psw, password);
        click(root, R.id.tv_login);
        // Blocks until the home activity of the given class is started, then reads the "userInfo"
        // extra of that intent. Any other intents started before it are consumed.
        return LoginScreensTest.user(started(home));
    }

    /**
     * Passes the logged-in user as the "userInfo" extra, the same key the login screen puts on the
     * home intent.
     */
    private static SettingActivity settings(NResult u) {
        return open(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("userInfo", u));
    }

    @Test
    public void aboutOpensTheWebPage() {
        SettingActivity s = settings(logIn("admin", "admin123", AdminHomeNewActivity.class));
        click(root(s), R.id.rl_about);
        // The click only queues the intent, so the About screen is built from the captured intent
        // to keep the extras the settings screen put on it.
        AboutActivity about = open(AboutActivity.class, started(AboutActivity.class));
        assertEquals("当前版本:v2.1.2", text(root(about), R.id.tv_app_version));
        click(root(about), R.id.tv_user_service);
        Intent web = started(WebViewActivity.class);
        assertEquals("https://mo.ticketsite.example/privacy/lockagreement.php", web.getStringExtra("url"));
        WebViewActivity page = open(WebViewActivity.class, web);
        // The URL taken from the intent must be the one the page's WebView loaded last, which
        // shows the activity passes its "url" extra straight to the view.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void notificationRowOffersTheOppositeOfTheSystemSettingAndOpensIt() {
        // The controller is kept so the same instance can be paused and resumed later. No user
        // extra is needed for this row.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        // Robolectric reports notifications as enabled by default, so the row offers to turn them
        // off.
        assertEquals("去关闭", text(root(c.get()), R.id.tv_msg_open_setting));
        click(root(c.get()), R.id.ll_msg_open_setting);
        // Read straight from the shadow queue rather than with started(), because the system
        // settings intent has an action and no component class to match.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        shadowOf((NotificationManager) c.get().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // The label changes only after pause and resume, so the screen reads the system setting
        // when it resumes, not when the setting changes.
        c.pause().resume();
        assertEquals("去开启", text(root(c.get()), R.id.tv_msg_open_setting));
    }

    @Test
    public void applyWithTheAgreeBoxThenTheCodeIsCheckedAndConfirmCancels() {
        NResult u = logIn("13900000004", "resp123", ResponsibleMainActivity.class);
        SettingActivity s = settings(u);
        click(root(s), R.id.rl_logout_account);
        Intent applyIntent = started(ApplyForLogoutAccountActivity.class);
        // The settings screen forwards the same user, id 4, to the cancellation screen.
        assertEquals(4, LoginScreensTest.user(applyIntent).getUser_id());
        ApplyForLogoutAccountActivity apply = open(ApplyForLogoutAccountActivity.class, applyIntent);
        View a = root(apply);
        assertEquals("将13900000004账号注销", text(a, R.id.tv_apply_account_tel));
        // With the box never ticked, Next only shows the agreement toast.
        click(a, R.id.bt_apply_logout_next);
        assertEquals("请阅读并同意账号注销协议", ShadowToast.getTextOfLatestToast());
        // Two clicks tick and then untick the box, so the next press is refused again. This shows
        // the image works as a toggle and is not a one-way tick.
        click(a, R.id.iv_apply_account_check);
        click(a, R.id.iv_apply_account_check);
        click(a, R.id.bt_apply_logout_next);
        assertEquals("请阅读并同意账号注销协议", ShadowToast.getTextOfLatestToast());
        // The third click leaves the box ticked, and Next moves on to the verification screen.
        click(a, R.id.iv_apply_account_check);
        click(a, R.id.bt_apply_logout_next);

        // Opening the verification screen sends the code by itself, without a button press. The
        // toast and the countdown label such as "59s" confirm the send.
        ApplyLogoutAccountVerificationActivity v = open(ApplyLogoutAccountVerificationActivity.class, started(ApplyLogoutAccountVerificationActivity.class));
        View r = root(v);
        waitForToast("验证码已发送");
        assertTrue(text(r, R.id.tv_apply_logout_verification).matches("\\d+s"));
        click(r, R.id.bt_apply_logout_verification);
        // An empty field is refused on the device before any request goes out.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        // The code is checked by the server, which sends it only to the phone.
        String code = server.lastCode("13900000004");
        // A wrong code of the right length: a first digit of '9' becomes '0', any other becomes
        // '9'. For example "123456" gives "923456" and "987654" gives "087654", so the value
        // always differs from the real code.
        setText(r, R.id.et_apply_logout_verification, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(r, R.id.bt_apply_logout_verification);
        // The confirm dialog opens even for a wrong code, because the code is only rejected once
        // the request is sent on OK.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_unbind_logout_ok).performClick();
        waitForToast("验证码错误");

        // The latest dialog is re-read after each click, since every press of the button builds a
        // new confirm dialog.
        setText(r, R.id.et_apply_logout_verification, code);
        click(r, R.id.bt_apply_logout_verification);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel only closes the dialog and sends nothing, so a second press has to open the
        // dialog again.
        confirm.findViewById(R.id.tv_unbind_logout_cancel).performClick();
        assertFalse(confirm.isShowing());
        click(r, R.id.bt_apply_logout_verification);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.tv_unbind_logout_ok).performClick();
        ApplyLogoutSuccessActivity done = open(ApplyLogoutSuccessActivity.class, started(ApplyLogoutSuccessActivity.class));

        // The success button closes the whole cancellation chain: success, verification and apply
        // screens. It leaves the settings screen that started it open.
        click(root(done), R.id.bt_apply_logout_success);
        assertTrue(done.isFinishing());
        assertTrue(v.isFinishing());
        assertTrue(apply.isFinishing());
        assertFalse(s.isFinishing());

        // The server holds the application: settings now lead to the review page.
        click(root(s), R.id.rl_logout_account);
        SetCancellationExamineActivity examine = open(SetCancellationExamineActivity.class, started(SetCancellationExamineActivity.class));
        assertEquals("申请注销账号", text(root(examine), R.id.tv_title));
    }

    @Test
    public void maintenanceAnswerOpensSystemFix() {
        // Maintenance mode is switched on before logging in, and the login still succeeds, so the
        // check is only hit by requests made after it.
        server.setMaintenance(true);
        NResult u = logIn("admin", "admin123", AdminHomeNewActivity.class);
        // The original value is saved so the finally block can restore it for later tests.
        String port = Api.actApiPort;
        // The check runs for requests to the activity host: serve that host's address from the stub.
        Api.actApiPort = port.replace("/index.php", "/actappapi.ticket-host.example/index.php");
        try {
            // projecttype 1 selects the activity cost query, which goes to the swapped host and
            // gets the maintenance answer.
            open(ActCostDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActCostDetailActivity.class)
                    .putExtra("userInfo", u).putExtra("projecttype", 1));
            Intent fix = started(SystemFixActivity.class);
            // The maintenance screen is started with FLAG_ACTIVITY_NEW_TASK set.
            assertTrue((fix.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            SystemFixActivity page = open(SystemFixActivity.class, fix);
            click(root(page), R.id.bt_syatem_fix_ok);
            assertTrue(page.isFinishing());

            // A request with no model is checked too, and still goes out and gets its answer.
            String[] answer = new String[1];
            // The one-element array lets the anonymous listener store the reply in a local
            // variable. Either callback fills it, so waitFor below ends on success or error alike.
            NetUtil.postJson(page, Api.actApiPort, null, new IListener<String>() {
                @Override
                public void onSuccess(String result) {
                    answer[0] = result;
                }

                @Override
                public void onError(Throwable t) {
                    answer[0] = String.valueOf(t);
                }
            });
            // A null model still triggers the maintenance screen, which is consumed here before
            // waiting for the reply.
            started(SystemFixActivity.class);
            waitFor(() -> answer[0] != null);
            // An error reply would hold the throwable's text and carry no "nErrCode". The reply
            // itself is the failure message.
            assertTrue(answer[0], answer[0].contains("nErrCode"));
        } finally {
            // Restored even when an assertion fails, because Api.actApiPort is static and would
            // leak into other tests.
            Api.actApiPort = port;
        }
    }

    @Test
    public void uploadOfAPickedContentUriReportsItsErrorToTheListener() {
        Throwable[] error = new Throwable[1];
        // Empty upload URL, empty parameter map and a content URI picked from the media store.
        NetUtil.uploadUriFile(this, "", new HashMap(), Uri.parse("content://media/external/images/media/7"), new IListener<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable t) {
                error[0] = t;
            }
        });
        // Checked right after the call with no waiting, so the IllegalArgumentException must reach
        // onError before uploadUriFile returns.
        assertTrue(error[0] instanceof IllegalArgumentException);
    }
}
