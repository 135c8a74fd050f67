/*
 * Checks the message list of a responsible account. Opening a message goes to its order and marks
 * it read. The header button marks the rest read. Once everything is read, the home screen hides
 * its unread dot. unread counts the rows whose status view is visible, rebuilding each row from
 * the adapter so that stale views are never counted.
 */
package com.caltazo.session.responsible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMainActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMsgActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ResponsibleMsgActivityTest extends ResponsibleTestBase {

    private static int unread(ListView lv) {
        int n = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView builds the row from the adapter's current data rather than
            // reusing an old view.
            if (lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_msg_item_status).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void openingOneMarksItReadAndMarkAllReadClearsTheRest() {
        ActivityController<ResponsibleMsgActivity> c = Robolectric.buildActivity(ResponsibleMsgActivity.class,
                new Intent().putExtra("userInfo", user(4))).setup();
        ResponsibleMsgActivity a = c.get();
        ListView lv = root(a).findViewById(R.id.lv_responsible_msg);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        // Of the three seeded messages, two start unread.
        assertEquals(2, unread(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("订单被驳回", text(first, R.id.tv_msg_item_title));

        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ResponsibleOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The message carries the id of the order it is about.
        assertEquals(1011, detail.getIntExtra("lockid", 0));
        // The mark-read request has to finish before the screen returns, or the reload would still
        // see the message as unread.
        waitForRequests();
        // Cycling the lifecycle reproduces coming back from the detail screen, which reloads the
        // list.
        c.pause().stop().restart().start().resume();
        waitFor(() -> unread(lv) == 1);
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_msg_item_status).getVisibility());

        click(root(a), R.id.ll_head_right);
        waitFor(() -> unread(lv) == 0);
        ResponsibleMainActivity main = open(ResponsibleMainActivity.class, 4);
        waitFor(() -> text(root(main), R.id.tv_responsible_name).equals("责任人：赵晓明"));
        // Drains pending main-looper work so the dot's final visibility is in place before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root(main).findViewById(R.id.v_responsible_setting_msg_status).getVisibility());
    }
}
