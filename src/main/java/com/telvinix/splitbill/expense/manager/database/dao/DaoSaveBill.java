/*
 * Declares the Room operations on tbl_save_bill. It covers an insert that fails on conflict, a
 * batch delete of given models, an update, and deletes of all rows or of one id. An observable
 * read returns all saved bills.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvinix.splitbill.expense.manager.model.SaveBillModel;

import java.util.List;

@Dao
public interface DaoSaveBill {

    /**
     * ABORT makes a duplicate key throw instead of overwriting the existing bill.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertBill(SaveBillModel saveBillModel);

    @Delete
    void deleteFavourite(List<SaveBillModel> favourite);

    @Update
    void updateBill(SaveBillModel saveBillModel);

    @Query("DELETE FROM tbl_save_bill")
    void deleteAllBill();

    @Query("DELETE FROM tbl_save_bill WHERE id= :id")
    void deleteExpense(int id);

    @Query("SELECT * FROM tbl_save_bill")
    LiveData<List<SaveBillModel>> fetchAllBill();

}
