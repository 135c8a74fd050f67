/*
 * Drives the order form of a responsible account through code lookup, validation, date and time
 * pickers and submission, then checks the saved order on the list and detail screens. submitExpect
 * presses submit and waits for a single toast, so each test fills fields in the same order the
 * form checks them: code, city, cinema, total, date, session. Single-session orders take one time
 * from a TimePickerDialog. Multi-session orders take a list whose rows each need a start and an
 * end. A "lockid" extra opens an existing order for editing, and the save then answers "修改成功".
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleAddOrderActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResponsibleAddOrderActivityTest extends ResponsibleTestBase {

    private static void submitExpect(View root, String toast) {
        later();
        click(root, R.id.tv_responsible_order_add);
        // Waits for this exact text, so the test fails if the form stops at a different check.
        waitForToast(toast);
    }

    /** The time picker the screen opened, set to the time and confirmed. */
    static void pickTime(int hour, int minute) {
        // Takes the latest dialog as a time picker; any other dialog on top gives a
        // ClassCastException.
        TimePickerDialog d = (TimePickerDialog) dialog();
        d.updateTime(hour, minute);
        // updateTime only changes the dialog. The positive button is what hands the time to the
        // screen's listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void searchCode(View root, String code) {
        EditText et = root.findViewById(R.id.et_special_code);
        et.setText(code);
        // The keyboard's search action is what starts the code lookup. Setting the text alone, as
        // with "1105" below, fills nothing.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void cinemaByCodeEachCheckInTurnThenSingleSessionOrderIsInTheList() {
        ResponsibleAddOrderActivity a = open(ResponsibleAddOrderActivity.class, 4);
        View root = root(a);
        submitExpect(root, "请输入专资编码");
        setText(root, R.id.et_special_code, "1105");
        // A partial code passes the code check, but no lookup ran, so the city is still unset.
        submitExpect(root, "请选择省市");

        searchCode(root, "11050301");
        // The lookup answer arrives asynchronously, so the test waits for the city before reading
        // the other filled fields.
        waitFor(() -> text(root, R.id.et_res_add_city).equals("北京市"));
        assertEquals("北京万达影城(CBD店)", text(root, R.id.et_res_add_cinema));
        assertEquals("北京市朝阳区建国路93号", text(root, R.id.tv_res_add_address));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_res_add_address).getVisibility());

        // Clearing the cinema the lookup filled shows that the cinema check follows the city
        // check, which now passes.
        setText(root, R.id.et_res_add_cinema, "");
        submitExpect(root, "请输入影院名称");
        setText(root, R.id.et_res_add_cinema, "北京万达影城(CBD店)");
        submitExpect(root, "请输入总金额");
        setText(root, R.id.et_rea_add_price, "1000");
        submitExpect(root, "请选择日期");

        // the dates the administrator opened, first one chosen
        waitFor(() -> {
            click(root, R.id.rl_res_add_date);
            return dialog() != null && dialog().isShowing();
        });
        pick();
        String date = text(root, R.id.tv_res_add_date);
        // Only the format is checked, because which date comes first depends on the seeded dates
        // and the run day.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        submitExpect(root, "请选择时段");

        click(root, R.id.rl_responsible_session_one_choice);
        pickTime(19, 5);
        // Minutes are zero-padded: 19 and 5 give "19:05".
        assertEquals("19:05", text(root, R.id.tv_responsible_one_duration));
        submitExpect(root, "提交成功");
        assertTrue(a.isFinishing());
        // Result code 1 tells the calling screen that the order was saved.
        assertEquals(1, shadowOf(a).getResultCode());

        ResponsibleOrderListActivity list = open(ResponsibleOrderListActivity.class, 4);
        LinearLayout rows = root(list).findViewById(R.id.lv_order);
        // The list adds rows to a LinearLayout only after its request answers.
        waitFor(() -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("北京万达影城(CBD店)", text(first, R.id.tv_res_order_item_cinema));
        // The entered 1000 is shown with two decimals and a currency sign.
        assertEquals("¥1000.00", text(first, R.id.tv_res_order_item_price));
        assertEquals(date, text(first, R.id.tv_res_order_item_date));
        assertEquals("19:05", text(first, R.id.tv_res_order_item_session));
    }

    @Test
    public void unknownCodeLetsTheCityBePickedAndMultiSessionsNeedEveryRowFilled() {
        ResponsibleAddOrderActivity a = open(ResponsibleAddOrderActivity.class, 4);
        View root = root(a);
        searchCode(root, "99999999");
        waitForToast("未查询到该专资编码对应的影院，请手动填写");
        // An unmatched code leaves the city on its placeholder text and shows the no-result view.
        assertEquals("选择省市", text(root, R.id.et_res_add_city));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_responsible_add_order_no_reult).getVisibility());
        submitExpect(root, "请选择省市");

        waitFor(() -> {
            click(root, R.id.rl_res_add_city);
            return dialog() != null && dialog().isShowing();
        });
        pick();
        // The picked province and city are joined without a separator; here both are 北京市.
        assertEquals("北京市北京市", text(root, R.id.et_res_add_city));
        setText(root, R.id.et_res_add_cinema, "新开影城");
        setText(root, R.id.et_rea_add_price, "800");
        waitFor(() -> {
            click(root, R.id.rl_res_add_date);
            // The check for "确定" waits until the dialog showing is the date picker with its
            // confirm button.
            return dialog() != null && dialog().isShowing() && has(dialogRoot(), "确定");
        });
        pick();

        click(root, R.id.tv_responsible_session_multi);
        ListView sessions = root.findViewById(R.id.ll_responsible_multi_session_choice);
        assertEquals(View.VISIBLE, sessions.getVisibility());
        // Switching to multi-session hides the single time row and shows the session list.
        assertEquals(View.GONE, root.findViewById(R.id.rl_responsible_session_one_choice).getVisibility());
        // The list starts with one empty row, which still fails the session check.
        submitExpect(root, "请选择时段");

        View row = sessions.getAdapter().getView(0, null, sessions);
        assertEquals("选择时段", text(row, R.id.tv_res_session_item_start));
        click(row, R.id.rl_res_session_item_start);
        // pick() confirms the pickers without setting a time, so their defaults give 08:00 and
        // 09:00.
        pick();
        click(row, R.id.rl_res_session_item_end);
        pick();
        assertEquals("08:00", text(row, R.id.tv_res_session_item_start));
        assertEquals("09:00", text(row, R.id.tv_res_session_item_end));

        // The icon on the first row appends a row.
        click(row, R.id.iv_res_session_add);
        assertEquals(2, sessions.getAdapter().getCount());
        // The new empty row makes the whole list fail the check again.
        submitExpect(root, "请选择时段");
        // On any row after the first, the same icon removes that row, leaving only the filled one.
        click(sessions.getAdapter().getView(1, null, sessions), R.id.iv_res_session_add);
        assertEquals(1, sessions.getAdapter().getCount());
        submitExpect(root, "提交成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void sessionPickerOpenedBeforeTheTimesArriveIsEmpty() {
        // created only: the session-time answer has not been handled yet
        ResponsibleAddOrderActivity a = Robolectric.buildActivity(ResponsibleAddOrderActivity.class,
                new Intent().putExtra("userInfo", user(4))).create().get();
        View root = root(a);
        root.findViewById(R.id.tv_responsible_session_multi).performClick();
        ListView sessions = root.findViewById(R.id.ll_responsible_multi_session_choice);
        View row = sessions.getAdapter().getView(0, null, sessions);
        row.findViewById(R.id.rl_res_session_item_start).performClick();
        assertTrue(dialog().isShowing());
        pick();
        // With no times loaded, confirming the picker leaves the placeholder in place.
        assertEquals("选择时段", text(row, R.id.tv_res_session_item_start));
    }

    @Test
    public void editAnOrderSavesTheNewPrice() {
        // Passing "lockid" puts the form in edit mode, filled from order 1002.
        ResponsibleAddOrderActivity a = open(ResponsibleAddOrderActivity.class, 4, "lockid", 1002);
        View root = root(a);
        // The saved price arrives asynchronously and is shown with two decimals.
        waitFor(() -> text(root, R.id.et_rea_add_price).equals("4500.00"));
        assertEquals("11080801", text(root, R.id.et_special_code));
        assertEquals("北京耀莱成龙影城(五棵松店)", text(root, R.id.et_res_add_cinema));
        ListView sessions = root.findViewById(R.id.ll_responsible_multi_session_choice);
        assertEquals(View.VISIBLE, sessions.getVisibility());
        // An order with two sessions opens in multi-session mode, with one row per session.
        assertEquals(2, sessions.getAdapter().getCount());
        assertEquals("14:00", text(sessions.getAdapter().getView(1, null, sessions), R.id.tv_res_session_item_start));

        setText(root, R.id.et_rea_add_price, "4800");
        submitExpect(root, "修改成功");
        assertEquals(1, shadowOf(a).getResultCode());

        ResponsibleOrderDetailActivity d = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1002);
        waitFor(() -> text(root(d), R.id.tv_res_order_detail_totalprice).equals("￥4800.00"));
        // Sessions are shown as start-end pairs joined by commas.
        assertEquals("10:00-12:00,14:00-16:00", text(root(d), R.id.tv_res_order_detail_timeData));
    }

    @Test
    public void budgetOverrunIsRefusedByTheServer() {
        ResponsibleAddOrderActivity a = open(ResponsibleAddOrderActivity.class, 4);
        View root = root(a);
        searchCode(root, "31090201");
        waitFor(() -> text(root, R.id.et_res_add_city).equals("上海市"));
        setText(root, R.id.et_rea_add_price, "90000");
        waitFor(() -> {
            click(root, R.id.rl_res_add_date);
            return dialog() != null && dialog().isShowing();
        });
        pick();
        click(root, R.id.rl_responsible_session_one_choice);
        pickTime(20, 0);
        // The 90000 entered is more than the 68000.00 remaining, and the refusal comes back as
        // this toast.
        submitExpect(root, "预算不足，剩余可用预算¥68000.00");
        // A refused submit keeps the form open so it can be corrected.
        assertTrue(!a.isFinishing());
    }
}
