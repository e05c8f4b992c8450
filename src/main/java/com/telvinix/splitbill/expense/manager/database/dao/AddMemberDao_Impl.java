/*
 * Implements the member DAO over a RoomDatabase. The constructor prepares one insert adapter, one
 * update adapter and two reusable delete statements, all tied to the same database. Each write
 * method checks it is not inside a suspending transaction, opens a transaction, runs its statement
 * and marks success, so a statement that throws is rolled back by endTransaction. The two list
 * reads return LiveData that re-runs its query whenever tbl_member is invalidated. isDataExist
 * queries once, on the calling thread.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddMemberDao_Impl implements AddMemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemberModel> __insertionAdapterOfMemberModel;

  private final EntityDeletionOrUpdateAdapter<MemberModel> __updateAdapterOfMemberModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMember;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMember;

  public AddMemberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberModel = new EntityInsertionAdapter<MemberModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A member_id of 0 is bound through nullif as NULL, so the key is left to the column. With
        // OR REPLACE, a row that conflicts on a key is removed and this one takes its place.
        return "INSERT OR REPLACE INTO `tbl_member` (`member_id`,`member_name`,`member_number`,`group_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MemberModel value) {
        // Parameter 1 feeds the nullif above; for example, id 0 stores NULL and id 7 stores 7.
        stmt.bindLong(1, value.getMember_id());
        // Null strings are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getMember_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMember_name());
        }
        if (value.getMember_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMember_number());
        }
        stmt.bindLong(4, value.getGroup_id());
      }
    };
    this.__updateAdapterOfMemberModel = new EntityDeletionOrUpdateAdapter<MemberModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // member_id is bound in both SET and WHERE (parameters 1 and 5). The row is found by the
        // model's own id and its key stays the same. If no row has that id, nothing is updated and
        // no error is raised.
        return "UPDATE OR ABORT `tbl_member` SET `member_id` = ?,`member_name` = ?,`member_number` = ?,`group_id` = ? WHERE `member_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MemberModel value) {
        stmt.bindLong(1, value.getMember_id());
        if (value.getMember_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMember_name());
        }
        if (value.getMember_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMember_number());
        }
        stmt.bindLong(4, value.getGroup_id());
        stmt.bindLong(5, value.getMember_id());
      }
    };
    this.__preparedStmtOfDeleteMember = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_member WHERE member_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMember = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_member";
        return _query;
      }
    };
  }

  @Override
  public void insertMember(final MemberModel memberModel) {
    // Throws if the caller is inside a suspending transaction, which this blocking method must not
    // enter.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberModel.insert(memberModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final MemberModel memberModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one model; the affected-row count it returns is discarded.
      __updateAdapterOfMemberModel.handle(memberModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if that is in use. It is
    // therefore bound anew on every call and must be released afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMember.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteMember.release(_stmt);
    }
  }

  @Override
  public void deleteAllMember() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMember.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound; this removes every member row in every group.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMember.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MemberModel>> getAllMember() {
    final String _sql = "SELECT * FROM tbl_member";
    // This query object is reused by every re-run of the callable below. That is why it is
    // released only in finalize and not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, a change to tbl_member makes it re-run the callable
    // on Room's query executor. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_member"}, false, new Callable<List<MemberModel>>() {
      @Override
      @Nullable
      public List<MemberModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, so the mapping does not depend on
          // the table's column order. A missing column throws.
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
          final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "member_number");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          // The list is sized to the row count; an empty table yields an empty list, not null.
          final List<MemberModel> _result = new ArrayList<MemberModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberModel _item;
            _item = new MemberModel();
            final int _tmpMember_id;
            _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
            _item.setMember_id(_tmpMember_id);
            final String _tmpMember_name;
            // String columns are checked for NULL so null reaches the model as null. Int columns
            // are read directly.
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMember_name = null;
            } else {
              _tmpMember_name = _cursor.getString(_cursorIndexOfMemberName);
            }
            _item.setMember_name(_tmpMember_name);
            final String _tmpMember_number;
            if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
              _tmpMember_number = null;
            } else {
              _tmpMember_number = _cursor.getString(_cursorIndexOfMemberNumber);
            }
            _item.setMember_number(_tmpMember_number);
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroup_id(_tmpGroup_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MemberModel>> getAllMember(final int grp_id) {
    // Uses the same mapping as getAllMember() but filters by group_id. It still watches the whole
    // tbl_member table, so a change to any group's members re-runs this query.
    final String _sql = "SELECT * FROM tbl_member WHERE group_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is bound once here and kept for every re-run.
    _statement.bindLong(_argIndex, grp_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_member"}, false, new Callable<List<MemberModel>>() {
      @Override
      @Nullable
      public List<MemberModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
          final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "member_number");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final List<MemberModel> _result = new ArrayList<MemberModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberModel _item;
            _item = new MemberModel();
            final int _tmpMember_id;
            _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
            _item.setMember_id(_tmpMember_id);
            final String _tmpMember_name;
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMember_name = null;
            } else {
              _tmpMember_name = _cursor.getString(_cursorIndexOfMemberName);
            }
            _item.setMember_name(_tmpMember_name);
            final String _tmpMember_number;
            if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
              _tmpMember_number = null;
            } else {
              _tmpMember_number = _cursor.getString(_cursorIndexOfMemberNumber);
            }
            _item.setMember_number(_tmpMember_number);
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroup_id(_tmpGroup_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int isDataExist(final String group_name, final String number, final int groupId) {
    final String _sql = "SELECT * FROM tbl_member WHERE member_name = ? AND member_number = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds SQL NULL. Because member_name = NULL is never true, a null argument always
    // yields 0; the same holds for number.
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    _argIndex = 2;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    // Runs synchronously on the calling thread, with no LiveData and no transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row the cursor returns is read. If two rows match, the second is ignored;
      // with no match, the result is 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, this query is used only once, so it is released right after the
      // cursor closes.
      _statement.release();
    }
  }

  // MemberModel's fields need no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
