/*
 * Wraps DaoSaveBill for saved bill records, taken from the shared TipNSplitDatabase instance. The
 * constructor fetches a LiveData of all bills once and getAllBill() returns that same object.
 * Insert and delete-all run through AsyncTask subclasses on a background thread, while
 * deleteExpense calls the DAO directly on the caller's thread.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.DaoSaveBill;
import com.telvinix.splitbill.expense.manager.model.SaveBillModel;

import java.util.List;

public class SaveBillRepository {


    private DaoSaveBill daoSaveBill;

    private LiveData<List<SaveBillModel>> allData;

    public SaveBillRepository(Application application) {
        TipNSplitDatabase database = TipNSplitDatabase.getInstance(application);
        daoSaveBill = database.daoSaveBill();
        // Created once so every caller of getAllBill() observes the same LiveData.
        allData = daoSaveBill.fetchAllBill();
    }

    public void insert(SaveBillModel saveBillModel) {
        // execute() queues the insert and returns before the bill is stored.
        new InsertBillAsyncTask(daoSaveBill).execute(saveBillModel);
    }

    public void deleteAllData() {
        new DeleteAllBillAsyncTask(daoSaveBill).execute();
    }

    public LiveData<List<SaveBillModel>> getAllBill() {
        return allData;
    }

    public void deleteExpense(int id) {
        // Runs synchronously on the caller's thread, unlike insert and deleteAllData.
        daoSaveBill.deleteExpense(id);
    }

    /**
     * Static, so it holds the DAO and not the repository.
     */
    private static class DeleteAllBillAsyncTask extends AsyncTask<Void, Void, Void> {

        private DaoSaveBill daoSaveBill;

        public DeleteAllBillAsyncTask(DaoSaveBill daoSaveBill) {
            this.daoSaveBill = daoSaveBill;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            daoSaveBill.deleteAllBill();
            return null;
        }
    }

    private static class InsertBillAsyncTask extends AsyncTask<SaveBillModel, Void, Void> {

        private DaoSaveBill daoSaveBill;

        public InsertBillAsyncTask(DaoSaveBill daoSaveBill) {
            this.daoSaveBill = daoSaveBill;
        }

        @Override
        protected Void doInBackground(SaveBillModel... saveBillModels) {
            // Only the first argument is inserted; insert always passes exactly one bill.
            this.daoSaveBill.insertBill(saveBillModels[0]);
            return null;
        }
    }
}
