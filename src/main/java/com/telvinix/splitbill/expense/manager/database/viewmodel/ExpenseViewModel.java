/*
 * Screen-facing layer over ExpenseRepository; it takes the Application so the repository can open
 * the database without needing an Activity. The all-expenses LiveData is fetched once in the
 * constructor and reused. Group, single-expense and category-total queries are forwarded to the
 * repository on every call.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.ExpenseRepository;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;

import java.util.List;

public class ExpenseViewModel extends AndroidViewModel {
    private ExpenseRepository repository;
    private LiveData<List<ExpenseModel>> listLiveData;

    public ExpenseViewModel(@NonNull Application application) {
        super(application);

        repository = new ExpenseRepository(application);
        listLiveData = repository.getAllExp();
    }

    public void insert(ExpenseModel expenseModel) {
        repository.insert(expenseModel);
    }

    public void deleteAllExp() {
        repository.deleteAllData();
    }

    public void deleteExpense(int id) {
        repository.deleteExpense(id);
    }

    public LiveData<List<ExpenseModel>> getAllExp() {
        return listLiveData;
    }

    public LiveData<List<ExpenseModel>> getAllExp(int grp_id) {
        return repository.getAllExp(grp_id);
    }

    public LiveData<List<ExpenseModel>> getExpense(int exp_id) {
        return repository.getExpense(exp_id);
    }

    public List<CategoryTotalModel> getCategoryTotal() {
        // Returns a plain List rather than LiveData, so it is not observable; call again to get
        // newer totals.
        return repository.getCategoryTotal();
    }

    public List<CategoryTotalModel> groupNameWiseTotal(int id) {
        // Passes id to the repository's one-argument getCategoryTotal overload, not to a method of
        // the same name.
        return repository.getCategoryTotal(id);
    }
}
