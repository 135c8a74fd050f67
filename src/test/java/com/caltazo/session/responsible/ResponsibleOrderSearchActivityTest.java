/*
 * Drives the responsible person's order search screen under Robolectric. Each test opens the
 * screen as a seed user, types a word and fires the keyboard's search action, then waits for the
 * list adapter. Rows are read by building them straight from the adapter. The tests cover matching
 * and empty results, clearing and cancelling the search, deleting from a row, and an
 * administrator's search across every user's orders.
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderSearchActivity;

import org.junit.Test;

public class ResponsibleOrderSearchActivityTest extends ResponsibleTestBase {

    /**
     * Sets the text before firing IME_ACTION_SEARCH, so the search starts the same way the
     * keyboard's search key starts it, with the word already in the field.
     */
    private static void search(View root, String word) {
        EditText et = root.findViewById(R.id.et_movie_search_home);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Builds the row from the adapter with no view to recycle, so a row can be checked even when
     * the ListView has not laid it out as a child.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void searchByWordShowsTheMatchingOrdersOrTheEmptyView() {
        ResponsibleOrderSearchActivity a = open(ResponsibleOrderSearchActivity.class, 4);
        View root = root(a);
        ListView lv = root.findViewById(R.id.lv_order);
        search(root, "上海");
        // Until an adapter is set, getAdapter returns null and the count below would throw, so the
        // test waits for it first.
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_home_search_del).getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals("上海影城", text(row(lv, i), R.id.tv_res_order_item_cinema));
        }
        // Only the second of the three matches is expected to offer the "取消追加" action.
        assertTrue(has(row(lv, 1), "取消追加"));

        // A word with no match should show the empty view and hide the list, not leave an empty
        // list on screen.
        search(root, "无此影院");
        waitFor(() -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lv.getVisibility());

        // The clear button empties the field, and the cancel button then finishes the activity.
        click(root, R.id.iv_home_search_del);
        assertEquals("", text(root, R.id.et_movie_search_home));
        click(root, R.id.tv_home_serch_cancle);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowActionRepeatsTheSearch() {
        ResponsibleOrderSearchActivity a = open(ResponsibleOrderSearchActivity.class, 4);
        View root = root(a);
        ListView lv = root.findViewById(R.id.lv_order);
        search(root, "11050301");
        waitFor(() -> lv.getAdapter() != null);
        // Keeps the count from before the delete, so the later wait can expect exactly one row
        // fewer once the search is run again.
        int before = lv.getAdapter().getCount();
        tap(row(lv, 0), "删除");
        // The delete only takes effect after the confirm button in the most recent dialog is
        // tapped.
        click(dialogRoot(), R.id.tv_confirm_order_ok);
        waitForToast("删除成功");
        // The toast must appear first, and only then does the test wait for the shrunken list.
        waitFor(() -> lv.getAdapter().getCount() == before - 1);
    }

    @Test
    public void administratorSearchesEveryonesOrders() {
        // User 1 is the administrator, so rows from other users can match the search word.
        ResponsibleOrderSearchActivity a = open(ResponsibleOrderSearchActivity.class, 1);
        View root = root(a);
        ListView lv = root.findViewById(R.id.lv_order);
        search(root, "孙立");
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        int reject = 0;
        for (int i = 0; i < 3; i++) {
            assertEquals("责任人：孙立", text(row(lv, i), R.id.tv_res_order_item_personal));
            // Adds up the reject buttons over all three rows.
            reject += withText(row(lv, i), "驳回").size();
        }
        // only the pending one can be rejected by a reviewer
        assertEquals(1, reject);
    }
}
