/*
 * Wraps AddMemberDao for member records, taken from the shared TipNSplitDatabase instance. The
 * constructor fetches the LiveData of all members once and getAllMember() returns that same object
 * to every caller. Insert and delete-all run through AsyncTask subclasses on a background thread;
 * deleteMember and the filtered query reach the DAO directly on the caller's thread.
 */
package com.telvinix.splitbill.expense.manager.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.dao.AddMemberDao;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.List;

public class MemberRepository {

    private AddMemberDao addMemberDao;
    private LiveData<List<MemberModel>> listLiveData;

    public MemberRepository(Application application) {

        TipNSplitDatabase splitDatabase = TipNSplitDatabase.getInstance(application);
        addMemberDao = splitDatabase.addMemberDao();
        // Created once so every observer of getAllMember() shares one LiveData.
        listLiveData = addMemberDao.getAllMember();

    }

    public void insert(MemberModel memberModel) {
        // execute() queues the insert and returns before the row is written.
        new InsertMemberAsyncTask(addMemberDao).execute(memberModel);
    }

    public void deleteAllData() {
        new DeleteAllMemberAsyncTask(addMemberDao).execute();
    }

    public void deleteMember(int id) {
        // Runs synchronously on the caller's thread.
        addMemberDao.deleteMember(id);
    }

    public LiveData<List<MemberModel>> getAllMember() {
        return listLiveData;
    }

    public LiveData<List<MemberModel>> getAllMember(int id) {
        // Asks the DAO on each call instead of using the cached listLiveData.
        return addMemberDao.getAllMember(id);
    }

    private static class InsertMemberAsyncTask extends AsyncTask<MemberModel, Void, Void> {

        private AddMemberDao addMemberDao;

        public InsertMemberAsyncTask(AddMemberDao addMemberDao) {
            this.addMemberDao = addMemberDao;
        }

        @Override
        protected Void doInBackground(MemberModel... memberModels) {
            // Only the first argument is inserted; insert always passes exactly one model.
            this.addMemberDao.insertMember(memberModels[0]);
            return null;
        }
    }

    /**
     * Static, so it holds the DAO and no reference to the repository.
     */
    private static class DeleteAllMemberAsyncTask extends AsyncTask<Void, Void, Void> {

        private AddMemberDao addMemberDao;

        public DeleteAllMemberAsyncTask(AddMemberDao addMemberDao) {
            this.addMemberDao = addMemberDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            addMemberDao.deleteAllMember();
            return null;
        }
    }
}
