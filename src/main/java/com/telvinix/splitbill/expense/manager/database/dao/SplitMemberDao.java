/*
 * Declares storage operations for split members, including two getAllSplitMbr overloads: one with
 * no arguments and one taking a group_id, both returning observable lists.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;

import com.telvinix.splitbill.expense.manager.model.SplitMemberModel;

import java.util.List;

public interface SplitMemberDao {

    void insertSplitMbr(SplitMemberModel splitMemberModel);

    void updateSplitMbr(SplitMemberModel splitMemberModel);

    void deleteAllSplitMbr();

    void deleteSplitMbr(int id);

    LiveData<List<SplitMemberModel>> getAllSplitMbr();

    LiveData<List<SplitMemberModel>> getAllSplitMbr(int group_id);
}
