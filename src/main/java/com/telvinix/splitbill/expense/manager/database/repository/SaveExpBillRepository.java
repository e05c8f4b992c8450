/*
 * Gives callers access to saved expense-bill rows through one SaveExpBillDao taken from the app
 * database. The constructor fetches two LiveData handles once, the full bill list and the last
 * row's primary key. The getters hand back those same objects on every call. Inserts and
 * delete-all run the DAO inside AsyncTask subclasses, off the calling thread, while deleteExpense
 * calls the DAO directly.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.SaveExpBillDao;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import java.util.List;

public class SaveExpBillRepository {
    private SaveExpBillDao saveExpBillDao;
    private LiveData<List<SaveExpBillModel>> allData;
    private LiveData<Integer> lastRow;

    /**
     * Both LiveData objects are requested here, before any getter can be called, so getAllExpBill
     * and getLastRow never return null.
     */
    public SaveExpBillRepository(Application application) {
        TipNSplitDatabase database = TipNSplitDatabase.getInstance(application);
        saveExpBillDao = database.saveExpBillDao();
        lastRow = saveExpBillDao.getLastRowPrimaryKeyLiveData();

        allData = saveExpBillDao.getAllExpBill();
    }

    public void insert(SaveExpBillModel saveExpBillModel) {
        // execute only queues the task on AsyncTask's executor and returns at once, so the row may
        // not be stored yet when this method returns.
        new InsertExpBillAsyncTask(saveExpBillDao).execute(saveExpBillModel);
    }

    public void deleteAllData() {
        new DeleteAllExpBillAsyncTask(saveExpBillDao).execute();
    }

    /**
     * Runs the DAO call on the caller's own thread and returns only when it does, unlike insert
     * and deleteAllData.
     */
    public void deleteExpense(int id) {
        saveExpBillDao.deleteExpense(id);
    }

    public LiveData<List<SaveExpBillModel>> getAllExpBill() {
        return allData;
    }

    public LiveData<Integer> getLastRow() {
        return lastRow;
    }

    private static class InsertExpBillAsyncTask extends AsyncTask<SaveExpBillModel, Void, Void> {
        private SaveExpBillDao saveExpBillDao;

        public InsertExpBillAsyncTask(SaveExpBillDao saveExpBillDao) {
            this.saveExpBillDao = saveExpBillDao;
        }

        @Override
        protected Void doInBackground(SaveExpBillModel... saveExpBillModels) {
            // insert always passes exactly one model to execute, so only index 0 is read.
            saveExpBillDao.insertExpBill(saveExpBillModels[0]);
            return null;
        }
    }

    private static class DeleteAllExpBillAsyncTask extends AsyncTask<Void, Void, Void> {
        private SaveExpBillDao saveExpBillDao;

        public DeleteAllExpBillAsyncTask(SaveExpBillDao saveExpBillDao) {
            this.saveExpBillDao = saveExpBillDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            saveExpBillDao.deleteAllExpBill();
            return null;
        }
    }
}
