/*
 * Checks that each home-screen entry starts the right screen. It taps the entry's view and
 * compares the class name in the Intent that tap returns with the expected activity.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.groupexpense.GroupExpenseActivity;
import com.telvinix.splitbill.expense.manager.ui.main.personalexpense.PersonalExpenseActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity home = start(MainActivity.class);
        assertEquals(SplitBillActivity.class.getName(), tap(home.findViewById(R.id.sv_split_bill)).getComponent().getClassName());
        assertEquals(GroupExpenseActivity.class.getName(), tap(home.findViewById(R.id.sv_grp_exp)).getComponent().getClassName());
        assertEquals(PersonalExpenseActivity.class.getName(), tap(home.findViewById(R.id.sv_prsnl_exp)).getComponent().getClassName());
        // The history Intent is kept in a variable because two things are checked on it: its
        // target and its "NAME" extra. The same history screen is also opened from the group menu
        // in PdfHistoryActivityTest.
        Intent history = tap(home.findViewById(R.id.sv_history));
        assertEquals(PdfHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("PDF_FILE", history.getStringExtra("NAME"));
        assertEquals(SettingActivity.class.getName(), tap(home.findViewById(R.id.rel_setting)).getComponent().getClassName());
    }
}
