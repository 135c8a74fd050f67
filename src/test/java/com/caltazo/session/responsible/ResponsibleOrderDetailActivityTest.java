/*
 * Checks the order detail screen across order states: fields, the status track, and the action
 * buttons each state offers. It also drives the append and supplement sheets, rejection, refund,
 * cancelling an append, and deletion. Each screen is opened for a user id with a "lockid" extra,
 * plus "zhuijiaOrBupiao" to open the supplement sheet directly. The action buttons are children of
 * one LinearLayout, found and pressed by label with has and tap. trackTop joins the texts of the
 * newest track entry with '|', so checks can match on its start and end.
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;

import org.junit.Test;

public class ResponsibleOrderDetailActivityTest extends ResponsibleTestBase {

    private static String trackTop(View root) {
        LinearLayout track = root.findViewById(R.id.ll_order_detail_track);
        // The track lists the newest entry first, so child 0 is the latest step.
        LinearLayout item = track.getChildAt(0).findViewById(R.id.ll_order_detail_track_item);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < item.getChildCount(); i++) {
            // Each text is followed by '|', so for a completed order the result ends with
            // "...|优化完成完成金额¥7650.00|".
            sb.append(((TextView) item.getChildAt(i)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void orderAndTrackShowNewestFirst() {
        ResponsibleOrderDetailActivity a = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1009);
        View root = root(a);
        waitFor(() -> text(root, R.id.tv_res_order_detail_status).equals("已完成"));
        assertEquals("北京耀莱成龙影城(五棵松店)", text(root, R.id.tv_res_order_detail_cinema));
        assertEquals("￥8000.00", text(root, R.id.tv_res_order_detail_totalprice));
        // A completed order shows the completed amount next to the total, here 7650.00 against
        // 8000.00.
        assertEquals("￥7650.00", text(root, R.id.tv_res_order_detail_wcprice));
        assertEquals("19:00-21:00,21:30-23:30", text(root, R.id.tv_res_order_detail_timeData));
        assertEquals(3, ((LinearLayout) root.findViewById(R.id.ll_order_detail_track)).getChildCount());
        assertTrue(trackTop(root).startsWith("已完成|操作时间："));
        assertTrue(trackTop(root).endsWith("|优化完成完成金额¥7650.00|"));
        LinearLayout buttons = root.findViewById(R.id.ll_res_order_detail_option);
        // A completed order offers exactly three actions.
        assertEquals(3, buttons.getChildCount());
        assertTrue(has(buttons, "下载排片表") && has(buttons, "退票退款") && has(buttons, "查看送票"));

        ResponsibleOrderDetailActivity pending = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1001);
        waitFor(() -> text(root(pending), R.id.tv_res_order_detail_status).equals("待审核"));
        // nothing completed yet: no completed-price row
        assertEquals(View.GONE, root(pending).findViewById(R.id.rl_res_order_detail_wc).getVisibility());
    }

    @Test
    public void appendSheetNeedsATotalThenRaisesIt() {
        ResponsibleOrderDetailActivity a = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1007);
        View root = root(a);
        waitFor(() -> has(root.findViewById(R.id.ll_res_order_detail_option), "追加"));
        tap(root.findViewById(R.id.ll_res_order_detail_option), "追加");
        View sheet = dialogRoot();
        EditText price = sheet.findViewById(R.id.et_res_order_detail_dialog_price);
        // The append sheet opens with the current total, 6000.00, and the order's two sessions.
        assertEquals("6000.00", price.getText().toString());
        ListView sessions = sheet.findViewById(R.id.ll_responsible_multi_session_choice);
        assertEquals(2, sessions.getAdapter().getCount());

        // The icon on row 0 appends an empty row, which becomes index 2 after the two existing
        // ones.
        click(sessions.getAdapter().getView(0, null, sessions), R.id.iv_res_session_add);
        View added = sessions.getAdapter().getView(2, null, sessions);
        click(added, R.id.rl_res_session_item_start);
        ResponsibleAddOrderActivityTest.pickTime(23, 0);
        click(added, R.id.rl_res_session_item_end);
        ResponsibleAddOrderActivityTest.pickTime(23, 50);

        // An empty total is refused before anything is sent.
        price.setText("");
        later();
        click(sheet, R.id.rl_res_order_detail_dialog_commit);
        waitForToast("请输入总金额");
        price.setText("6500");
        later();
        click(sheet, R.id.rl_res_order_detail_dialog_commit);
        waitForToast("追加成功");
        // The total rises to 6500.00, and the track records the difference, 6500 - 6000 = 500.00.
        waitFor(() -> text(root, R.id.tv_res_order_detail_totalprice).equals("￥6500.00"));
        assertEquals("18:00-20:00,20:30-22:30,23:00-23:50", text(root, R.id.tv_res_order_detail_timeData));
        assertTrue(trackTop(root).endsWith("|追加金额500.00|"));
        // While an append is pending, the screen offers to cancel it.
        assertTrue(has(root.findViewById(R.id.ll_res_order_detail_option), "取消追加"));
    }

    @Test
    public void supplementSheetFromTheListNeedsANewSessionThenCloses() {
        // "zhuijiaOrBupiao" 0 opens the supplement sheet as soon as the order loads.
        ResponsibleOrderDetailActivity a = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1013, "zhuijiaOrBupiao", 0);
        waitFor(() -> dialog() != null && dialog().isShowing());
        View sheet = dialogRoot();
        // A supplement adds sessions only, so the price field is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_res_order_detail_dialog_price).getVisibility());
        later();
        click(sheet, R.id.rl_res_order_detail_dialog_commit);
        // The order's existing sessions do not count; at least one new session is needed.
        waitForToast("请选择补票场次");

        ListView sessions = sheet.findViewById(R.id.ll_responsible_multi_session_choice);
        click(sessions.getAdapter().getView(0, null, sessions), R.id.iv_res_session_add);
        View added = sessions.getAdapter().getView(1, null, sessions);
        click(added, R.id.rl_res_session_item_start);
        ResponsibleAddOrderActivityTest.pickTime(18, 0);
        click(added, R.id.rl_res_session_item_end);
        ResponsibleAddOrderActivityTest.pickTime(20, 0);
        later();
        click(sheet, R.id.rl_res_order_detail_dialog_commit);
        waitForToast("补票成功");
        // A successful supplement closes the screen.
        assertTrue(a.isFinishing());

        ResponsibleOrderDetailActivity after = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1013);
        waitFor(() -> text(root(after), R.id.tv_res_order_detail_status).equals("优化中"));
        // The supplemented order goes back to 优化中, with the new session appended after the old
        // one.
        assertEquals("14:00-16:00,18:00-20:00", text(root(after), R.id.tv_res_order_detail_timeData));
    }

    @Test
    public void reopenedSingleSessionSheetSendsTheTimeItShows() {
        // User 6 on order 1020 gets a single-session supplement sheet.
        ResponsibleOrderDetailActivity a = open(ResponsibleOrderDetailActivity.class, 6, "lockid", 1020);
        View options = root(a).findViewById(R.id.ll_res_order_detail_option);
        waitFor(() -> has(options, "补票"));
        tap(options, "补票");
        View sheet = dialogRoot();
        assertEquals("13:30", text(sheet, R.id.tv_responsible_one_duration));
        click(sheet, R.id.rl_responsible_session_one_choice);
        ResponsibleAddOrderActivityTest.pickTime(18, 0);
        assertEquals("18:00", text(sheet, R.id.tv_responsible_one_duration));
        // Cancelling throws away the picked 18:00, so the sheet reopens showing the order's own
        // 13:30.
        click(sheet, R.id.tv_cancle_dialog);

        tap(options, "补票");
        View again = dialogRoot();
        assertEquals("13:30", text(again, R.id.tv_responsible_one_duration));
        later();
        click(again, R.id.rl_res_order_detail_dialog_commit);
        // The time shown is the order's existing one, so submitting it counts as no new session.
        waitForToast("请选择补票场次");
    }

    @Test
    public void rejectNeedsAReason() {
        // User 1 sees a reject action on this pending order.
        ResponsibleOrderDetailActivity a = open(ResponsibleOrderDetailActivity.class, 1, "lockid", 1001);
        View root = root(a);
        waitFor(() -> has(root.findViewById(R.id.ll_res_order_detail_option), "驳回"));
        tap(root.findViewById(R.id.ll_res_order_detail_option), "驳回");
        View sheet = dialogRoot();
        // An empty reason is refused.
        click(sheet, R.id.tv_order_reject);
        waitForToast("请填写驳回原因");
        setText(sheet, R.id.et_order_reject, "价格过高");
        click(sheet, R.id.tv_order_reject);
        waitFor(() -> text(root, R.id.tv_res_order_detail_status).equals("驳回待处理"));
        assertTrue(!dialog().isShowing());
        assertTrue(trackTop(root).endsWith("|驳回原因：价格过高|"));
        // A rejected order offers no further actions on this screen.
        assertEquals(0, ((LinearLayout) root.findViewById(R.id.ll_res_order_detail_option)).getChildCount());
    }

    @Test
    public void refundCancelAppendAndDeleteChangeTheOrder() {
        ResponsibleOrderDetailActivity done = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1010);
        View root = root(done);
        waitFor(() -> has(root.findViewById(R.id.ll_res_order_detail_option), "退票退款"));
        tap(root.findViewById(R.id.ll_res_order_detail_option), "退票退款");
        click(dialogRoot(), R.id.tv_confirm_order_ok);
        waitForToast("退票退款申请已提交，请等待审核");
        // After the refund request the order waits for review and loses all its actions.
        waitFor(() -> text(root, R.id.tv_res_order_detail_status).equals("退票退款审核中"));
        assertEquals(0, ((LinearLayout) root.findViewById(R.id.ll_res_order_detail_option)).getChildCount());

        ResponsibleOrderDetailActivity appended = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1008);
        View r2 = root(appended);
        waitFor(() -> has(r2.findViewById(R.id.ll_res_order_detail_option), "取消追加"));
        tap(r2.findViewById(R.id.ll_res_order_detail_option), "取消追加");
        click(dialogRoot(), R.id.tv_confirm_order_ok);
        waitForToast("已取消追加");
        // Cancelling the append takes the total back to 4000.00 and brings back the plain append
        // action.
        waitFor(() -> text(r2, R.id.tv_res_order_detail_totalprice).equals("￥4000.00"));
        assertTrue(has(r2.findViewById(R.id.ll_res_order_detail_option), "追加"));

        ResponsibleOrderDetailActivity rejected = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1011);
        View r3 = root(rejected);
        waitFor(() -> has(r3.findViewById(R.id.ll_res_order_detail_option), "删除"));
        tap(r3.findViewById(R.id.ll_res_order_detail_option), "删除");
        click(dialogRoot(), R.id.tv_confirm_order_ok);
        waitForToast("删除成功");
        // Deleting closes the screen. Opening the same id again reports that the order no longer
        // exists.
        assertTrue(rejected.isFinishing());
        ResponsibleOrderDetailActivity gone = open(ResponsibleOrderDetailActivity.class, 4, "lockid", 1011);
        waitForToast("订单不存在");
    }
}
