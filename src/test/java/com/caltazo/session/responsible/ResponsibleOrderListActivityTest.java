/*
 * Checks the order list of a responsible account: status tabs, page-by-page loading by pulling up,
 * pull-down refresh, reloading on return, and the row buttons that edit, delete, cancel an append,
 * give up a supplement, download the schedule, make posters and request a refund. The fields a,
 * root and rows are set by openList or by the test itself. Rows live in a LinearLayout inside a
 * ScrollView and are rebuilt on each load. statusLabel identifies a row by the resource its status
 * image was created from. That is how tab waits for a tab's own rows instead of the previous
 * tab's.
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.time.Duration;

import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleAddOrderActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderListActivity;
import com.caltazo.session.TotalAccount.PosterDetailActivity;
import com.caltazo.session.TotalAccount.PosterMakeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class ResponsibleOrderListActivityTest extends ResponsibleTestBase {

    /**
     * JUnit makes a new instance for each test method, so these fields never carry over between
     * tests.
     */
    private ResponsibleOrderListActivity a;
    private View root;
    private LinearLayout rows;

    private void openList() {
        a = open(ResponsibleOrderListActivity.class, 4);
        root = root(a);
        rows = root.findViewById(R.id.lv_order);
        // Waits for the first page of the default tab.
        waitFor(() -> rows.getChildCount() > 0);
    }

    /** Selects the tab and waits for its rows (the old ones stay until the answer comes). */
    private void tab(int index, int firstLabel) {
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // The old rows stay until the new tab's answer arrives, so the wait also needs the first
        // row's label to match.
        waitFor(() -> rows.getVisibility() == View.VISIBLE && statusLabel(rows.getChildAt(0)) == firstLabel);
    }

    /** Pushes up at the end of the list. */
    private void loadMore() {
        ScrollView sv = root.findViewById(R.id.sv_order);
        // Advances the main looper 50 ms so pending layout work finishes before the content height
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        // A negative distance drags upward, which at the bottom of the list asks for the next
        // page.
        drag(root.findViewById(R.id.swipe_refresh), -400);
    }

    private int statusLabel(View row) {
        return shadowOf(row.findViewById(R.id.iv_res_order_item_status).getBackground()).getCreatedFromResId();
    }

    private void confirm(String title) {
        // Checking the title first makes sure the confirm press lands on the intended dialog.
        assertEquals(title, text(dialogRoot(), R.id.tv_option_title));
        click(dialogRoot(), R.id.tv_confirm_order_ok);
    }

    @Test
    public void tabsRefreshAndLoadMoreToTheEnd() {
        openList();
        // The first page holds five orders.
        assertEquals(5, rows.getChildCount());
        assertEquals(R.mipmap.daishenhe_icon, statusLabel(rows.getChildAt(0)));
        assertTrue(has(rows.getChildAt(0), "编辑") && has(rows.getChildAt(0), "删除"));

        loadMore();
        // The second page adds one order, making six.
        waitFor(() -> rows.getChildCount() == 6);
        loadMore();
        // A third request finds nothing, shows this toast and leaves the six rows as they are.
        waitForToast("没有更多数据了");
        assertEquals(6, rows.getChildCount());

        ((ScrollView) root.findViewById(R.id.sv_order)).scrollTo(0, 0);
        drag(root.findViewById(R.id.swipe_refresh), 400);
        // Pulling down from the top reloads page 1, so the list drops back to five.
        waitFor(() -> rows.getChildCount() == 5);

        tab(1, R.mipmap.label_yhz);
        // The 优化中 tab holds two orders.
        assertEquals(2, rows.getChildCount());
        assertTrue(has(rows.getChildAt(0), "追加"));
        // 1008 carries a pending append: its log row and the cancel button
        assertTrue(has(rows.getChildAt(1), "追加场次") && has(rows.getChildAt(1), "取消追加"));

        tab(4, R.mipmap.label_bhdcl);
        // A rejected order that came from a supplement shows the supplement tag.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_order_list_item_bupiao_tag).getVisibility());
        tab(5, R.mipmap.label_ytptk);
        // The refund tab shows orders already refunded and orders still under review, here the
        // second row.
        assertEquals(R.mipmap.label_tptkshz, statusLabel(rows.getChildAt(1)));
        // The first row shows its refunded amount, 3500.00.
        assertEquals("¥3500.00", text(rows.getChildAt(0), R.id.tv_res_order_item_refund_price));
    }

    @Test
    public void returnDeleteAndTabSwitchShowOnlyTheFreshList() throws Exception {
        ActivityController<ResponsibleOrderListActivity> c = Robolectric.buildActivity(
                ResponsibleOrderListActivity.class, new Intent().putExtra("userInfo", user(4))).setup();
        a = c.get();
        root = root(a);
        rows = root.findViewById(R.id.lv_order);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(5, rows.getChildCount());

        // back from a screen opened here: page 1 again, not page 2 appended
        View old = rows.getChildAt(0);
        // Cycling the lifecycle reproduces coming back from another screen. The list must reload
        // page 1 rather than append page 2.
        c.pause().stop().restart().start().resume();
        waitFor(() -> rows.getChildAt(0) != old);
        // The first row is a new view and there are still five rows, so the list was replaced, not
        // extended.
        assertEquals(5, rows.getChildCount());

        // a delete while more pages wait: the order goes and the sixth moves up
        String deleted = text(rows.getChildAt(0), R.id.tv_res_order_item_cinema);
        View before = rows.getChildAt(0);
        tap(rows.getChildAt(0), "删除");
        confirm("确定要删除订单吗？");
        waitForToast("删除成功");
        // After the delete the list reloads, and the order from page 2 moves up, so five rows
        // remain.
        waitFor(() -> rows.getChildAt(0) != before);
        assertEquals(5, rows.getChildCount());
        assertFalse(has(rows, deleted));

        // a tab left before its answer came: only the new tab's orders show
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Switching away before the first tab answers means two answers are in flight for two
        // different tabs.
        tabs.getTabAt(1).select();
        tabs.getTabAt(4).select();
        waitForRequests();
        // The pause gives a late answer for the first tab time to arrive, so a stale answer would
        // show up here.
        Thread.sleep(200);
        waitFor(() -> rows.getVisibility() == View.VISIBLE && statusLabel(rows.getChildAt(0)) == R.mipmap.label_bhdcl);
        // Only the single rejected order shows, so nothing from the earlier tab was mixed in.
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void editOpensTheFormAndDeleteRemovesTheOrder() {
        openList();
        tab(4, R.mipmap.label_bhdcl);
        tap(rows.getChildAt(0), "编辑");
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ResponsibleAddOrderActivity.class.getName(), edit.getComponent().getClassName());
        // Edit opens the order form with the row's order id.
        assertEquals(1011, edit.getIntExtra("lockid", 0));

        tap(rows.getChildAt(0), "删除");
        confirm("确定要删除订单吗？");
        waitForToast("删除成功");
        // Deleting the only rejected order leaves the tab empty: the empty view shows and the rows
        // are hidden.
        waitFor(() -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void cancelAppendAndGiveUpSupplement() {
        openList();
        tab(1, R.mipmap.label_yhz);
        tap(rows.getChildAt(1), "取消追加");
        confirm("确定要取消追加吗？");
        waitForToast("已取消追加");
        // The wait ends once the cancel button has been replaced by the plain append action.
        waitFor(() -> has(rows.getChildAt(1), "追加") && !has(rows.getChildAt(1), "取消追加"));
        // the append of 1000.00 is taken back off the total
        assertEquals("¥4000.00", text(rows.getChildAt(1), R.id.tv_res_order_item_price));

        tab(2, R.mipmap.label_dbp);
        tap(rows.getChildAt(0), "补票");
        Intent sheet = shadowOf(a).getNextStartedActivity();
        assertEquals(ResponsibleOrderDetailActivity.class.getName(), sheet.getComponent().getClassName());
        // "zhuijiaOrBupiao" 0 asks the detail screen to open its supplement sheet.
        assertEquals(0, sheet.getIntExtra("zhuijiaOrBupiao", -1));

        tap(rows.getChildAt(0), "放弃补票");
        confirm("确定要放弃补票吗？");
        waitForToast("已放弃补票");
        waitFor(() -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        tab(3, R.mipmap.label_ywc);
        // The supplement given up above moves its order into the 已完成 tab, making three rows there.
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void downloadSheetPostersAndRefund() throws Exception {
        openList();
        tab(3, R.mipmap.label_ywc);
        assertEquals(2, rows.getChildCount());
        assertEquals(R.mipmap.label_ywc, statusLabel(rows.getChildAt(0)));
        View done = rows.getChildAt(1);
        assertEquals("¥2980.00", text(done, R.id.tv_res_order_item_done_price));

        // The schedule is expected in public Downloads, named after order 1010.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "排片表_1010.csv");
        tap(done, "下载排片表");
        waitFor(() -> dialog() != null && dialog().isShowing());
        // The subtitle repeats the file name in the confirm question.
        assertEquals("排片表_1010.csv吗?", text(dialogRoot(), R.id.tv_option_subtitle));
        confirm("您要下载");
        // The toast carries the absolute path of the saved file.
        waitForToast("文件已保存到：" + file.getAbsolutePath());
        // The saved CSV includes a line with the order id, the cinema and its code.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("1010,广州飞扬影城(天河城店),44011101"));

        tap(done, "制作海报");
        Intent make = shadowOf(a).getNextStartedActivity();
        assertEquals(PosterMakeActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(1010, make.getIntExtra("lockid", 0));
        tap(rows.getChildAt(0), "查看送票");
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row of this tab is order 1009, which opens the ticket detail.
        assertEquals(1009, detail.getIntExtra("lockid", 0));

        tap(done, "退票退款");
        confirm("请确认影院同意并已退款？");
        waitForToast("退票退款申请已提交，请等待审核");
        // A refund request takes the order off the 已完成 tab, leaving one row.
        waitFor(() -> rows.getChildCount() == 1);
        assertFalse(has(rows, "广州飞扬影城(天河城店)"));
        tab(5, R.mipmap.label_tptkshz);
        // The order then appears in the refund tab, still under review.
        assertEquals("广州飞扬影城(天河城店)", text(rows.getChildAt(0), R.id.tv_res_order_item_cinema));
    }
}
