/*
 * Connects split-member screens to SplitMemberBillRepository: the constructor creates the
 * repository and keeps the all-members LiveData. Writes are forwarded, and the grp_id overload
 * asks the repository for a per-group LiveData on each call.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.SplitMemberBillRepository;
import com.telvinix.splitbill.expense.manager.model.SplitMemberModel;

import java.util.List;

public class SplitMemberViewModel extends AndroidViewModel {
    private SplitMemberBillRepository repository;
    private LiveData<List<SplitMemberModel>> listLiveData;

    public SplitMemberViewModel(@NonNull Application application) {
        super(application);

        repository = new SplitMemberBillRepository(application);
        // The no-argument getAllSplitMbr of the repository returns its cached all-members LiveData.
        listLiveData = repository.getAllSplitMbr();
    }

    public void insert(SplitMemberModel splitMemberModel) {
        // Returns before the repository's background insert task has run.
        repository.insert(splitMemberModel);
    }

    public void deleteAllSplitMbr() {
        repository.deleteAllData();
    }

    public LiveData<List<SplitMemberModel>> getAllSplitMbr() {
        return listLiveData;
    }

    public LiveData<List<SplitMemberModel>> getAllSplitMbr(int grp_id) {
        // Each call reaches the DAO through the repository rather than a cached field, so hold on
        // to the returned LiveData while observing it.
        return repository.getAllSplitMbr(grp_id);
    }
}
