/*
 * Declares the Room operations on tbl_member. Writes replace, update or delete member rows. Two
 * observable reads return either all rows or one group's rows, and a synchronous lookup matches on
 * name, number and group.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.List;

@Dao
public interface AddMemberDao {

    /**
     * REPLACE means a conflicting row is deleted and this one inserted in its place, so no error
     * is raised.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMember(MemberModel memberModel);

    @Update
    void updateMember(MemberModel memberModel);

    @Query("DELETE FROM tbl_member WHERE member_id= :id")
    void deleteMember(int id);

    @Query("DELETE FROM tbl_member")
    void deleteAllMember();

    @Query("SELECT * FROM tbl_member")
    LiveData<List<MemberModel>> getAllMember();

    @Query("SELECT * FROM tbl_member WHERE group_id= :grp_id")
    LiveData<List<MemberModel>> getAllMember(int grp_id);

    /**
     * Returns the first column of the first matching row, or 0 when none matches. The first
     * argument is compared against member_name.
     */
    @Query("SELECT * FROM tbl_member WHERE member_name = :group_name AND member_number = :number AND group_id = :groupId")
    int isDataExist(String group_name, String number, int groupId);

}
