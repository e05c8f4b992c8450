/*
 * Declares operations on PersonalExpModel records: insert, update, delete one by id or delete all,
 * an observable LiveData list of all records, and per-category totals returned as
 * CategoryTotalModel, either overall or filtered by a type string.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;

import java.util.List;

public interface PersonalExpDao {

    void insertMember(PersonalExpModel model);

    void updateMember(PersonalExpModel personalExpModel);

    void deleteAllExpense();

    void deleteExpense(int personal_expense_id);

    LiveData<List<PersonalExpModel>> getAllExpense();

    List<CategoryTotalModel> categoryTotal();

    List<CategoryTotalModel> categoryTypeWiseTotal(String type);

}
