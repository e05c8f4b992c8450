/*
 * Tests the group split screen, reached from an expense row, for the share it shows and for what
 * saving writes. The asserted shares equal the amount divided by one more than the members listed:
 * 300 over 3 + 1 gives 75.0, and over 2 + 1 gives 100.0. Saving needs a calculation first. It then
 * writes a bill, one split-member row per listed member and a personal expense row, and opens the
 * PDF viewer off the main thread.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static com.telvinix.splitbill.expense.manager.pdf.PdfExportTest.waitForViewer;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.bill;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.expense;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class CalcSplitExpActivityTest extends AppTestBase {

    /**
     * Set by openSplit, so the save test can check the group id stored with the bill.
     */
    int groupId;

    /** A group of three with one expense of 300, split from its row in the expense list. */
    CalcSplitExpActivity openSplit() {
        groupId = group("Trip", "Ann", "Bob", "Cid");
        expense(groupId, "Ticket", "Bus", "300");
        ExpenseActivity expenses = ExpenseActivityTest.open(groupId);
        RecyclerView list = expenses.findViewById(R.id.my_recyclerview);
        // The list loads its single row from the database, so the test waits for it before
        // tapping.
        waitUntil(() -> list.getChildCount() == 1);
        Intent split = tap(list.getChildAt(0));
        assertEquals(CalcSplitExpActivity.class.getName(), split.getComponent().getClassName());
        assertEquals(groupId, split.getIntExtra("GroupId", -1));
        CalcSplitExpActivity screen = start(CalcSplitExpActivity.class, split);
        RecyclerView members = screen.findViewById(R.id.my_recyclerview);
        // The member list and the amount load asynchronously, and both must be in place before
        // Calculate can give a share.
        waitUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 3
                && !text(screen, R.id.tv_exp_amt).isEmpty());
        return screen;
    }

    @Test
    public void splitAmongMembersLeftIn() {
        CalcSplitExpActivity screen = openSplit();
        assertEquals("Ticket Bus 300", text(screen, R.id.tv_exp_name) + " " + text(screen, R.id.tv_exp_desc) + " " + text(screen, R.id.tv_exp_amt));
        RecyclerView members = screen.findViewById(R.id.my_recyclerview);
        assertEquals("Ann 555-Ann", text(members.getChildAt(0), R.id.tv_name) + " " + text(members.getChildAt(0), R.id.tv_num));

        tap(screen.findViewById(R.id.btn_calc));
        // 300 / (3 + 1) = 75.0.
        assertEquals("75.0", text(screen, R.id.tv_pay));

        // Tapped twice before the row leaves: one member goes.
        View remove = members.getChildAt(1).findViewById(R.id.iv_remove);
        // performClick runs the handler without idling and tap runs it again, so both clicks land
        // before the row leaves; only one member may go.
        remove.performClick();
        tap(remove);
        waitUntil(() -> members.getAdapter().getItemCount() == 2 && members.getChildCount() == 2);
        // Bob was removed, so Cid moves up to the second row.
        assertEquals("Cid", text(members.getChildAt(1), R.id.tv_name));
        tap(screen.findViewById(R.id.btn_calc));
        // 300 / (2 + 1) = 100.0.
        assertEquals("100.0", text(screen, R.id.tv_pay));

        // A locale that writes a decimal comma gives the same share.
        Locale locale = Locale.getDefault();
        // The default locale is swapped and restored in finally, so a failed assertion cannot
        // leave a comma locale behind for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            ((TextView) screen.findViewById(R.id.tv_exp_amt)).setText("100");
            tap(screen.findViewById(R.id.btn_calc));
            // 100 / (2 + 1), shown with two decimals and still written with a dot.
            assertEquals("33.33", text(screen, R.id.tv_pay));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void saveWritesBillMembersShareAndPdf() {
        CalcSplitExpActivity screen = openSplit();
        tap(screen.findViewById(R.id.btn_save));
        // Save before Calculate only shows a toast, and no bill row is written.
        assertEquals("Calculate The Data First..", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows("SELECT * FROM tbl_save_exp_bill"));

        tap(screen.findViewById(R.id.btn_calc));
        // tap returns null because the background PDF write starts the viewer later, and
        // waitForViewer picks that start up.
        assertNull(tap(screen.findViewById(R.id.btn_save)));
        waitForViewer();
        // The member rows may land after the viewer starts, so the count is polled.
        waitUntil(() -> rows("SELECT count(*) FROM tbl_split_member").equals("3\n"));
        assertEquals("1|Ticket|Bus|300|75.0|" + groupId + "\n",
                rows("SELECT save_id, cat_name, cat_desc, tot_exp_amt, each_per_amt, group_id FROM tbl_save_exp_bill"));
        assertEquals("Ann|555-Ann|75.0|1\nBob|555-Bob|75.0|1\nCid|555-Cid|75.0|1\n",
                rows("SELECT split_mbr__name, split_mbr__number, split_amount, save_id FROM tbl_split_member"));
        // The share is also stored as one personal expense of type Group.
        assertEquals("Ticket|Bus|75|Group|1\n", rows("SELECT per_exp_category, per_exp_desc, per_exp_amt, per_exp_type, exp_id FROM tbl_personal_expense"));

        // Saved again without one member: the new bill gets only the members left in, once.
        RecyclerView members = screen.findViewById(R.id.my_recyclerview);
        tap(members.getChildAt(1).findViewById(R.id.iv_remove));
        tap(screen.findViewById(R.id.btn_calc));
        assertNull(tap(screen.findViewById(R.id.btn_save)));
        waitForViewer();
        // Two more member rows bring the total from 3 to 5; writing the members twice would push
        // it past 5.
        waitUntil(() -> rows("SELECT count(*) FROM tbl_split_member").equals("5\n"));
        assertEquals("Ann|100.0\nCid|100.0\n", rows("SELECT split_mbr__name, split_amount FROM tbl_split_member WHERE save_id = 2"));

        // A bill saved later, while the screen is still open, gets none of these members.
        bill(groupId, "Taxi", "Cab");
        long settled = System.currentTimeMillis() + 1_000;
        // Waits more than a second of wall-clock time, so any later write of members for the new
        // bill would show in the count.
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("5\n", rows("SELECT count(*) FROM tbl_split_member"));
    }
}
