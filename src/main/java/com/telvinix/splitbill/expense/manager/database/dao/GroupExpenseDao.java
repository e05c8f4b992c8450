/*
 * Contract for writing, deleting and reading group records. It offers an observable list, a
 * blocking list and a lookup by name that returns an int; GroupExpenseDao_Impl below runs each
 * operation against tbl_group_expense.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;

import java.util.List;

public interface GroupExpenseDao {

    void insertGroupExpense(GroupExpenseModel model);

    void deleteGroupExpense(List<GroupExpenseModel> model);

    void updateGroupExpense(GroupExpenseModel model);

    void deleteAllGroupExpense();

    void deleteGroup(int id);

    LiveData<List<GroupExpenseModel>> fetchAllGroupExpense();

    List<GroupExpenseModel> getAllGroupName();

    int isDataExist(String group_name);

}
