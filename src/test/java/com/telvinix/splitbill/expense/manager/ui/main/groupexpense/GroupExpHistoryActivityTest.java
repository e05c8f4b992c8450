/*
 * Walks the group expense history screen from open to empty. Opened from the menu, it starts
 * empty, then lists bills that GroupFixture adds for one group, builds a share Intent from a row,
 * and deletes one bill and then all of them behind confirmation dialogs. Each change is checked
 * both on screen and in tbl_save_exp_bill.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.bill;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GroupExpHistoryActivityTest extends AppTestBase {

    @Test
    public void savedBillsListShareDeleteOneAndAll() {
        GroupExpenseActivity menu = start(GroupExpenseActivity.class);
        Intent history = tap(menu.findViewById(R.id.rel_grp_exp_history));
        assertEquals(GroupExpHistoryActivity.class.getName(), history.getComponent().getClassName());
        GroupExpHistoryActivity screen = start(GroupExpHistoryActivity.class, history);
        View empty = screen.findViewById(R.id.animation_view);
        View deleteAll = screen.findViewById(R.id.iv_delete_all);
        RecyclerView list = screen.findViewById(R.id.rv_exp_history);
        // The list loads after start, so the test waits for the empty view instead of checking at
        // once. Delete-all stays hidden while there is nothing to delete.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, deleteAll.getVisibility());

        int groupId = group("Trip", "Ann");
        bill(groupId, "Ticket", "Bus");
        bill(groupId, "Food", "Lunch");
        bill(groupId, "Cafe", "Tea");
        // Bills stored after the screen opened still reach the list, in the order they were added.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Expense Name: Ticket", text(row, R.id.tv_cat_name));

        // The share tap returns a chooser, and the ACTION_SEND Intent with the bill's text rides
        // in its EXTRA_INTENT.
        Intent send = tap(row.findViewById(R.id.iv_share)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Save Expense", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Expense Name: Ticket\nExpense Description: Bus\nTotal Amount: 300\nEach Person Pay: 100.0",
                send.getStringExtra(Intent.EXTRA_TEXT));

        tap(row.findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> list.getChildCount() == 2);
        // Only Ticket, the first row, is gone, and the other two keep their order.
        assertEquals("Food\nCafe\n", rows("SELECT cat_name FROM tbl_save_exp_bill"));

        tap(deleteAll);
        // Cancel closes the dialog without touching the table.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_cancel));
        assertEquals("Food\nCafe\n", rows("SELECT cat_name FROM tbl_save_exp_bill"));
        tap(deleteAll);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        // Confirming empties the table, hides the list and shows the empty view again.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("", rows("SELECT * FROM tbl_save_exp_bill"));
    }
}
