/*
 * Exercises the all-orders list against the stub server: tab counts and paging, person and date
 * filters, rejecting and deleting orders, reload on return, taps before data arrives, and the
 * completed-order actions. open() launches the screen and caches its root, row container and tab
 * layout in fields. It then waits for the first page of five rows. Every test except the early-tap
 * one calls it first and works through those fields. Rows are rebuilt whenever data returns, so
 * checks wait on row counts, tab counts or a cinema text rather than on views they already hold.
 */
package com.caltazo.session.total;

import static com.caltazo.session.total.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.caltazo.session.AppTest;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData;
import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderSearchActivity;
import com.caltazo.session.TotalAccount.PosterDetailActivity;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TotalAccountOrderListActivityTest extends AppTest {

    /**
     * Kept so a test can drive the lifecycle, as the return-from-detail test does.
     */
    private ActivityController<TotalAccountOrderListActivity> controller;
    private TotalAccountOrderListActivity activity;
    private View root;
    private ViewGroup rows;
    private TabLayout tabs;

    /** The all-orders list as the administrator's home opens it (roleType 1). */
    private void open() {
        open(intent(TotalAccountOrderListActivity.class, admin()).putExtra("roleType", 1));
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(TotalAccountOrderListActivity.class, intent).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        rows = root.findViewById(R.id.ll_all_order);
        tabs = root.findViewById(R.id.tab_order_layout);
        // Five rows marks the first page as loaded; the pending tab holds eight, so more pages
        // exist.
        waitFor(() -> rows.getChildCount() == 5);
    }

    private String count(int tab) {
        // Reads a tab's count label, which holds the count in brackets, such as "(8)".
        return text(tabs.getTabAt(tab).getCustomView(), R.id.tv_all_order_num);
    }

    /** A row button's view (the inflated button item that holds the listener). */
    private static View rowButton(View row, String title) {
        // Throws if the row shows no view with that title, since the first match is taken
        // unchecked.
        return (View) withText(row, title).get(0).getParent();
    }

    private String cinema(int row) {
        return text(rows.getChildAt(row), R.id.tv_res_order_item_cinema);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a tab's title and count compete for its width
    public void tabsWithCountsRefreshAndLoadMore() {
        open();
        assertEquals(6, tabs.getTabCount());
        // Counts follow tab order; tab 0 is the pending tab, which holds eight.
        String[] counts = {"(8)", "(3)", "(2)", "(4)", "(1)", "(2)"};
        for (int i = 0; i < 6; i++) assertEquals(counts[i], count(i));
        assertEquals("待审核", text(tabs.getTabAt(0).getCustomView(), R.id.tv_all_order_tab));
        // A layout pass is needed before visible rects can be read.
        layout();
        for (int i = 0; i < 6; i++) {
            View n = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_all_order_num);
            Rect shown = new Rect();
            // A count is fully shown only when its visible rect exists and matches its full size.
            // A title that crowds it out would clip or hide it.
            assertTrue("count of tab " + i + " hidden", n.getGlobalVisibleRect(shown) && shown.width() == n.getWidth() && shown.height() == n.getHeight());
        }

        View swipe = root.findViewById(R.id.swipe_refresh);
        // The refresh layout's first child is the ScrollView that holds the rows.
        ScrollView sv = (ScrollView) ((ViewGroup) swipe).getChildAt(0);
        scroll(sv, true);
        // An upward drag (negative distance) at the bottom loads the next page: the 5 rows grow to
        // all 8 pending.
        drag(swipe, -400);
        waitFor(() -> rows.getChildCount() == 8);
        // Scrolled again because the new rows moved the bottom. With all eight shown, the next
        // load finds nothing and says so in a toast.
        scroll(sv, true);
        drag(swipe, -400);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        scroll(sv, false);
        // Pulling down at the top reloads the first page, so the list drops back to five rows.
        drag(swipe, 400);
        waitFor(() -> rows.getChildCount() == 5);

        tabs.getTabAt(3).select();
        // Tab 3 holds four orders. Waiting on the first cinema as well makes sure the rows belong
        // to tab 3 and not to the list shown before it.
        waitFor(() -> rows.getChildCount() == 4 && cinema(0).equals("南京新街口国际影城"));
        assertEquals("¥2650.00", text(rows.getChildAt(0), R.id.tv_res_order_item_done_price));
        tabs.getTabAt(5).select();
        waitFor(() -> rows.getChildCount() == 2);
        tabs.getTabAt(4).select();
        waitFor(() -> rows.getChildCount() == 1);
        // The one order in tab 4 has its tag row visible.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_order_list_item_bupiao_tag).getVisibility());
    }

    @Test
    public void personAndDateFiltersNarrowTheList() {
        open();
        click(root, R.id.tv_all_order_pesonnal);
        pick(0, 2); // 李华东 -> 钱小红
        assertEquals("李华东", text(root, R.id.tv_all_order_pesonnal));
        // Choosing one person cuts the list to that person's single pending order, and the pending
        // tab's count follows the filter.
        waitFor(() -> rows.getChildCount() == 1 && count(0).equals("(1)"));
        assertEquals("责任人：钱小红", text(rows.getChildAt(0), R.id.tv_res_order_item_personal));

        click(root, R.id.tv_all_order_pesonnal);
        pick(0, 0); // 李华东 -> 全部
        // Choosing all persons again brings the pending count back to seven.
        waitFor(() -> count(0).equals("(7)"));

        // Computed from today's date, so the test follows the clock; the picked date must equal
        // it.
        String day = java.time.LocalDate.now().plusDays(7).toString();
        click(root, R.id.tv_all_order_time);
        pick(8); // 全部日期, then the eight lock dates in order: the last is today + 7
        assertEquals(day, text(root, R.id.tv_all_order_time));
        // That date has two pending orders, and the second row carries it.
        waitFor(() -> count(0).equals("(2)") && rows.getChildCount() == 2);
        assertEquals(day, text(rows.getChildAt(1), R.id.tv_res_order_item_date));

        click(root, R.id.tv_all_order_time);
        // Option 0 clears the date filter.
        pick(0);
        waitFor(() -> count(0).equals("(7)"));

        click(root, R.id.ll_search_all_account);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResponsibleOrderSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void rejectNeedsAReasonThenMovesTheOrder() {
        open();
        String first = cinema(0);
        rowButton(rows.getChildAt(0), "驳回").performClick();
        // Runs the queued work so the bottom sheet is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_order_reject).performClick();
        // With the reason left empty, the sheet stays open and only a toast asks for a reason.
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) sheet.findViewById(R.id.et_order_reject)).setText("场次不合适");
        sheet.findViewById(R.id.tv_order_reject).performClick();
        waitFor(() -> !sheet.isShowing());
        // Rejecting moves the order: pending falls from 8 to 7 and tab 4 rises from 1 to 2.
        waitFor(() -> count(0).equals("(7)") && count(4).equals("(2)"));
        assertEquals(5, rows.getChildCount()); // the first page afresh, not the next one added

        tabs.getTabAt(4).select();
        // The rejected order comes first in tab 4, with its reason shown in the row's tag.
        waitFor(() -> rows.getChildCount() == 2 && cinema(0).equals(first));
        assertEquals("场次不合适", text(rows.getChildAt(0), R.id.tv_order_list_item_bupiao_tag));
    }

    @Test
    public void returningFromAnOrderShowsTheFirstPageAfresh() {
        open();
        rows.getChildAt(0).performClick();
        assertEquals(ResponsibleOrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The current first row view is held so a rebuilt list can be told apart from the one
        // shown before.
        View shown = rows.getChildAt(0);
        // Plays out the lifecycle of leaving for the detail screen and coming back.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows.getChildAt(0) != shown);
        assertEquals(5, rows.getChildCount());
    }

    /** A person's own list (roleType 2), as the person detail opens it: 赵晓明 has six pending orders. */
    @Test
    public void deletingAnOrderShowsTheFirstPageAfresh() {
        // A person's list needs the person under projectData; user id 4 selects that person's
        // orders from the stub data.
        ProjectData person = new ProjectData();
        person.setUser_id(4);
        person.setUser_realname("赵晓明");
        open(intent(TotalAccountOrderListActivity.class, admin()).putExtra("roleType", 2).putExtra("projectData", person));
        click(root, R.id.tv_all_order_pesonnal); // no person picker for one person's list: nothing opens
        // No dialog has opened in this test, so null shows that the tap did nothing.
        assertEquals(null, ShadowDialog.getLatestDialog());

        assertEquals("北京万达影城(CBD店)", cinema(0));
        // Deleting asks first; confirming the dialog sends the delete.
        rowButton(rows.getChildAt(0), "删除").performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_order_ok);
        // Six pending orders drop to five. The list still shows a full page of five, with the
        // former second order now first.
        waitFor(() -> count(0).equals("(5)"));
        assertEquals(5, rows.getChildCount());
        assertEquals("北京耀莱成龙影城(五棵松店)", cinema(0));
        assertEquals("南京新街口国际影城", cinema(4));
    }

    @Test
    public void filtersTappedBeforeTheListArrivesDoNothing() throws Exception {
        beforeTheServerAnswers(() -> {
            // The activity is built and tapped inside the helper's callback, before its first page
            // has arrived; neither picker may open a dialog then.
            View r = root(Robolectric.buildActivity(TotalAccountOrderListActivity.class,
                    intent(TotalAccountOrderListActivity.class, admin()).putExtra("roleType", 1)).setup().get());
            click(r, R.id.tv_all_order_pesonnal);
            click(r, R.id.tv_all_order_time);
            assertEquals(null, ShadowDialog.getLatestDialog());
            // The callback must return a value, so the lambda ends with null.
            return null;
        });
    }

    @Test
    public void completedRowsDownloadTheSheetAndOpenThePosterDetail() {
        open();
        tabs.getTabAt(3).select();
        waitFor(() -> rows.getChildCount() == 4);
        View row = null;
        // Only some rows carry the poster button; if several do, the last one found is used.
        for (int i = 0; i < 4; i++) if (!withText(rows.getChildAt(i), "查看送票").isEmpty()) row = rows.getChildAt(i);
        rowButton(row, "查看送票").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The poster detail gets the row's lock id, 1009 in the stub data.
        assertEquals(1009, detail.getIntExtra("lockid", 0));

        // Granted up front so the download goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rowButton(row, "下载排片表").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        // The confirm dialog names the sheet file after the lock id.
        assertEquals("排片表_1009.csv吗？", text(dv, R.id.tv_option_subtitle));
        click(dv, R.id.tv_confirm_order_ok);
        // showedToast matches any toast shown so far, so the done message is found even if another
        // follows. The saved-path toast comes later and is awaited below.
        assertTrue(ShadowToast.showedToast("下载完成"));
        assertFalse(d.isShowing());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件已保存到："));
        // The path follows the fixed prefix in the toast; a length above zero shows the file
        // exists and has content.
        java.io.File sheet = new java.io.File(ShadowToast.getTextOfLatestToast().substring("文件已保存到：".length()));
        assertTrue(sheet.getName().equals("排片表_1009.csv") && sheet.length() > 0);
    }
}
