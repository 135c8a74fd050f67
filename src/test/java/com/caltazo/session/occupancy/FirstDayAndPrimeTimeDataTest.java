/*
 * Drives the first-day and prime-time data screens of the occupancy section against the fake
 * backend of OccupancyTest. Each test opens a screen with item(n) for a query type and waits for
 * the asynchronous load before it reads any view. The tests then check summary figures, list rows,
 * tip popups and the CSV export. The expected numbers are linked: the 18:00-21:00 row of the
 * first-day list carries the same 186/17/15/13 that the type 2 prime-time screen shows as its
 * totals. Export needs the storage permission, which a test either grants up front or answers
 * through onRequestPermissionsResult.
 */
package com.caltazo.session.occupancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltazo.session.OccupancyRate.TheFirstDayDataActivity;
import com.caltazo.session.OccupancyRate.ThePrimeTimeDataActivity;
import com.caltazo.session.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class FirstDayAndPrimeTimeDataTest extends OccupancyTest {

    /**
     * The one permission the export asks for; both result calls below pass it with request code 1.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void firstDayFiguresTipsAndExport() throws Exception {
        // Granted before the screen opens, so the export click below writes the file at once
        // instead of stopping at a permission request.
        grantStorage();
        TheFirstDayDataActivity screen = open(TheFirstDayDataActivity.class, item(1));
        View root = root(screen);
        // The figures arrive asynchronously and an empty total means loading has not finished, so
        // every assertion below waits for it.
        waitFor(() -> !text(root, R.id.tv_first_day_data_sumnum).isEmpty());
        assertEquals("603", text(root, R.id.tv_first_day_data_sumnum));
        assertEquals(FIRST_DAY + "上映首日", text(root, R.id.tv_first_day_data_session));
        // The fake data is stamped today at 08:00:00, which is why the expected text is built from
        // LocalDate.now() rather than a fixed date.
        assertEquals(LocalDate.now() + " 08:00:00", text(root, R.id.tv_first_day_data_createtime));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_first_day_data_change).getVisibility());
        assertEquals("53", text(root, R.id.tv_first_day_data_addednum));
        assertEquals("46", text(root, R.id.tv_first_day_data_optimizednum));
        assertEquals("114", text(root, R.id.tv_first_day_data_emptynum));
        View list = screen.findViewById(R.id.lv_first_day_data);
        // Five rows, one per time slot, in the order listed in the type 4 test (08:00-12:00
        // through 21:00-24:00), so index 3 is 18:00-21:00.
        assertEquals(5, count(list));
        View gold = row(list, 3);
        assertEquals("18:00-21:00", text(gold, R.id.tv_day_data_item_date));
        assertEquals("186", text(gold, R.id.tv_day_data_item_session));
        assertEquals("17", text(gold, R.id.tv_day_data_item_added));
        assertEquals("15", text(gold, R.id.tv_day_data_item_done));
        assertEquals("13", text(gold, R.id.tv_day_data_item_empty));

        click(root, R.id.ll_first_day_data_sumnum_tip);
        assertTrue(latestPopupClosable());
        assertEquals(R.mipmap.first_day_data_sumnum_tip, popupImage());
        click(root, R.id.ll_first_day_data_addednum_tip);
        assertEquals(R.mipmap.iv_first_day_data_addednum_tip, popupImage());
        click(root, R.id.ll_first_day_data_optimizednum_tip);
        assertEquals(R.mipmap.ll_first_day_data_optimizednum_tip, popupImage());
        // Unlike the other three tips, this one opens from the empty-count layout itself rather
        // than from a view with a _tip suffix.
        click(root, R.id.ll_first_day_data_emptynum);
        assertEquals(R.mipmap.ll_first_day_data_emptynum, popupImage());

        click(root, R.id.tv_first_day_data_export);
        String csv = downloaded();
        // CSV rows end in \r\n, so the prefix pins this text to the start of a row. The last
        // column is the ninth over the eighth: 777 / 4320 = 0.1799, shown as 17.99%, and 4320 / 36
        // gives 120 seats per session.
        assertTrue(csv, csv.contains("\r\n" + FIRST_DAY + ",北京市,08:00-12:00,36,3,3,9,4320,777,17.99%"));
        // The total row sums every slot and matches the header figures 603, 53, 46 and 114; its
        // rate is 25947 / 72360 = 0.35858, rounded to 35.86%.
        assertTrue(csv, csv.contains("合计,,,603,53,46,114,72360,25947,35.86%"));
    }

    @Test
    public void exportWithoutStoragePermissionWaitsForTheUsersAnswer() throws Exception {
        TheFirstDayDataActivity screen = open(TheFirstDayDataActivity.class, item(1));
        View root = root(screen);
        waitFor(() -> !text(root, R.id.tv_first_day_data_sumnum).isEmpty());
        click(root, R.id.tv_first_day_data_export);
        // There is no grantStorage here, so the click ends in a permission request rather than a
        // file.
        waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial passes silently: no toast and no export.
        assertNull(ShadowToast.getTextOfLatestToast());
        screen.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant alone resumes the export under the same request code, with no second click.
        assertTrue(downloaded().contains("合计,,,603,"));
    }

    @Test
    public void primeTimeFiguresRowTipsAndExport() throws Exception {
        grantStorage();
        ThePrimeTimeDataActivity screen = open(ThePrimeTimeDataActivity.class, item(2));
        View root = root(screen);
        View list = screen.findViewById(R.id.lv_prime_time_data);
        // Here the list count signals the end of loading, since the five summary rows fill in
        // together.
        waitFor(() -> count(list) == 5);
        assertEquals("186", text(root, R.id.tv_prime_time_data_sumnum));
        assertEquals(FIRST_DAY + "上映首日", text(root, R.id.tv_prime_day_data_session));
        assertEquals(LocalDate.now() + " 08:00:00", text(root, R.id.tv_prime_time_data_time));
        assertEquals("上映首日黄金时段数据", text(root, R.id.tv_title));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_prime_time_data_title).getVisibility());
        // Type 2 has no limit overlay.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_prime_time_data_limit).getVisibility());
        click(root, R.id.ll_prime_time_data_limit);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_prime_data_city_select_dialog).getVisibility());

        // Each summary row pairs a label with a value; the values equal the first-day 18:00-21:00
        // row, and 55.00% is that slot's rate in the export below.
        String[][] rows = {{"总场次", "186"}, {"上座率", "55.00%"}, {"加场数", "17"}, {"空场数", "13"}, {"优化场次", "15"}};
        for (int i = 0; i < rows.length; i++) {
            View r = row(list, i);
            assertEquals(rows[i][0], text(r, R.id.tv_prime_time_data_title));
            assertEquals(rows[i][1], text(r, R.id.tv_prime_time_data_data));
        }
        View rate = row(list, 1);
        assertEquals(Color.parseColor("#FF167FE5"), ((TextView) rate.findViewById(R.id.tv_prime_time_data_data)).getCurrentTextColor());
        // Only the rate row gets the blue text and loses its title icon, which is why it has no
        // tip below.
        assertEquals(View.GONE, rate.findViewById(R.id.iv_prime_time_data_title).getVisibility());

        click(root, R.id.ll_prime_time_data_sumnum_title);
        assertEquals(R.mipmap.iv_prime_time_data_allsumnum, popupImage());
        // Tip images by row index; 0 marks the rate row, which is skipped.
        int[] tips = {R.mipmap.iv_first_day_allnum_tip, 0, R.mipmap.iv_first_day_addsum_tip,
                R.mipmap.iv_first_day_emptynum_tip, R.mipmap.iv_first_day_yhsum_tip};
        for (int i = 0; i < tips.length; i++) {
            if (tips[i] == 0) continue;
            row(list, i).findViewById(R.id.ll_prime_time_data_title).performClick();
            assertTrue(latestPopupClosable());
            assertEquals(tips[i], popupImage());
        }

        // The prime-time screen carries the same export view id as the first-day screen.
        click(root, R.id.tv_first_day_data_export);
        String csv = downloaded();
        // Only the 18:00-21:00 slot is exported: 186 sessions at 120 seats give 22320, and 12276 /
        // 22320 = 0.55, the 55.00% of row 1.
        assertTrue(csv, csv.contains("合计,,,186,17,15,13,22320,12276,55.00%"));
        // The missing morning slot shows that the export is limited to that period.
        assertTrue(csv, !csv.contains("08:00-12:00"));
    }

    @Test
    public void limitedDataPerSlotHeaderTipsAndCityOverlay() {
        // Type 4 covers a span of days and chosen slots; its total of 1110 equals the home
        // screen's overall count.
        ThePrimeTimeDataActivity screen = open(ThePrimeTimeDataActivity.class, item(4));
        View root = root(screen);
        View list = screen.findViewById(R.id.lv_prime_time_data);
        waitFor(() -> count(list) == 5);
        assertEquals("限定条件数据", text(root, R.id.tv_title));
        assertEquals("总场次", text(root, R.id.tv_prime_time_data_sumnum_title));
        assertEquals("1110", text(root, R.id.tv_prime_time_data_sumnum));
        // The period runs from the first day up to yesterday, so today is left out.
        assertEquals(FIRST_DAY + "至" + LocalDate.now().minusDays(1), text(root, R.id.tv_prime_day_data_session));
        // All five slots are chosen, joined by commas in list order.
        assertEquals("08:00-12:00,12:00-14:00,14:00-18:00,18:00-21:00,21:00-24:00", text(root, R.id.tv_prime_time_data_session));
        View gold = row(list, 3);
        assertEquals("18:00-21:00", text(gold, R.id.tv_day_data_item_date));
        assertEquals("343", text(gold, R.id.tv_day_data_item_session));
        // Unlike the single-day gold row, this one sums the whole span: 343 sessions and 27
        // optimised.
        assertEquals("27", text(gold, R.id.tv_day_data_item_done));

        click(root, R.id.ll_prime_time_data_sumnum_title);
        // For the same header click, type 4 shows a different tip image than type 2.
        assertEquals(R.mipmap.iv_prime_time_data_sumnum, popupImage());
        click(root, R.id.ll_appoint_city_data_addnum);
        assertEquals(R.mipmap.iv_limit_appoint_city_data_addnum, popupImage());
        click(root, R.id.ll_appoint_city_data_yhnum);
        assertEquals(R.mipmap.iv_appoint_city_data_yhnum, popupImage());
        click(root, R.id.ll_appoint_city_data_emptynum);
        assertEquals(R.mipmap.iv_appoint_city_data_emptynum, popupImage());

        // The count in the label matches the three province rows in the overlay.
        assertEquals("限定城市（3）", text(root, R.id.tv_prime_time_data_limit));
        View overlay = screen.findViewById(R.id.rl_prime_data_city_select_dialog);
        click(root, R.id.ll_prime_time_data_limit);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        View cities = screen.findViewById(R.id.lv_prime_data_city_select_dialog);
        assertEquals(3, count(cities));
        // Rows start collapsed, and tapping one expands its city list.
        View guangdong = row(cities, 2);
        assertEquals("广东省", text(guangdong, R.id.tv_card_able_city));
        assertEquals(View.GONE, guangdong.findViewById(R.id.tv_card_able_citylist).getVisibility());
        guangdong.performClick();
        guangdong = row(cities, 2);
        assertEquals(View.VISIBLE, guangdong.findViewById(R.id.tv_card_able_citylist).getVisibility());
        assertEquals("广州市", text(guangdong, R.id.tv_card_able_citylist));
        // The same limit area also closes the overlay.
        click(root, R.id.ll_prime_time_data_limit);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
