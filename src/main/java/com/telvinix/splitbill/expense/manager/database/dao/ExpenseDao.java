/*
 * Declares the Room operations on tbl_expense. It covers writes, observable lists of all expenses
 * or one group's, and two synchronous per-category totals.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;

import java.util.List;

@Dao
public interface ExpenseDao {

    /**
     * IGNORE drops a conflicting insert without error, leaving the existing row untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertExp(ExpenseModel expenseModel);

    @Delete
    void deleteMember(List<ExpenseModel> expenseModels);

    @Update
    void updateMember(ExpenseModel expenseModel);

    @Query("DELETE FROM tbl_expense WHERE id= :id")
    void deleteExpense(int id);

    @Query("DELETE FROM tbl_expense")
    void deleteAllExp();

    /**
     * Returns one row per exp_category, with total_amount as the sum of its exp_amount values; for
     * example, amounts 10 and 15 in one category give 25. The other columns come from a single row
     * of the group that SQLite does not specify.
     */
    @Query("SELECT *, SUM(exp_amount) as total_amount FROM tbl_expense GROUP BY exp_category")
    List<CategoryTotalModel> categoryTotal();

    /**
     * Computes the same per-category totals, counting only rows whose exp_group_id equals id.
     */
    @Query("SELECT *, SUM(exp_amount) as total_amount FROM tbl_expense WHERE exp_group_id= :id GROUP BY exp_category")
    List<CategoryTotalModel> groupNameWiseTotal(int id);

    @Query("SELECT * FROM tbl_expense")
    LiveData<List<ExpenseModel>> getAllExp();

    /**
     * Observes only one group's expenses, filtered by exp_group_id.
     */
    @Query("SELECT * FROM tbl_expense WHERE exp_group_id= :grp_id")
    LiveData<List<ExpenseModel>> getAllExp(int grp_id);

}
