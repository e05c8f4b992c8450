/*
 * Wraps SplitMemberDao for split-member rows, obtained once from the app database in the
 * constructor. Reads come back as LiveData: an all-members list cached at construction, or a
 * per-group list fetched from the DAO on each call. Writes are handed to AsyncTask subclasses, so
 * the DAO runs on a background thread and the public methods return before the write completes.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.SplitMemberDao;
import com.telvinix.splitbill.expense.manager.model.SplitMemberModel;

import java.util.List;

public class SplitMemberBillRepository {
    private SplitMemberDao splitMemberDao;
    private LiveData<List<SplitMemberModel>> allData;

    public SplitMemberBillRepository(Application application) {
        TipNSplitDatabase database = TipNSplitDatabase.getInstance(application);
        splitMemberDao = database.splitMemberDao();

        // Built once here, so getAllSplitMbr() with no argument always returns this same LiveData.
        allData = splitMemberDao.getAllSplitMbr();
    }

    public void insert(SplitMemberModel splitMemberModel) {
        // execute only schedules the insert, so a read made right after this call can run before
        // the row is written.
        new InsertSplitMbrAsyncTask(splitMemberDao).execute(splitMemberModel);
    }

    public void deleteAllData() {
        // Like insert, this returns before the background delete has run.
        new DeleteAllSplitMbrAsyncTask(splitMemberDao).execute();
    }

    public LiveData<List<SplitMemberModel>> getAllSplitMbr() {
        return allData;
    }

    public LiveData<List<SplitMemberModel>> getAllSplitMbr(int grp_id) {
        // Not cached: each call goes to the DAO again instead of reusing a stored object, so
        // callers should keep the LiveData they observe rather than calling this again.
        return splitMemberDao.getAllSplitMbr(grp_id);
    }

    private static class InsertSplitMbrAsyncTask extends AsyncTask<SplitMemberModel, Void, Void> {

        private SplitMemberDao splitMemberDao;

        public InsertSplitMbrAsyncTask(SplitMemberDao splitMemberDao) {
            this.splitMemberDao = splitMemberDao;
        }

        @Override
        protected Void doInBackground(SplitMemberModel... splitMemberModels) {
            // Only the first argument is inserted; insert always supplies exactly one model.
            splitMemberDao.insertSplitMbr(splitMemberModels[0]);
            return null;
        }
    }

    private static class DeleteAllSplitMbrAsyncTask extends AsyncTask<Void, Void, Void> {
        private SplitMemberDao splitMemberDao;

        public DeleteAllSplitMbrAsyncTask(SplitMemberDao splitMemberDao) {
            this.splitMemberDao = splitMemberDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            splitMemberDao.deleteAllSplitMbr();
            return null;
        }
    }


}
