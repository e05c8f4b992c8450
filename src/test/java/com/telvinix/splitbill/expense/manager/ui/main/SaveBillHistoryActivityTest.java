package com.telvinix.splitbill.expense.manager.ui.main;

import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.calculate;
import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.count;
import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SaveBillHistoryActivityTest extends AppTestBase {

    @Test
    public void emptyHistoryShowsPlaceholder() {
        SplitBillActivity split = openFromHome();
        Intent open = tap(split.findViewById(R.id.iv_history));
        assertEquals(SaveBillHistoryActivity.class.getName(), open.getComponent().getClassName());
        SaveBillHistoryActivity history = start(SaveBillHistoryActivity.class, open);
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.my_recyclerview).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete_all).getVisibility());
    }

    @Test
    public void listShareDeleteOneAndAll() {
        SplitBillActivity split = openFromHome();
        TipNSplitDatabase db = TipNSplitDatabase.getInstance(RuntimeEnvironment.getApplication());
        calculate(split, "100", "15", "3");
        tap(split.findViewById(R.id.btn_save_bill));
        waitUntil(() -> count(db) == 1);
        tap(split.findViewById(R.id.ReCalcButton));
        calculate(split, "50", "10", "2");
        tap(split.findViewById(R.id.btn_save_bill));
        waitUntil(() -> count(db) == 2);

        SaveBillHistoryActivity history = start(SaveBillHistoryActivity.class, tap(split.findViewById(R.id.btn_bill_history)));
        RecyclerView list = history.findViewById(R.id.my_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.animation_view).getVisibility());
        View first = list.getChildAt(0);
        assertEquals(SplitBillActivityTest.BILL, ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_date)).getText().toString()
                .matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        Intent chooser = tap(first.findViewById(R.id.iv_share));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Calculation Expense Data", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(SplitBillActivityTest.BILL, send.getStringExtra(Intent.EXTRA_TEXT));

        // Cancel keeps the bill; Delete removes just that one.
        tap(first.findViewById(R.id.iv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Delete These Bill Data?",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        tap(dialog.findViewById(R.id.rl_cancel));
        assertEquals(2, count(db));
        tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(1, count(db));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()
                .startsWith("Bill Amount: 50\n"));

        tap(history.findViewById(R.id.iv_delete_all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> history.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(0, count(db));
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete_all).getVisibility());
    }
}
