/*
 * Wraps GroupExpenseDao for group records, taken from the shared TipNSplitDatabase instance. The
 * constructor fetches two results once, a LiveData of all group expenses and a plain list of group
 * names, and the getters return those same objects on every call. The LiveData keeps following the
 * table, while the plain list holds the rows as they were when the repository was built. Insert
 * and delete-all go through AsyncTask subclasses; the other calls reach the DAO on the caller's
 * thread.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.GroupExpenseDao;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;

import java.util.List;

public class GroupExpenseRepository {


    private List<GroupExpenseModel> groupExpenseModelList;
    private GroupExpenseDao groupExpenseDao;
    private LiveData<List<GroupExpenseModel>> allData;

    public GroupExpenseRepository(Application application) {
        TipNSplitDatabase database = TipNSplitDatabase.getInstance(application);
        groupExpenseDao = database.groupExpenseDao();

        allData = groupExpenseDao.fetchAllGroupExpense();
        // This query runs synchronously in the constructor, on whatever thread creates the
        // repository.
        groupExpenseModelList = groupExpenseDao.getAllGroupName();
    }

    public void insert(GroupExpenseModel groupExpenseModel) {
        // execute() returns before the row is written; the LiveData from allData picks up the
        // change once it lands.
        new InsertGroupExpenseAsyncTask(groupExpenseDao).execute(groupExpenseModel);
    }

    public void insertData(String string) {
        groupExpenseDao.isDataExist(string);
    }

    public void deleteAllData() {
        new DeleteAllGroupExpenseAsyncTask(groupExpenseDao).execute();
    }

    /**
     * Static, so the task holds only the DAO and not the repository.
     */
    private static class DeleteAllGroupExpenseAsyncTask extends AsyncTask<Void, Void, Void> {

        private GroupExpenseDao groupExpenseDao;

        public DeleteAllGroupExpenseAsyncTask(GroupExpenseDao groupExpenseDao) {
            this.groupExpenseDao = groupExpenseDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            groupExpenseDao.deleteAllGroupExpense();
            return null;
        }
    }

    public void deleteGroup(int id) {
        // Runs on the caller's thread, unlike insert and deleteAllData.
        groupExpenseDao.deleteGroup(id);
    }

    public LiveData<List<GroupExpenseModel>> getAllGroupExpense() {
        return allData;
    }

    public List<GroupExpenseModel> getAllGroupName() {
        // Returns the list fetched in the constructor, not a fresh query.
        return groupExpenseModelList;
    }

    private static class InsertGroupExpenseAsyncTask extends AsyncTask<GroupExpenseModel, Void, Void> {

        private GroupExpenseDao groupExpenseDao;

        public InsertGroupExpenseAsyncTask(GroupExpenseDao groupExpenseDao) {
            this.groupExpenseDao = groupExpenseDao;
        }

        @Override
        protected Void doInBackground(GroupExpenseModel... groupExpenseModels) {
            // Only the first argument is inserted; insert always passes exactly one model.
            this.groupExpenseDao.insertGroupExpense(groupExpenseModels[0]);
            return null;
        }
    }

}
