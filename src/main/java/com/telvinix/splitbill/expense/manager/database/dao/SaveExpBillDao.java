/*
 * Declares the operations on saved bill rows: single-row writes, a bulk delete by list, and
 * observable reads of all rows and of the newest key.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import java.util.List;

public interface SaveExpBillDao {
    /**
     * Returns the row id of the inserted bill.
     */
    long insertExpBill(SaveExpBillModel saveExpBillModel);

    void deleteExpBill(List<SaveExpBillModel> saveExpBillModel);

    void updateExpBill(SaveExpBillModel saveExpBillModel);

    void deleteAllExpBill();

    void deleteExpense(int id);

    LiveData<List<SaveExpBillModel>> getAllExpBill();

    LiveData<Integer> getLastRowPrimaryKeyLiveData();
}
