/*
 * Tests the group list screen. Groups are created through its "Add" dialog, an empty or already
 * used name is refused, and deleting a group also removes that group's members and expenses.
 * Groups and expenses are seeded directly in the database with GroupFixture's group and expense.
 * Results are read back through db(), rows() and members(), and list changes are awaited with
 * waitUntil on the item count.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.db;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.expense;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.members;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddGroupExpActivityTest extends AppTestBase {

    /** Types the name into the "Add" dialog, saves, and returns the dialog. */
    private static AlertDialog addGroup(AddGroupExpActivity screen, String name) {
        tap(screen.findViewById(R.id.btn_create_group));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        tap(dialog.findViewById(R.id.rl_save));
        // The dialog is returned so callers can check whether it closed: it closes on an accepted
        // name and stays open on a refused one.
        return dialog;
    }

    @Test
    public void createGroups() {
        GroupExpenseActivity menu = start(GroupExpenseActivity.class, tap(start(MainActivity.class).findViewById(R.id.sv_grp_exp)));
        // The screen is reached the way a user reaches it: home, then the group menu, then its add
        // entry.
        AddGroupExpActivity screen = start(AddGroupExpActivity.class, tap(menu.findViewById(R.id.rel_add_grp_exp)));
        assertFalse(addGroup(screen, "Trip").isShowing());
        addGroup(screen, "Flat");

        RecyclerView list = screen.findViewById(R.id.my_recyclerview);
        waitUntil(() -> items(list) == 2);
        View trip = row(list, 0);
        // Groups are listed in creation order.
        assertEquals("Trip", text(trip, R.id.tv_content));
        assertEquals("Flat", text(row(list, 1), R.id.tv_content));
        List<GroupExpenseModel> groups = db().groupExpenseDao().getAllGroupName();
        // The row's date and time texts, joined by a space, must equal the stored created_date.
        assertEquals(text(trip, R.id.tv_date) + " " + text(trip, R.id.tv_time), groups.get(0).getCreated_date());
        // The stored date is passed as the failure message, so a mismatch shows it.
        assertTrue(groups.get(0).getCreated_date(), groups.get(0).getCreated_date().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Flat", groups.get(1).getGroup_name());
        assertRowShownBetween(screen, list, 1, screen.findViewById(R.id.my_toolbar), screen.findViewById(R.id.btn_create_group));
    }

    @Test
    public void emptyOrUsedNameIsRefused() {
        // "Trip" is seeded directly so that it already exists before the screen opens.
        group("Trip");
        AddGroupExpActivity screen = start(AddGroupExpActivity.class);
        // An empty name keeps the dialog open and raises a toast.
        assertTrue(addGroup(screen, "").isShowing());
        assertEquals("Please Fill the Field", ShadowToast.getTextOfLatestToast());
        addGroup(screen, "Trip");
        assertEquals("This group name is already in the list please give another name of group", ShadowToast.getTextOfLatestToast());
        // Neither refused name was stored; only the seeded group exists.
        assertEquals(1, db().groupExpenseDao().getAllGroupName().size());
    }

    @Test
    public void deleteGroupWithItsMembersAndExpenses() {
        // group returns the new group's id and adds the listed members; only Trip gets an expense.
        int trip = group("Trip", "Bob");
        int flat = group("Flat", "Cy");
        expense(trip, "Food", "Lunch", "40");
        AddGroupExpActivity screen = start(AddGroupExpActivity.class);
        RecyclerView list = screen.findViewById(R.id.my_recyclerview);
        waitUntil(() -> items(list) == 2);

        // Row 0 is Trip, the first group created.
        tap(row(list, 0).findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> items(list) == 1);
        assertEquals("Flat", text(row(list, 0), R.id.tv_content));
        assertEquals("", members(trip));
        assertEquals("Cy|555-Cy\n", members(flat));
        // Trip's members and its only expense are gone, while Flat's member remains. Members read
        // as "name|number" lines, and the fixture stores the number as "555-" plus the name.
        assertEquals("", rows("SELECT * FROM tbl_expense"));
    }
}
