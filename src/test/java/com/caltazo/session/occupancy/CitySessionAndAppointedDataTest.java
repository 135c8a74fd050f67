/*
 * Tests the occupancy flow that picks cities, then time slots, and then shows data for that
 * choice. A city picker passes a SetUerSetParam to the slot picker. Confirming the slots saves the
 * setting on the server, finishes both pickers, and opens the data screen. The home screen and a
 * reopened picker then reflect the saved choice. The data screen's figures, tip popups, overlays,
 * export and change-setting path are checked too, including the reload on resume after the setting
 * changes.
 */
package com.caltazo.session.occupancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.caltazo.session.Model.RequestModel.SetUerSet.SetUerSetParam;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.OccupancyRate.CitySelectActivivty;
import com.caltazo.session.OccupancyRate.OccupancyRateHomeActivty;
import com.caltazo.session.OccupancyRate.SessionTimeSelectActivity;
import com.caltazo.session.OccupancyRate.TheAppointCityTimeDataActivity;
import com.caltazo.session.R;
import com.caltazo.session.util.Net.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CitySessionAndAppointedDataTest extends OccupancyTest {

    private static CitySelectActivivty openCities() {
        // item(3) opens the picker for type 3. The province column fills from the server, so the
        // helper waits until it has rows.
        CitySelectActivivty cities = open(CitySelectActivivty.class, item(3));
        waitFor(() -> count(cities.findViewById(R.id.ll_city_select_provice)) > 0);
        return cities;
    }

    /** Taps a province on the left, then a city of it on the right (0 is the whole province / country). */
    private static void choose(CitySelectActivivty cities, int province, int city) {
        // A negative province skips the left tap and keeps whichever province is already shown.
        if (province >= 0) row(cities.findViewById(R.id.ll_city_select_provice), province).performClick();
        row(cities.findViewById(R.id.ll_city_select_city), city).performClick();
    }

    private static SessionTimeSelectActivity next(CitySelectActivivty cities) throws Exception {
        click(root(cities), R.id.tv_city_select_next);
        // Tapping next starts the slot picker, and the started intent is then opened as that
        // screen.
        return follow(shadowOf(cities).getNextStartedActivity());
    }

    /** Saves 北京市 (whole province) and 广州市 with the 18:00-21:00 slot, through the two screens. */
    private static ActivityController<TheAppointCityTimeDataActivity> saveBeijingAndGuangzhouGold() throws Exception {
        CitySelectActivivty cities = openCities();
        choose(cities, 1, 0);
        choose(cities, 3, 1);
        SessionTimeSelectActivity times = next(cities);
        // Cell 4 of the preset grid is the 18:00-21:00 slot.
        row(times.findViewById(R.id.gv_session_select), 4).performClick();
        click(root(times), R.id.tv_city_time_select_ok);
        // The data screen starts only after the server saves the setting, so the test waits for
        // the intent without consuming it.
        waitFor(() -> shadowOf(times).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TheAppointCityTimeDataActivity.class, shadowOf(times).getNextStartedActivity()).setup();
    }

    private static void loaded(TheAppointCityTimeDataActivity screen) {
        // The total stays empty until the server's figures arrive.
        waitFor(() -> !text(screen, R.id.tv_appoint_city_data_sumnum).isEmpty());
    }

    @Test
    public void citiesThenPresetSlotsAreSavedAndShownOnTheAppointedScreen() throws Exception {
        CitySelectActivivty cities = openCities();
        View root = root(cities);
        // With nothing picked, next is refused with a toast.
        assertEquals("已选城市(0)", text(root, R.id.tv_city_select_count));
        click(root, R.id.tv_city_select_next);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        View provinces = cities.findViewById(R.id.ll_city_select_provice);
        assertEquals(Arrays.asList("全国", "北京市", "上海市", "广东省"), Arrays.asList(
                text(row(provinces, 0), R.id.tv_city_select_name), text(row(provinces, 1), R.id.tv_city_select_name),
                text(row(provinces, 2), R.id.tv_city_select_name), text(row(provinces, 3), R.id.tv_city_select_name)));
        choose(cities, 1, 1);
        choose(cities, 3, 0);
        View cityList = cities.findViewById(R.id.ll_city_select_city);
        assertEquals("广州市", text(row(cityList, 1), R.id.tv_city_select_name));
        assertEquals(R.mipmap.icon_city_select, imageRes(row(cityList, 1).findViewById(R.id.iv_city_select_icon)));
        // Two picks count 2. The summary list groups them by province, with the cities under each
        // one.
        assertEquals("已选城市(2)", text(root, R.id.tv_city_select_count));
        click(root, R.id.tv_city_select_more);
        View summary = cities.findViewById(R.id.lv_city_select_dialog);
        assertEquals(2, count(summary));
        assertEquals("广东省", text(row(summary, 1), R.id.tv_card_able_city));
        assertEquals("广州市", text(row(summary, 1), R.id.tv_card_able_citylist));

        click(root, R.id.tv_city_select_next);
        Intent toTimes = shadowOf(cities).getNextStartedActivity();
        SetUerSetParam param = (SetUerSetParam) toTimes.getSerializableExtra("setUerSetParam");
        // The parameter carries the chosen provinces' ids in order. The type 3 item travels along
        // to the slot picker.
        assertEquals(Arrays.asList(11, 44), param.getAllProvince());
        assertEquals(3, ((SerchItem) toTimes.getSerializableExtra("typeAndId")).getType());
        SessionTimeSelectActivity times = follow(toTimes);
        View troot = root(times);
        // Confirming without any slot is refused.
        click(troot, R.id.tv_city_time_select_ok);
        assertEquals("请选择时段", ShadowToast.getTextOfLatestToast());

        View slots = times.findViewById(R.id.gv_session_select);
        assertEquals("18:00-21:00", text(row(slots, 4), R.id.tv_city_session_item));
        row(slots, 4).performClick();
        assertEquals("已选时段(1)", text(troot, R.id.tv_city_time_select_count));
        assertEquals("18:00-21:00", text(row(times.findViewById(R.id.gv_session_selected), 0), R.id.tv_city_session_select_item));
        click(troot, R.id.tv_city_time_select_ok);
        // Confirming finishes both the slot picker and the city picker, then opens the data
        // screen. The city names are joined with "、".
        waitFor(times::isFinishing);
        assertTrue(cities.isFinishing());
        TheAppointCityTimeDataActivity screen = follow(shadowOf(times).getNextStartedActivity());
        loaded(screen);
        assertEquals("北京市、广州市", text(screen, R.id.tv_appoint_city_data_city));
        assertEquals("18:00-21:00", text(screen, R.id.tv_appoint_city_data_searchtime));
        assertEquals("120", text(screen, R.id.tv_appoint_city_data_sumnum));

        // The home screen now routes the third row to the data, and the city picker shows the choice.
        OccupancyRateHomeActivty home = open(OccupancyRateHomeActivty.class, null);
        waitFor(() -> count(home.findViewById(R.id.lv_rate_home)) == 4);
        View third = row(home.findViewById(R.id.lv_rate_home), 2);
        assertEquals("查询", text(third, R.id.tv_rate_home_list_item_serach));
        assertEquals("北京市、广州市 18:00-21:00", text(third, R.id.tv_rate_home_list_item_subtitle));
        third.findViewById(R.id.tv_rate_home_list_item_serach).performClick();
        assertEquals(TheAppointCityTimeDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        CitySelectActivivty again = openCities();
        // Reopening the city picker shows the two saved cities already selected.
        assertEquals("已选城市(2)", text(again, R.id.tv_city_select_count));
    }

    @Test
    public void citiesThatFailToLoadLeaveTheButtonsHarmless() {
        String port = Api.actApiPort;
        // actApiPort is static, so it is restored in finally. Without that, later tests would keep
        // using the unreachable address.
        Api.actApiPort = "https://localhost:1/index.php";  // nothing listens there: no network
        try {
            CitySelectActivivty cities = open(CitySelectActivivty.class, item(3));
            waitForRequests();
            // The tests wait for the failed requests and then idle the looper, so the failure
            // callbacks have run before any tap.
            idle();
            View root = root(cities);
            click(root, R.id.tv_city_select_next);
            click(root, R.id.tv_city_select_cancel);
            click(root, R.id.tv_city_select_more);
            // With no city data, every button ends in the network-failure toast and no screen is
            // started.
            assertEquals("请求失败，请检查网络", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(cities).getNextStartedActivity());
        } finally {
            Api.actApiPort = port;
        }
    }

    private static void pickTime(View row, int id, int hour, int minute) {
        row.findViewById(id).performClick();
        // Tapping the field opens a TimePickerDialog. The time is set on it and its positive
        // button is pressed, which writes the time back to the row.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void wholeCountryWithCustomSlots() throws Exception {
        CitySelectActivivty cities = openCities();
        // With the province column left as it opens, city 0 selects all three.
        choose(cities, -1, 0);
        assertEquals("已选城市(3)", text(cities, R.id.tv_city_select_count));
        SessionTimeSelectActivity times = next(cities);
        View troot = root(times);
        row(times.findViewById(R.id.gv_session_select), 1).performClick();
        // Switching to custom slots drops the preset slot picked before it, so the count falls to
        // 0.
        click(troot, R.id.tv_city_session_custom);
        assertEquals("已选时段(0)", text(troot, R.id.tv_city_time_select_count));

        View custom = times.findViewById(R.id.lv_city_session_custom);
        row(custom, 0).findViewById(R.id.iv_city_session_custom).performClick();
        assertEquals(2, count(custom));
        View first = row(custom, 0);
        pickTime(first, R.id.tv_city_session_custom_start, 19, 0);
        // A custom row counts only once both its start and its end are set.
        assertEquals("已选时段(0)", text(troot, R.id.tv_city_time_select_count));
        pickTime(first, R.id.tv_city_session_custom_end, 22, 30);
        assertEquals("已选时段(1)", text(troot, R.id.tv_city_time_select_count));
        View second = row(custom, 1);
        pickTime(second, R.id.tv_city_session_custom_start, 9, 0);
        pickTime(second, R.id.tv_city_session_custom_end, 10, 0);
        assertEquals("已选时段(2)", text(troot, R.id.tv_city_time_select_count));
        // The icon on the second row removes it, and only the first row's 19:00-22:30 remains
        // counted.
        row(custom, 1).findViewById(R.id.iv_city_session_custom).performClick();
        assertEquals(1, count(custom));
        assertEquals("已选时段(1)", text(troot, R.id.tv_city_time_select_count));
        assertEquals("19:00", text(row(custom, 0), R.id.tv_city_session_custom_start));

        click(troot, R.id.tv_city_time_select_ok);
        waitFor(() -> shadowOf(times).peekNextStartedActivity() != null);
        TheAppointCityTimeDataActivity screen = follow(shadowOf(times).getNextStartedActivity());
        loaded(screen);
        assertEquals("全国", text(screen, R.id.tv_appoint_city_data_city));
        assertEquals("19:00-22:30", text(screen, R.id.tv_appoint_city_data_searchtime));
        // The whole country over the custom slot totals 294.
        assertEquals("294", text(screen, R.id.tv_appoint_city_data_sumnum));
    }

    @Test
    public void appointedScreenBeforeAnySettingShowsTheServersWord() {
        TheAppointCityTimeDataActivity screen = open(TheAppointCityTimeDataActivity.class, item(3));
        // Before any setting is saved, the server's message shows as a toast and the total stays
        // empty.
        waitForToast("请先设置城市和时段");
        assertEquals("", text(screen, R.id.tv_appoint_city_data_sumnum));
    }

    @Test
    public void appointedFiguresTipsOverlaysExportAndChangeSetting() throws Exception {
        // Storage is granted first, so the export writes its file without a permission dialog.
        grantStorage();
        ActivityController<TheAppointCityTimeDataActivity> controller = saveBeijingAndGuangzhouGold();
        TheAppointCityTimeDataActivity screen = controller.get();
        loaded(screen);
        View root = root(screen);
        assertEquals(FIRST_DAY + "上映首日", text(root, R.id.tv_appoint_city_data_dPlayTime));
        View list = screen.findViewById(R.id.lv_appoint_day_data);
        assertEquals(1, count(list));
        assertEquals("18:00-21:00", text(row(list, 0), R.id.tv_day_data_item_date));
        // The day list has one row per saved slot, with its added and empty counts.
        assertEquals("11", text(row(list, 0), R.id.tv_day_data_item_added));
        assertEquals("8", text(row(list, 0), R.id.tv_day_data_item_empty));

        int[][] tips = {{R.id.ll_appoint_city_data_sumnum, R.mipmap.iv_appoint_city_data_sumnum},
                {R.id.ll_appoint_city_data_addnum, R.mipmap.iv_appoint_city_data_addnum},
                {R.id.ll_appoint_city_data_yhnum, R.mipmap.iv_appoint_city_data_yhnum},
                {R.id.ll_appoint_city_data_emptynum, R.mipmap.iv_appoint_city_data_emptynum}};
        // Each tip row opens a closable popup showing its own image.
        for (int[] tip : tips) {
            click(root, tip[0]);
            assertTrue(latestPopupClosable());
            assertEquals(tip[1], popupImage());
        }

        View overlay = screen.findViewById(R.id.rl_city_select_dialog);
        // The city row toggles the grouped-cities overlay. The time row first closes it, and a
        // second tap shows the time grid with the city groups hidden.
        click(root, R.id.ll_appoint_city_data_city);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        View groups = screen.findViewById(R.id.lv_appoint_city_select_dialog);
        assertEquals(2, count(groups));
        assertEquals("北京市", text(row(groups, 0), R.id.tv_card_able_city));
        click(root, R.id.ll_appoint_city_data_searchtime);
        assertEquals(View.GONE, overlay.getVisibility());
        click(root, R.id.ll_appoint_city_data_searchtime);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gv_appoint_time_select_dialog).getVisibility());
        assertEquals(View.GONE, groups.getVisibility());
        assertEquals("18:00-21:00", text(row(screen.findViewById(R.id.gv_appoint_time_select_dialog), 0), R.id.tv_city_session_select_item));

        click(root, R.id.tv_first_day_data_export);
        String csv = downloaded();
        // In each exported row the last column matches the two money columns: 3168 / 5760 and 7920
        // / 14400 are both 55.00%. The total row adds up the per-city rows.
        assertTrue(csv, csv.contains("\r\n" + FIRST_DAY + ",广州市,18:00-21:00,48,4,4,3,5760,3168,55.00%"));
        assertTrue(csv, csv.contains("合计,,,120,11,10,8,14400,7920,55.00%"));

        // The change button hides the overlay and opens a dialog. Its select button closes the
        // dialog and starts the city picker with type 3 again.
        click(root, R.id.tv_city_date_fix);
        assertEquals(View.GONE, overlay.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_date_fix_select).performClick();
        assertTrue(!dialog.isShowing());
        Intent change = shadowOf(screen).getNextStartedActivity();
        assertEquals(CitySelectActivivty.class.getName(), change.getComponent().getClassName());
        assertEquals(3, ((SerchItem) change.getSerializableExtra("typeAndId")).getType());

        // Changing the setting from here returns to this screen, which reloads on resume.
        CitySelectActivivty cities = follow(change);
        waitFor(() -> text(cities, R.id.tv_city_select_count).equals("已选城市(2)"));
        // Cancel clears the two preselected cities.
        click(root(cities), R.id.tv_city_select_cancel);
        assertEquals("已选城市(0)", text(cities, R.id.tv_city_select_count));
        choose(cities, 2, 1);
        SessionTimeSelectActivity times = next(cities);
        // Tapping the first grid cell selects all five preset slots at once.
        row(times.findViewById(R.id.gv_session_select), 0).performClick();
        assertEquals("已选时段(5)", text(times, R.id.tv_city_time_select_count));
        click(root(times), R.id.tv_city_time_select_ok);
        waitFor(times::isFinishing);
        assertTrue(cities.isFinishing());
        // Opened from the data screen, confirming starts no new screen. Only pausing and resuming
        // the existing data screen reloads it with the new choice.
        assertNull(shadowOf(times).getNextStartedActivity());
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.tv_appoint_city_data_city).equals("上海市"));
        assertEquals("08:00-12:00,12:00-14:00,14:00-18:00,18:00-21:00,21:00-24:00", text(screen, R.id.tv_appoint_city_data_searchtime));
        // Shanghai with all five slots totals 213.
        assertEquals("213", text(screen, R.id.tv_appoint_city_data_sumnum));
    }
}
