/*
 * Exposes saved bills to the UI through SaveBillRepository, holding the all-bills LiveData
 * obtained once in the constructor. It forwards insert, delete-all and single-row deletes to the
 * repository.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.SaveBillRepository;
import com.telvinix.splitbill.expense.manager.model.SaveBillModel;

import java.util.List;

public class SaveBillViewModel extends AndroidViewModel {
    private SaveBillRepository repository;
    private LiveData<List<SaveBillModel>> allData;

    public SaveBillViewModel(@NonNull Application application) {
        super(application);

        repository = new SaveBillRepository(application);
        allData = repository.getAllBill();
    }

    public void insert(SaveBillModel saveBillModel) {
        repository.insert(saveBillModel);
    }

    public void deleteAllBill() {
        repository.deleteAllData();
    }

    public void deleteExpense(int id) {
        // Removes a saved bill by id; the id goes to the repository's deleteExpense.
        repository.deleteExpense(id);
    }

    public LiveData<List<SaveBillModel>> getAlBill() {
        // Returns the LiveData cached at construction, so every call gives the same object.
        return allData;
    }
}
