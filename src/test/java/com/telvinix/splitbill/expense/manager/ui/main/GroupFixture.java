/*
 * Builds groups, members, expenses, bills and personal expenses for the UI tests by filling model
 * objects and inserting them with the database's DAOs. It then reads tables back as text for exact
 * comparisons. Every helper goes through db(), the database TipNSplitDatabase.getInstance gives
 * for the test application. group returns the id the other helpers take, and rows yields one line
 * per row with its columns joined by '|'.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.database.Cursor;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.model.MemberModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import org.robolectric.RuntimeEnvironment;

/** The tests' rows, stored through the app's own DAOs, and reads of the tables. */
public final class GroupFixture {

    private GroupFixture() {
    }

    public static TipNSplitDatabase db() {
        return TipNSplitDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Adds a group with these members; returns its id. */
    public static int group(String name, String... members) {
        GroupExpenseModel group = new GroupExpenseModel();
        group.setGroup_name(name);
        // A fixed creation date makes every group row identical from run to run.
        group.setCreated_date("01/02/2026 10:20:30");
        db().groupExpenseDao().insertGroupExpense(group);
        // The insert gives no id here, so the id is looked up by the group's name.
        int groupId = db().groupExpenseDao().isDataExist(name);
        for (String member : members) {
            member(groupId, member);
        }
        return groupId;
    }

    /** Adds a member numbered "555-" + name. */
    public static void member(int groupId, String name) {
        MemberModel model = new MemberModel();
        model.setMember_name(name);
        model.setMember_number("555-" + name);
        model.setGroup_id(groupId);
        db().addMemberDao().insertMember(model);
    }

    public static void expense(int groupId, String category, String desc, String amount) {
        ExpenseModel model = new ExpenseModel();
        model.setExp_category(category);
        model.setExp_desc(desc);
        model.setExp_amt(amount);
        model.setGroup_id(groupId);
        // A fixed timestamp in milliseconds keeps each expense row the same across runs.
        model.setExp_dt(1_700_000_000_000L);
        db().splitExpenseDao().insertExp(model);
    }

    /** A saved split of 300, 100 each. */
    public static void bill(int groupId, String category, String desc) {
        SaveExpBillModel model = new SaveExpBillModel();
        model.setCat_name(category);
        model.setCat_desc(desc);
        // No member rows are added for this bill.
        model.setTot_exp_amt("300");
        model.setEach_per_amt("100.0");
        model.setGroup_id(groupId);
        db().saveExpBillDao().insertExpBill(model);
    }

    /** A row of tbl_personal_expense; type "Personal" or "Group". */
    public static void personal(String category, String desc, float amount, String type) {
        PersonalExpModel model = new PersonalExpModel();
        model.setPer_exp_category(category);
        model.setPer_exp_desc(desc);
        model.setPer_exp_amt(amount);
        model.setPer_exp_type(type);
        db().personalExpDao().insertMember(model);
    }

    /** The group's members as "name|number" lines. */
    public static String members(int groupId) {
        // Ordered by member_id, so the lines come in the order the members were added.
        return rows("SELECT member_name, member_number FROM tbl_member WHERE group_id = ? ORDER BY member_id", groupId);
    }

    /** The rows of a query, each row's columns joined with '|'. */
    public static String rows(String sql, Object... args) {
        StringBuilder out = new StringBuilder();
        // Arguments are bound to the query's '?' placeholders, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each column is read as a string, and each row ends in a newline; a query
                    // with no rows gives "".
                    out.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }
}
