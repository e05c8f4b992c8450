package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups and members the group screens' tests start from, and reading their lists.
 */
public final class GroupData {

    static TipNSplitDatabase db() {
        return TipNSplitDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores a group and returns its id. */
    public static int group(String name) {
        GroupExpenseModel group = new GroupExpenseModel();
        group.setGroup_name(name);
        group.setCreated_date("01/02/2026 10:20:30");
        db().groupExpenseDao().insertGroupExpense(group);
        return db().groupExpenseDao().isDataExist(name);
    }

    public static void member(String name, String number, int groupId) {
        MemberModel member = new MemberModel();
        member.setMember_name(name);
        member.setMember_number(number);
        member.setGroup_id(groupId);
        db().addMemberDao().insertMember(member);
    }

    /** The group's members in the database, as "name number". */
    public static List<String> members(int groupId) {
        List<String> members = new ArrayList<>();
        try (Cursor cursor = db().getOpenHelper().getReadableDatabase().query(
                "SELECT member_name, member_number FROM tbl_member WHERE group_id = ? ORDER BY member_id", new Object[]{groupId})) {
            while (cursor.moveToNext()) {
                members.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        return members;
    }

    /** Number of rows the list shows once laid out (0 without an adapter). */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list's row at the index, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
