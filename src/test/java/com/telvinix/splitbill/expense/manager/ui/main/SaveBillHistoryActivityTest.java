/*
 * Tests the saved-bill history reached from the split-bill screen. Bills are produced with
 * SplitBillActivityTest's calculate and saved with btn_save_bill. The tests don't assert right
 * after a tap: they use waitUntil on the row count of tbl_save_bill, the list's child count or the
 * placeholder's visibility. They cover the empty placeholder, listing order, sharing, cancelling
 * and confirming a single delete, and delete-all.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.calculate;
import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SaveBillHistoryActivityTest extends AppTestBase {

    /**
     * count(*) yields one row, and rows ends each row with a newline, so a table holding one bill
     * reads as "1\n".
     */
    private static final String COUNT = "SELECT count(*) FROM tbl_save_bill";

    @Test
    public void emptyHistoryShowsPlaceholder() {
        SplitBillActivity split = openFromHome();
        Intent open = tap(split.findViewById(R.id.iv_history));
        assertEquals(SaveBillHistoryActivity.class.getName(), open.getComponent().getClassName());
        SaveBillHistoryActivity history = start(SaveBillHistoryActivity.class, open);
        // With nothing saved, the placeholder animation appears while the list and delete-all stay
        // hidden.
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.my_recyclerview).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete_all).getVisibility());
    }

    @Test
    public void listShareDeleteOneAndAll() {
        SplitBillActivity split = openFromHome();
        calculate(split, "100", "15", "3");
        tap(split.findViewById(R.id.btn_save_bill));
        waitUntil(() -> rows(COUNT).equals("1\n"));
        // ReCalcButton returns the screen to input so a second bill can be entered. Waiting for
        // each count keeps the two saves in a known order.
        tap(split.findViewById(R.id.ReCalcButton));
        calculate(split, "50", "10", "2");
        tap(split.findViewById(R.id.btn_save_bill));
        waitUntil(() -> rows(COUNT).equals("2\n"));

        SaveBillHistoryActivity history = start(SaveBillHistoryActivity.class, tap(split.findViewById(R.id.btn_bill_history)));
        RecyclerView list = history.findViewById(R.id.my_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.animation_view).getVisibility());
        View first = list.getChildAt(0);
        // Row 0 holds the first bill saved (100, 15, 3), so the list runs oldest first.
        assertEquals(SplitBillActivityTest.BILL, text(first, R.id.tv_content));
        // The date is shown as dd/MM/yyyy HH:mm:ss, matched as digits only.
        assertTrue(text(first, R.id.tv_date).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        Intent chooser = tap(first.findViewById(R.id.iv_share));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Calculation Expense Data", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the stored bill text unchanged, with its own subject line.
        assertEquals(SplitBillActivityTest.BILL, send.getStringExtra(Intent.EXTRA_TEXT));

        // Cancel keeps the bill; Delete removes just that one.
        tap(first.findViewById(R.id.iv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read through the dialog window's decor view.
        assertEquals("Are You Sure You Want To Delete These Bill Data?", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        tap(dialog.findViewById(R.id.rl_cancel));
        // Cancel leaves both bills in the table.
        assertEquals("2\n", rows(COUNT));
        // The delete button is looked up again on the current child 0.
        tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("1\n", rows(COUNT));
        // The bill left is the second one, with amount 50.
        assertTrue(text(list.getChildAt(0), R.id.tv_content).startsWith("Bill Amount: 50\n"));

        tap(history.findViewById(R.id.iv_delete_all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        // Delete-all empties the table and brings back the placeholder, hiding the delete-all
        // button again.
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals("0\n", rows(COUNT));
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete_all).getVisibility());
    }
}
