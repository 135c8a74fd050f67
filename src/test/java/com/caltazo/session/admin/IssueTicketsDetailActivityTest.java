/*
 * Tests the ticket issue detail list. The same orders are grouped first by operation day and then
 * by session day, switched with the two heading taps. Each grouping is awaited by row count,
 * because the adapter is filled from the server's reply. Dates are built from LocalDate.now so
 * that they match the server's relative data.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.caltazo.session.Administrator.IssueTicketsDetailActivity;
import com.caltazo.session.R;

import org.junit.Test;

import java.time.LocalDate;

public class IssueTicketsDetailActivityTest extends AdminTest {

    @Test
    public void ticketFiguresByOperationDateThenBySessionDate() {
        IssueTicketsDetailActivity a = open(IssueTicketsDetailActivity.class, with(admin()));
        View root = a.getWindow().getDecorView();
        ListView list = root.findViewById(R.id.lv_issue_ticket);
        // live orders of every person, newest operation day first: today two orders, two sessions
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View today = row(list, 0);
        assertEquals("操作日期：" + LocalDate.now(), text(today, R.id.tv_issue_ticket_option_date));
        // Today's row adds up its two orders to 5000.00, formatted to two decimals. It counts two
        // rooms and two sessions.
        assertEquals("5000.00", text(today, R.id.tv_issue_ticket_option_wcPrice));
        assertEquals("2", text(today, R.id.tv_issue_ticket_option_roomCount));
        assertEquals("2", text(today, R.id.tv_issue_ticket_option_wcNum));

        // Tapping the session-date heading regroups the same orders into six rows. The newest
        // session day, today plus seven, comes first, and its total is 7700.00 over three rooms.
        click(root, R.id.tv_issue_ticket_session_date);
        waitFor(() -> list.getAdapter().getCount() == 6);
        View latest = row(list, 0);
        assertEquals("场次日期：" + LocalDate.now().plusDays(7), text(latest, R.id.tv_issue_ticket_option_date));
        assertEquals("7700.00", text(latest, R.id.tv_issue_ticket_option_wcPrice));
        assertEquals("3", text(latest, R.id.tv_issue_ticket_option_roomCount));
        // With rows present, the empty-state image stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.iv_empty).getVisibility());

        click(root, R.id.tv_issue_ticket_option_date);
        // Tapping the operation-date heading restores the ten-row grouping.
        waitFor(() -> list.getAdapter().getCount() == 10);
    }
}
