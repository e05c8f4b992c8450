/*
 * Checks that each of the group expense menu's four entries starts its own screen, with the menu
 * reached from home as a user would.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;
import com.telvinix.splitbill.expense.manager.ui.main.PdfHistoryActivity;

import org.junit.Test;

public class GroupExpenseActivityTest extends AppTestBase {

    @Test
    public void menuEntriesOpenTheirScreens() {
        GroupExpenseActivity menu = start(GroupExpenseActivity.class, tap(start(MainActivity.class).findViewById(R.id.sv_grp_exp)));
        // Each tap only records the Intent, and the target screens are never started here.
        assertEquals(AddGroupExpActivity.class.getName(), tap(menu.findViewById(R.id.rel_add_grp_exp)).getComponent().getClassName());
        assertEquals(GroupExpHistoryActivity.class.getName(), tap(menu.findViewById(R.id.rel_grp_exp_history)).getComponent().getClassName());
        assertEquals(GroupExpChartActivity.class.getName(), tap(menu.findViewById(R.id.rel_grp_exp_chart)).getComponent().getClassName());
        Intent pdf = tap(menu.findViewById(R.id.rel_grp_exp_pdf));
        assertEquals(PdfHistoryActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF entry opens the shared PdfHistoryActivity rather than a group screen, and passes
        // "PDF" in its NAME extra.
        assertEquals("PDF", pdf.getStringExtra("NAME"));
    }
}
