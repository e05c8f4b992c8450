/*
 * Wraps PersonalExpDao for personal expense records, taken from the shared TipNSplitDatabase
 * instance. A LiveData of all expenses is fetched once in the constructor and handed to every
 * caller of getAllExpense(). Insert and delete-all run on a background thread through AsyncTask
 * subclasses, while deleteExpense and the two category total queries call the DAO directly and
 * return only after it finishes.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.PersonalExpDao;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;

import java.util.List;

public class PersonalExpRepository {

    private PersonalExpDao personalExpDao;
    private LiveData<List<PersonalExpModel>> listLiveData;


    public PersonalExpRepository(Application application) {
        TipNSplitDatabase personalDatabase = TipNSplitDatabase.getInstance(application);
        personalExpDao = personalDatabase.personalExpDao();
        // Created once so all observers share the same LiveData.
        listLiveData = personalExpDao.getAllExpense();

    }

    public void insert(PersonalExpModel personalExpModel) {
        // execute() queues the insert and returns before the row is stored.
        new InsertExpenseAsyncTask(personalExpDao).execute(personalExpModel);
    }

    public void deleteAllData() {
        new DeleteAllExpenseAsyncTask(personalExpDao).execute();
    }

    /**
     * Deletes an expense by id, synchronously.
     */
    public void deleteExpense(int id) {
        personalExpDao.deleteExpense(id);
    }

    public LiveData<List<PersonalExpModel>> getAllExpense() {
        return listLiveData;
    }

    public List<CategoryTotalModel> getCategoryTotal() {
        // Returns a plain list, so the query runs on the caller's thread before this method
        // returns.
        return personalExpDao.categoryTotal();
    }

    public List<CategoryTotalModel> getCategoryTypeWiseTotal(String type) {
        // The type string is handed to the DAO unchanged; the totals come back as a plain list,
        // also computed on the caller's thread.
        return personalExpDao.categoryTypeWiseTotal(type);
    }

    private static class InsertExpenseAsyncTask extends AsyncTask<PersonalExpModel, Void, Void> {

        private PersonalExpDao personalExpDao;

        public InsertExpenseAsyncTask(PersonalExpDao personalExpDao) {
            this.personalExpDao = personalExpDao;
        }

        @Override
        protected Void doInBackground(PersonalExpModel... personalExpModels) {
            // Stores the personal expense through the DAO's insertMember method; only the first
            // argument is used, and insert always passes one.
            this.personalExpDao.insertMember(personalExpModels[0]);
            return null;
        }
    }

    /**
     * Static, so it keeps only the DAO and no reference to the repository.
     */
    private static class DeleteAllExpenseAsyncTask extends AsyncTask<Void, Void, Void> {

        private PersonalExpDao personalExpDao;

        public DeleteAllExpenseAsyncTask(PersonalExpDao personalExpDao) {
            this.personalExpDao = personalExpDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            personalExpDao.deleteAllExpense();
            return null;
        }
    }
}
