/*
 * Connects member screens to MemberRepository: the constructor builds the repository and keeps its
 * all-members LiveData. Writes are forwarded unchanged, and the per-group query returns whatever
 * the repository gives for that grp_id on each call.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.MemberRepository;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.List;

public class MemberViewModel extends AndroidViewModel {
    private MemberRepository repository;
    private LiveData<List<MemberModel>> listLiveData;

    public MemberViewModel(@NonNull Application application) {
        super(application);

        repository = new MemberRepository(application);
        listLiveData = repository.getAllMember();
    }

    public void insert(MemberModel memberModel) {
        repository.insert(memberModel);
    }

    public void deleteAllMember() {
        repository.deleteAllData();
    }

    public void deleteMember(int id) {
        repository.deleteMember(id);
    }

    public LiveData<List<MemberModel>> getAllMember() {
        return listLiveData;
    }

    public LiveData<List<MemberModel>> getAllMember(int grp_id) {
        // Not cached here, unlike the no-argument getAllMember, so keep the returned LiveData
        // instead of calling again for each observer.
        return repository.getAllMember(grp_id);
    }
}
