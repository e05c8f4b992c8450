/*
 * Relays saved expense-bill operations to SaveExpBillRepository. Both LiveData handles, the bill
 * list and the last row's primary key, are taken from the repository once at construction and
 * returned as they are.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.SaveExpBillRepository;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import java.util.List;

public class SaveExpBillViewModel extends AndroidViewModel {
    private SaveExpBillRepository repository;
    private LiveData<List<SaveExpBillModel>> allData;
    private LiveData<Integer> lastId;

    public SaveExpBillViewModel(@NonNull Application application) {
        super(application);

        repository = new SaveExpBillRepository(application);
        allData = repository.getAllExpBill();
        lastId = repository.getLastRow();
    }

    public void insert(SaveExpBillModel saveExpBillModel) {
        // The repository queues this insert on an AsyncTask, so the call returns before the
        // background insert completes and the new row's key is not known yet.
        repository.insert(saveExpBillModel);
    }

    public void deleteAllBill() {
        repository.deleteAllData();
    }

    public void deleteExpense(int id) {
        // Goes to the repository's deleteExpense, which calls the DAO on the current thread.
        repository.deleteExpense(id);
    }

    public LiveData<List<SaveExpBillModel>> getAllExpBill() {
        return allData;
    }

    public LiveData<Integer> getLastId() {
        return lastId;
    }
}
