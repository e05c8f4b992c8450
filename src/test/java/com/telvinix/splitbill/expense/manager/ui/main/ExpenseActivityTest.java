/*
 * Tests the group expense screen: choosing a category from the grid picker, the field checks
 * before an expense is added, and deleting a row after a confirm dialog. Each screen is started on
 * its own, so the test hands the picker's result back by hand with receiveResult. Rows are set up
 * through GroupFixture and checked with direct table queries.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.expense;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExpenseActivityTest extends AppTestBase {

    /**
     * Opens the expense screen for a group by passing its id as the "GroupId" extra; the
     * split-screen test uses it too.
     */
    static ExpenseActivity open(int groupId) {
        return start(ExpenseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpenseActivity.class).putExtra("GroupId", groupId));
    }

    @Test
    public void categoryPickerReturnsTappedCategoryAndBackKeepsField() {
        ExpenseActivity screen = open(group("Trip", "Ann"));
        TextView category = screen.findViewById(R.id.tv_category);
        // Before any pick, the field shows its placeholder.
        assertEquals("Select Expense Category", category.getText().toString());

        Intent pick = tap(category);
        assertEquals(CategoryListActivity.class.getName(), pick.getComponent().getClassName());
        CategoryListActivity picker = start(CategoryListActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.rv_category);
        // The picker has three columns and 19 categories; the first three sit on one row, so
        // Ticket's top equals Food's.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(19, grid.getAdapter().getItemCount());
        View ticket = grid.getChildAt(2);
        assertEquals("Food Travelling Ticket", text(grid.getChildAt(0), R.id.textViewName) + " "
                + text(grid.getChildAt(1), R.id.textViewName) + " " + text(ticket, R.id.textViewName));
        assertEquals(grid.getChildAt(0).getTop(), ticket.getTop());
        assertNotNull(((ImageView) ticket.findViewById(R.id.imageView)).getDrawable());

        tap(ticket);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Ticket", shadowOf(picker).getResultIntent().getStringExtra("value"));
        // The result is delivered by hand, so the field changes only through the screen's own
        // result handling.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Ticket", category.getText().toString());

        pick = tap(category);
        picker = start(CategoryListActivity.class, pick);
        // The back control finishes with RESULT_CANCELED and no value, and the field keeps its
        // earlier pick.
        tap(picker.findViewById(R.id.back));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, shadowOf(picker).getResultIntent());
        assertEquals("Ticket", category.getText().toString());
    }

    @Test
    public void addExpenseNeedsEveryFieldThenListsIt() {
        int groupId = group("Trip", "Ann");
        ExpenseActivity screen = open(groupId);
        TextView category = screen.findViewById(R.id.tv_category);
        EditText amount = screen.findViewById(R.id.et_exp_amt);
        EditText desc = screen.findViewById(R.id.et_exp_desc);
        View next = screen.findViewById(R.id.btn_next);

        amount.setText("300");
        desc.setText("Bus");
        // Amount and description are set but no category is chosen, which gives the first toast.
        tap(next);
        assertEquals("Fill the field first...", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(tap(category), Activity.RESULT_OK, new Intent().putExtra("value", "Travelling"));
        // A description of only a space counts as empty and gives the second toast.
        desc.setText(" ");
        tap(next);
        desc.setText("Bus");
        amount.setText("");
        // Clearing the amount gives the third toast, and none of the three attempts writes a row.
        tap(next);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("", rows("SELECT * FROM tbl_expense"));

        amount.setText("300");
        // With every field filled, the row is stored with the group's id and shown in the list,
        // which becomes visible. No toast is added, so the count stays 3.
        tap(next);
        RecyclerView list = screen.findViewById(R.id.my_recyclerview);
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Travelling Bus 300", text(row, R.id.tv_name) + " " + text(row, R.id.tv_desc) + " " + text(row, R.id.tv_exp_amt));
        assertEquals("Travelling|Bus|300|" + groupId + "\n", rows("SELECT exp_category, exp_desc, exp_amt, group_id FROM tbl_expense"));
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void deleteExpenseAfterConfirm() {
        int groupId = group("Trip", "Ann");
        expense(groupId, "Food", "Lunch", "90");
        expense(groupId, "Cafe", "Tea", "12");
        ExpenseActivity screen = open(groupId);
        RecyclerView list = screen.findViewById(R.id.my_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);

        tap(list.getChildAt(0).findViewById(R.id.iv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog keeps both rows.
        tap(dialog.findViewById(R.id.rl_cancel));
        assertEquals(2, rows("SELECT * FROM tbl_expense").split("\n").length);

        tap(list.getChildAt(0).findViewById(R.id.iv_cancel));
        // Confirming deletes the first row, Food, from both the list and the table.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Cafe", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Cafe\n", rows("SELECT exp_category FROM tbl_expense"));
    }
}
