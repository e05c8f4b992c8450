/*
 * Passes personal-expense writes and reads through to PersonalExpRepository, keeping the full-list
 * LiveData fetched once at construction. The two total queries return plain Lists of
 * CategoryTotalModel obtained from the repository on each call. Those Lists are not observable and
 * must be requested again to see later changes.
 */
package com.telvinix.splitbill.expense.manager.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.database.repository.PersonalExpRepository;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;

import java.util.List;

public class PersonalExpViewModel extends AndroidViewModel {
    private PersonalExpRepository repository;
    private LiveData<List<PersonalExpModel>> listLiveData;

    public PersonalExpViewModel(@NonNull Application application) {
        super(application);

        repository = new PersonalExpRepository(application);
        listLiveData = repository.getAllExpense();
    }

    public void insert(PersonalExpModel personalExpModel) {
        repository.insert(personalExpModel);
    }

    public void deleteAllExpense() {
        repository.deleteAllData();
    }

    public void deleteExpense(int id) {
        repository.deleteExpense(id);
    }

    public LiveData<List<PersonalExpModel>> getAllExpense() {
        return listLiveData;
    }

    public List<CategoryTotalModel> getCategoryTotal() {
        return repository.getCategoryTotal();
    }

    public List<CategoryTotalModel> getCategoryTypeWiseTotal(String category) {
        // category is passed through unchanged; any filtering by it happens in the repository.
        return repository.getCategoryTypeWiseTotal(category);
    }
}
