package com.telvinix.splitbill.expense.manager.ui.main;

import android.database.Cursor;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Groups, members and expenses made through the app's own DAOs, and reads of the tables. */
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
        group.setCreated_date("01-01-2024");
        db().groupExpenseDao().insertGroupExpense(group);
        List<GroupExpenseModel> groups = db().groupExpenseDao().getAllGroupName();
        int groupId = groups.get(groups.size() - 1).getGroup_id();
        for (String member : members) {
            MemberModel model = new MemberModel();
            model.setMember_name(member);
            model.setMember_number("555-" + member);
            model.setGroup_id(groupId);
            db().addMemberDao().insertMember(model);
        }
        return groupId;
    }

    public static void expense(int groupId, String category, String desc, String amount) {
        ExpenseModel model = new ExpenseModel();
        model.setExp_category(category);
        model.setExp_desc(desc);
        model.setExp_amt(amount);
        model.setGroup_id(groupId);
        model.setExp_dt(1_700_000_000_000L);
        db().splitExpenseDao().insertExp(model);
    }

    /** The rows of a query, each row's columns joined with '|'. */
    public static String rows(String sql, Object... args) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }
}
