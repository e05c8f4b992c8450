/*
 * Robolectric tests of the personal expense screens reached from home. They cover the add form
 * with its validation and category picker, and the history list with its total, empty state, share
 * Intent and single or full delete. Helpers chain the navigation, with each start taking the
 * Intent a tap produced, and GroupFixture stores rows directly when a test only needs data. STORED
 * reads tbl_personal_expense back, so every outcome is checked in the database as well as on
 * screen.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.personal;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.CategoryListActivity;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalExpenseTest extends AppTestBase {

    /** Rows of tbl_personal_expense as "category|desc|amount|type". */
    private static final String STORED = "SELECT per_exp_category, per_exp_desc, per_exp_amt, per_exp_type FROM tbl_personal_expense ORDER BY per_id";

    /** Home, then the "Personal Expense" entry: the personal menu. */
    private static PersonalExpenseActivity openMenu() {
        MainActivity home = start(MainActivity.class);
        Intent menu = tap(home.findViewById(R.id.sv_prsnl_exp));
        return start(PersonalExpenseActivity.class, menu);
    }

    private static AddPersonalExpActivity openAdd() {
        Intent add = tap(openMenu().findViewById(R.id.rel_add_prsnl_exp));
        assertEquals(AddPersonalExpActivity.class.getName(), add.getComponent().getClassName());
        return start(AddPersonalExpActivity.class, add);
    }

    /** Picks the category through the shared picker, answered as Android does. */
    private static void pickCategory(AddPersonalExpActivity add, String category) {
        // Tapping the category field starts CategoryListActivity for a result, but the picker
        // itself never runs.
        Intent picker = tap(add.findViewById(R.id.tv_category));
        assertEquals(CategoryListActivity.class.getName(), picker.getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        // 7424 is the request code the add screen used, and the result below is delivered under
        // that same request.
        assertEquals(7424, request.requestCode);
        // The picker's answer is the chosen name in the "value" extra, returned with RESULT_OK.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("value", category));
        // idle runs queued main-thread work, so the category field shows the result before the
        // caller goes on.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void addExpense(AddPersonalExpActivity add, String category, String amount, String desc) {
        type(add, R.id.et_exp_amt, amount);
        type(add, R.id.et_exp_desc, desc);
        pickCategory(add, category);
        tap(add.findViewById(R.id.btn_save_exp));
    }

    @Test
    public void addSavesPersonalExpensesAndClearsTheForm() {
        AddPersonalExpActivity add = openAdd();
        addExpense(add, "Food", "12.5", "Lunch");
        assertEquals("Saved Successfully...!", ShadowToast.getTextOfLatestToast());
        // A successful save resets the form: both fields are emptied and the category goes back to
        // its prompt.
        assertEquals("", text(add, R.id.et_exp_amt));
        assertEquals("", text(add, R.id.et_exp_desc));
        assertEquals("Select Expense Category", text(add, R.id.tv_category));
        addExpense(add, "Travel", "30", "Taxi");
        // The save can finish after the tap returns, so the test waits for the second row before
        // reading the table.
        waitUntil(() -> rows(STORED).contains("Taxi"));
        // Amounts keep the typed text, 12.5 and 30, and each row gets the type Personal.
        assertEquals("Food|Lunch|12.5|Personal\nTravel|Taxi|30|Personal\n", rows(STORED));
    }

    @Test
    public void addRejectsMissingFields() {
        AddPersonalExpActivity add = openAdd();
        // A missing amount, an empty description and a bare "." amount all give the same toast.
        type(add, R.id.et_exp_desc, "Lunch");
        pickCategory(add, "Food");
        tap(add.findViewById(R.id.btn_save_exp));
        assertEquals("Please Enter Amount & Description..!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_exp_amt, "5");
        type(add, R.id.et_exp_desc, "");
        tap(add.findViewById(R.id.btn_save_exp));
        assertEquals("Please Enter Amount & Description..!", ShadowToast.getTextOfLatestToast());
        // Clearing toasts first means the next assertion can only pass on a toast from the "."
        // attempt, not on the identical one before it.
        ShadowToast.reset();
        type(add, R.id.et_exp_amt, ".");
        type(add, R.id.et_exp_desc, "Lunch");
        tap(add.findViewById(R.id.btn_save_exp));
        assertEquals("Please Enter Amount & Description..!", ShadowToast.getTextOfLatestToast());

        // A fresh screen with no category chosen passes the text checks and fails only on the
        // category.
        AddPersonalExpActivity other = start(AddPersonalExpActivity.class);
        type(other, R.id.et_exp_amt, "5");
        type(other, R.id.et_exp_desc, "Lunch");
        tap(other.findViewById(R.id.btn_save_exp));
        assertEquals("Please Select Expense Category..!", ShadowToast.getTextOfLatestToast());
        // None of the rejected saves wrote a row.
        assertEquals("", rows(STORED));
    }

    private static RecyclerView list(PersonalExpHistory history) {
        return history.findViewById(R.id.my_recyclerview);
    }

    /** Two personal expenses and one group share, then the history from the menu. */
    private static PersonalExpHistory historyWithThree() {
        personal("Food", "Lunch", 12.5f, "Personal");
        personal("Travel", "Taxi", 30f, "Personal");
        personal("Food", "Dinner", 20f, "Group");
        Intent intent = tap(openMenu().findViewById(R.id.rel_prsnl_exp_history));
        assertEquals(PersonalExpHistory.class.getName(), intent.getComponent().getClassName());
        PersonalExpHistory history = start(PersonalExpHistory.class, intent);
        // Rows load after the screen starts, so the helper waits for the adapter and for all three
        // children.
        waitUntil(() -> list(history).getAdapter() != null && list(history).getChildCount() == 3);
        return history;
    }

    @Test
    public void historyListsAllExpensesWithTheTotal() {
        PersonalExpHistory history = historyWithThree();
        // The total sums every type: 12.5 + 30 + 20 = 62.5.
        assertEquals("Total Expense: 62.5", text(history, R.id.tv_tot_exp));
        // Rows follow insertion order, so row 2 is the Group Dinner entry, and its amount shows as
        // a float, 20.0.
        View group = row(list(history), 2);
        assertEquals("Expense Name: Food", text(group, R.id.tv_name));
        assertEquals("Expense Description: Dinner", text(group, R.id.tv_desc));
        assertEquals("Total Amount: 20.0", text(group, R.id.tv_exp_amt));
        assertEquals("Expense Type: Group", text(group, R.id.tv_type));
        assertEquals("Expense Type: Personal", text(row(list(history), 0), R.id.tv_type));
        // With rows present, the empty animation is hidden and delete-all is offered.
        assertEquals(View.GONE, history.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_delete_all).getVisibility());
    }

    @Test
    public void historyShowsTheEmptyState() {
        PersonalExpHistory history = start(PersonalExpHistory.class);
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(history).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete_all).getVisibility());
        // With no rows, the total still shows, as 0.0.
        assertEquals("Total Expense: 0.0", text(history, R.id.tv_tot_exp));
    }

    @Test
    public void shareAndDeleteOneOrAll() {
        PersonalExpHistory history = historyWithThree();
        // Row 1 is Travel/Taxi, and its share tap returns a chooser wrapping the ACTION_SEND
        // Intent.
        Intent chooser = tap(row(list(history), 1).findViewById(R.id.iv_share));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Save Expense", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Expense Name: Travel\nExpense Description: Taxi\nTotal Amount: 30.0\nExpense Type: Personal",
                share.getStringExtra(Intent.EXTRA_TEXT));

        tap(row(list(history), 1).findViewById(R.id.iv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Delete These Bill Data?", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        tap(dialog.findViewById(R.id.rl_cancel));
        // Cancel closes the dialog and leaves all three rows stored.
        assertFalse(dialog.isShowing());
        assertEquals(3, rows(STORED).split("\n").length);

        tap(row(list(history), 1).findViewById(R.id.iv_delete));
        // Confirming removes only Travel, and the total drops by its 30 to 32.5.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> list(history).getChildCount() == 2);
        assertEquals("Food|Lunch|12.5|Personal\nFood|Dinner|20|Group\n", rows(STORED));
        assertEquals("Total Expense: 32.5", text(history, R.id.tv_tot_exp));

        tap(history.findViewById(R.id.iv_delete_all));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Delete All Bill Data?", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        // Confirming delete-all clears the table, brings back the empty animation and resets the
        // total to 0.0.
        tap(dialog.findViewById(R.id.rl_done));
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals("", rows(STORED));
        assertEquals("Total Expense: 0.0", text(history, R.id.tv_tot_exp));
    }
}
