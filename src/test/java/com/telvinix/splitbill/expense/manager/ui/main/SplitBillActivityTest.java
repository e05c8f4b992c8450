/*
 * Tests the split-bill calculator and provides helpers that SaveBillHistoryActivityTest reuses:
 * openFromHome, calculate, BILL and the step-button locators. calculate fills the amount, tip and
 * people fields and taps Calculate. On valid input the input panel llc_data is replaced by the
 * answer panel llc_answer, and ReCalcButton restores and clears the input. Further tests cover the
 * empty and zero checks, the +/− step buttons, saving a row to tbl_save_bill and the shared text.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class SplitBillActivityTest extends AppTestBase {

    /**
     * Expected bill text for 100 with a 15 % tip among 3 people: 100 plus 15 gives 115.0, and 115
     * / 3 = 38.333…, shown as 38.33. Amount, tip and people appear as typed, and each of the five
     * lines ends in a newline.
     */
    static final String BILL = "Bill Amount: 100\nTip Percentage: 15\nTotal Amount: 115.0\n"
            + "No. of People: 3\nEach Person Pays: 38.33\n";

    /** Opens the screen from the home screen's "Split Bill" entry. */
    static SplitBillActivity openFromHome() {
        MainActivity home = start(MainActivity.class);
        // Starting from the home tap gives the screen the same Intent the real entry sends.
        return start(SplitBillActivity.class, tap(home.findViewById(R.id.sv_split_bill)));
    }

    /** Types the three values and taps Calculate. */
    public static void calculate(SplitBillActivity screen, String amount, String tip, String people) {
        ((EditText) screen.findViewById(R.id.value)).setText(amount);
        ((EditText) screen.findViewById(R.id.tipPercentage)).setText(tip);
        ((EditText) screen.findViewById(R.id.numOfPeople)).setText(people);
        tap(screen.findViewById(R.id.CalcButton));
    }

    @Test
    public void calculateShowsTipTotalAndEachShare() {
        SplitBillActivity screen = openFromHome();
        calculate(screen, "100", "15", "3");
        assertEquals(View.GONE, screen.findViewById(R.id.llc_data).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llc_answer).getVisibility());
        // The tip is 100 × 15 / 100 = 15.0.
        assertEquals("15.0", text(screen, R.id.tip));
        assertEquals("115.0", text(screen, R.id.Total));
        assertEquals("38.33", text(screen, R.id.totalPerPerson));
        // The summary shows the amount as typed (100, not 115.0), with no space after "Amount:".
        assertEquals("Tip Percentage: 15\n\nTotal Amount:100", text(screen, R.id.tv_data));
        assertTrue(screen.findViewById(R.id.btn_generate_pdf).hasOnClickListeners());

        // A locale that writes a decimal comma gives the same shares.
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma, yet the share must still read 38.33 with
        // a point. The finally block restores the default locale so later tests aren't affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            calculate(screen, "100", "15", "3");
            assertEquals("38.33", text(screen, R.id.totalPerPerson));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void emptyOrZeroFieldAsksForAllValues() {
        SplitBillActivity screen = openFromHome();
        // An empty tip is refused and the input panel stays shown.
        calculate(screen, "100", "", "3");
        assertEquals("Enter all Values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llc_data).getVisibility());
        // Toasts are reset so each check sees only the toast raised by its own calculate.
        ShadowToast.reset();
        calculate(screen, "100", "15", "0");
        assertEquals("Enter all Values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.llc_answer).getVisibility());
        ShadowToast.reset();
        // "00" is refused like "0", so any people count that is zero is rejected, not only the
        // text "0".
        calculate(screen, "100", "15", "00");
        assertEquals("Enter all Values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.llc_answer).getVisibility());
    }

    @Test
    public void plusMinusStepAndRecalculateClears() {
        SplitBillActivity screen = openFromHome();
        EditText amount = screen.findViewById(R.id.value);
        EditText tip = screen.findViewById(R.id.tipPercentage);
        EditText people = screen.findViewById(R.id.numOfPeople);
        tap(plus(amount));
        // On an empty amount, + writes 0.0 rather than stepping to 1.
        assertEquals("0.0", amount.getText().toString());
        amount.setText("10");
        tap(plus(amount));
        // The amount steps by 1 and is written as a decimal: 10 becomes 11.0.
        assertEquals("11.0", amount.getText().toString());
        tap(minus(amount));
        tap(minus(tip));
        assertEquals("10.0", amount.getText().toString());
        // − on the empty tip writes 0.0.
        assertEquals("0.0", tip.getText().toString());
        tap(minus(tip));
        // The tip doesn't go below 0.
        assertEquals("0.0", tip.getText().toString());
        tap(plus(tip));
        assertEquals("1.0", tip.getText().toString());
        tap(plus(people));
        tap(plus(people));
        // People are whole numbers: two taps of + on the empty field give 2.
        assertEquals("2", people.getText().toString());
        tap(minus(people));
        tap(minus(people));
        // People stop at 1: two taps of − from 2 leave 1.
        assertEquals("1", people.getText().toString());

        tap(screen.findViewById(R.id.CalcButton));
        // Amount 10 with a 1 % tip for one person: 10 + 0.1 = 10.1.
        assertEquals("10.1", text(screen, R.id.Total));
        tap(screen.findViewById(R.id.ReCalcButton));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llc_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llc_answer).getVisibility());
        // Recalculate clears all three fields.
        assertEquals("", amount.getText().toString() + tip.getText() + people.getText());

        // The people buttons step from the count shown, cleared or typed.
        tap(plus(people));
        assertEquals("1", people.getText().toString());
        people.setText("5");
        tap(plus(people));
        assertEquals("6", people.getText().toString());
        people.setText("5");
        tap(minus(people));
        // Typed values are stepped from: 5 becomes 6 with +, and 4 with −.
        assertEquals("4", people.getText().toString());
    }

    /** The "−" and "+" buttons sit either side of their field. */
    static View minus(EditText field) {
        // These locators rely on the field's parent holding the minus button, the field and the
        // plus button at indices 0, 1 and 2; moving them breaks every step test.
        return ((ViewGroup) field.getParent()).getChildAt(0);
    }

    static View plus(EditText field) {
        return ((ViewGroup) field.getParent()).getChildAt(2);
    }

    @Test
    public void saveBillStoresRow() {
        SplitBillActivity screen = openFromHome();
        calculate(screen, "100", "15", "3");
        tap(screen.findViewById(R.id.btn_save_bill));
        // The toast appears at once, but the row arrives later, hence the wait.
        assertEquals("Data Save", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !rows("SELECT * FROM tbl_save_bill").isEmpty());
        // The stored bill_data is exactly BILL; the extra newline comes from rows.
        assertEquals(BILL + "\n", rows("SELECT bill_data FROM tbl_save_bill"));
        assertTrue(rows("SELECT bill_date FROM tbl_save_bill").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\n"));
    }

    @Test
    public void shareSendsTheFiveLines() {
        SplitBillActivity screen = openFromHome();
        calculate(screen, "100", "15", "3");
        Intent chooser = tap(screen.findViewById(R.id.btn_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Split Bills", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sharing sends the same text that is stored, under the subject "Split Bills".
        assertEquals(BILL, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
