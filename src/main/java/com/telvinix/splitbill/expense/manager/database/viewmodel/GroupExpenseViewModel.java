/*
 * Forwards group-expense inserts, deletes and queries from the UI to GroupExpenseRepository. The
 * full list is held as one LiveData fetched at construction. getGroupExpense instead asks the
 * repository for its group-name list as a plain List on each call.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.GroupExpenseRepository;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;

import java.util.List;

public class GroupExpenseViewModel extends AndroidViewModel {
    private GroupExpenseRepository repository;
    private LiveData<List<GroupExpenseModel>> listLiveData;

    public GroupExpenseViewModel(@NonNull Application application) {
        super(application);

        repository = new GroupExpenseRepository(application);
        listLiveData = repository.getAllGroupExpense();
    }

    public void insert(GroupExpenseModel groupExpenseModel) {
        repository.insert(groupExpenseModel);
    }

    public String insertData(String data) {
        // Passes data to the repository's insertData and then returns the same argument unchanged,
        // so the return value carries nothing from the repository.
        repository.insertData(data);
        return data;
    }

    public void deleteAllGroupExpense() {
        repository.deleteAllData();
    }

    public void deleteGroup(int id) {
        repository.deleteGroup(id);
    }

    public LiveData<List<GroupExpenseModel>> getAllGroupExpense() {
        return listLiveData;
    }

    public List<GroupExpenseModel> getGroupExpense() {
        // Delegates to the repository's getAllGroupName; the result is a plain List and is not
        // observable.
        return repository.getAllGroupName();
    }
}
