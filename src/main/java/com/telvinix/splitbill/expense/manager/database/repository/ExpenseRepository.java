/*
 * Sits between callers and ExpenseDao, which it takes from the shared TipNSplitDatabase instance.
 * Insert and delete-all are handed to AsyncTask subclasses that call the DAO on a background
 * thread, while the remaining methods call the DAO directly on whichever thread calls them. The
 * methods returning plain lists wait for their query to finish before returning.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.ExpenseDao;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;

import java.util.List;

public class ExpenseRepository {

    private ExpenseDao expenseDao;
    private LiveData<List<ExpenseModel>> listLiveData;

    public ExpenseRepository(Application application) {

        TipNSplitDatabase splitDatabase = TipNSplitDatabase.getInstance(application);
        expenseDao = splitDatabase.splitExpenseDao();
        // The LiveData is created once here and shared by every getAllExp() caller.
        listLiveData = expenseDao.getAllExp();

    }

    public void insert(ExpenseModel expenseModel) {
        // execute() queues the task and returns at once, so the row may not be written yet when
        // insert returns.
        new InsertExpAsyncTask(expenseDao).execute(expenseModel);
    }

    public void deleteAllData() {
        new DeleteAllExpAsyncTask(expenseDao).execute();
    }


    /**
     * Static, so it keeps only the DAO and no reference to the repository.
     */
    private static class DeleteAllExpAsyncTask extends AsyncTask<Void, Void, Void> {

        private ExpenseDao expenseDao;

        public DeleteAllExpAsyncTask(ExpenseDao expenseDao) {
            this.expenseDao = expenseDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            expenseDao.deleteAllExp();
            return null;
        }
    }

    public void deleteExpense(int id) {
        // Runs on the caller's thread, unlike insert and deleteAllData.
        expenseDao.deleteExpense(id);
    }

    public LiveData<List<ExpenseModel>> getAllExp() {
        return listLiveData;
    }

    /**
     * Asks the DAO on each call instead of returning the cached listLiveData.
     */
    public LiveData<List<ExpenseModel>> getAllExp(int id) {
        return expenseDao.getAllExp(id);
    }

    public LiveData<List<ExpenseModel>> getExpense(int exp_id) {
        return expenseDao.getAllExp(exp_id);
    }

    public List<CategoryTotalModel> getCategoryTotal() {
        return expenseDao.categoryTotal();
    }

    public List<CategoryTotalModel> getCategoryTotal(int id) {
        return expenseDao.groupNameWiseTotal(id);
    }

    private static class InsertExpAsyncTask extends AsyncTask<ExpenseModel, Void, Void> {

        private ExpenseDao expenseDao;

        public InsertExpAsyncTask(ExpenseDao expenseDao) {
            this.expenseDao = expenseDao;
        }

        @Override
        protected Void doInBackground(ExpenseModel... expenseModels) {
            // Only the first argument is inserted; insert always passes exactly one model.
            this.expenseDao.insertExp(expenseModels[0]);
            return null;
        }
    }
}
