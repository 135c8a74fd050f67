/*
 * Exercises the occupancy home screen against the fake backend: the project summary, the four
 * query rows and where each one leads, the settings and optimisation entries, the customer-service
 * QR overlay, logout, a server-side error and the forced update dialog. Most tests go through
 * openHome, which waits until all four rows are loaded, and clickRow, which taps a row's query
 * button and returns the Intent that the screen then started. Every outgoing Intent must carry the
 * logged-in user under "userInfo", and query rows also carry their SerchItem under "typeAndId".
 */
package com.caltazo.session.occupancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.OccupancyRate.CitySelectActivivty;
import com.caltazo.session.OccupancyRate.OccupancyRateHomeActivty;
import com.caltazo.session.OccupancyRate.OccupancyRateOptimizeActivity;
import com.caltazo.session.OccupancyRate.TheDataSettingShowActivity;
import com.caltazo.session.OccupancyRate.TheFirstDayDataActivity;
import com.caltazo.session.OccupancyRate.ThePrimeTimeDataActivity;
import com.caltazo.session.R;
import com.caltazo.session.SettingActivity;
import com.caltazo.session.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class OccupancyRateHomeTest extends OccupancyTest {

    /**
     * Opens the screen without extras and waits for four rows, since the list fills in
     * asynchronously.
     */
    private OccupancyRateHomeActivty openHome() {
        OccupancyRateHomeActivty home = open(OccupancyRateHomeActivty.class, null);
        waitFor(() -> count(home.findViewById(R.id.lv_rate_home)) == 4);
        return home;
    }

    private Intent clickRow(OccupancyRateHomeActivty home, int i) {
        // Only the query button inside the row starts a screen.
        row(home.findViewById(R.id.lv_rate_home), i).findViewById(R.id.tv_rate_home_list_item_serach).performClick();
        // getNextStartedActivity consumes the Intent, so each call returns the screen started
        // after the one before.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void summaryAndQueryRowsRoutedByType() {
        OccupancyRateHomeActivty home = openHome();
        View root = root(home);
        assertEquals("流浪星球", text(root, R.id.tv_rate_sMovieName));
        assertEquals("1110", text(root, R.id.tv_rate_allnum));
        assertEquals("70000", text(root, R.id.tv_rate_actCost));
        // These match the optimisation plan's lock records: 2400 + 1500 + 1800 = 5700.00, and 48 +
        // 30 + 36 = 114 locked seats.
        assertEquals("5700.00", text(root, R.id.tv_rate_lockmoney));
        assertEquals("114", text(root, R.id.tv_rate_locknum));
        assertEquals("数据更新至" + LocalDate.now() + " 08:00:00", text(root, R.id.tv_rate_time));

        View list = home.findViewById(R.id.lv_rate_home);
        assertEquals("上映首日全天数据", text(row(list, 0), R.id.tv_rate_home_list_item_title));
        assertEquals(FIRST_DAY + " 18:00-21:00", text(row(list, 1), R.id.tv_rate_home_list_item_subtitle));
        // No city / period setting yet: the third row asks to set it and leads to the city picker.
        assertEquals("查询", text(row(list, 0), R.id.tv_rate_home_list_item_serach));
        assertEquals("去设置", text(row(list, 2), R.id.tv_rate_home_list_item_serach));

        // Row i leads to screens[i] and carries type i + 1; type 3 goes to the city picker while
        // unset, and types 2 and 4 share the prime-time screen.
        Class<?>[] screens = {TheFirstDayDataActivity.class, ThePrimeTimeDataActivity.class,
                CitySelectActivivty.class, ThePrimeTimeDataActivity.class};
        for (int i = 0; i < 4; i++) {
            Intent next = clickRow(home, i);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            SerchItem item = (SerchItem) next.getSerializableExtra("typeAndId");
            assertEquals(i + 1, item.getType());
            // The logged-in admin has user id 1, and the id is passed on unchanged to every query
            // screen.
            assertEquals(1, ((com.caltazo.session.Model.ResponseModel.Login.NResult) next.getSerializableExtra("userInfo")).getUser_id());
        }
    }

    @Test
    public void optimisationPlanAndSettingsOpen() {
        OccupancyRateHomeActivty home = open(OccupancyRateHomeActivty.class, null);
        View root = root(home);
        // Waits on the total text alone, because this entry does not need the rows.
        waitFor(() -> !text(root, R.id.tv_rate_allnum).isEmpty());
        click(root, R.id.ll_occupancy_rate_total_mount);
        assertEquals(OccupancyRateOptimizeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        View right = home.findViewById(R.id.ll_head_right);
        // The header's right area holds its label as its first child.
        assertEquals("设置", ((TextView) ((android.view.ViewGroup) right).getChildAt(0)).getText().toString());
        right.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, ((com.caltazo.session.Model.ResponseModel.Login.NResult) settings.getSerializableExtra("userInfo")).getUser_id());
    }

    @Test
    public void customerServiceQrDialogOpensFromTipAndCloses() {
        OccupancyRateHomeActivty home = openHome();
        View dialog = home.findViewById(R.id.rl_crcode_dialog);
        assertEquals(View.GONE, dialog.getVisibility());
        TextView tip = home.findViewById(R.id.tv_home_tip);
        // The tip must carry exactly one clickable span, and calling its onClick with the tip view
        // stands in for tapping the link.
        ClickableSpan[] spans = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(tip);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        click(root(home), R.id.iv_cr_code_close);
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void logOutClearsAutoLoginAndReturnsToLogin() {
        // Set to true first, so the final assertion shows that logout cleared it.
        SharedPreferencesHelper.getInstance().isAutoLogin(true);
        OccupancyRateHomeActivty home = openHome();
        click(root(home), R.id.tv_rate_home_exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout also finishes the home screen instead of leaving it under the login screen.
        assertTrue(home.isFinishing());
        assertFalse(SharedPreferencesHelper.getInstance().getAutoLogin());
    }

    @Test
    public void unknownAccountShowsTheServersWord() {
        Intent intent = intent(OccupancyRateHomeActivty.class, null);
        // A copy of the admin with an id the fake server does not know, sent through a hand-built
        // Intent rather than open().
        com.caltazo.session.Model.ResponseModel.Login.NResult nobody = admin();
        nobody.setUser_id(99);
        intent.putExtra("userInfo", nobody);
        OccupancyRateHomeActivty home = Robolectric.buildActivity(OccupancyRateHomeActivty.class, intent).setup().get();
        // The toast shows the server's own message; no rows load, and the loading view must be
        // hidden again after the failure.
        waitForToast("用户不存在");
        assertEquals(0, count(home.findViewById(R.id.lv_rate_home)));
        assertEquals(View.GONE, home.findViewById(R.id.seat_loading).getVisibility());
    }

    @Test
    public void forcedUpdateDialogCannotBeDismissed() {
        // The fake server reports this version, which the home screen treats as a required update.
        server.setLatestVersion("2.3.0");
        OccupancyRateHomeActivty home = open(OccupancyRateHomeActivty.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("V2.3.0", ((TextView) dialog.findViewById(R.id.tv_version_content)).getText().toString());
        // With no cancel button, and with the dialog still showing after OK, the user cannot
        // dismiss it; OK only opens a VIEW intent.
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_update_cancel).getVisibility());
        dialog.findViewById(R.id.bt_update_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void dataSettingShowPageIsStatic() {
        TheDataSettingShowActivity page = Robolectric.buildActivity(TheDataSettingShowActivity.class).setup().get();
        assertEquals("回显标题", text(page, R.id.tv_title));
    }
}
