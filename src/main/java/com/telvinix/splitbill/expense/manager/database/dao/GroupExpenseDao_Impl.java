/*
 * Implements GroupExpenseDao on a RoomDatabase by mapping GroupExpenseModel objects to and from
 * tbl_group_expense. The constructor prepares insert, delete and update adapters plus two shared
 * delete statements, all tied to one database. Every write runs in a transaction that commits only
 * when no exception escapes. Reads are either a LiveData list refreshed on each table change, or
 * blocking queries that release their statement as soon as the cursor closes.
 */
package com.telvinix.splitbill.expense.manager.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupExpenseDao_Impl implements GroupExpenseDao {
  // Database that all adapters, shared statements and queries of this class use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupExpenseModel> __insertionAdapterOfGroupExpenseModel;

  private final EntityDeletionOrUpdateAdapter<GroupExpenseModel> __deletionAdapterOfGroupExpenseModel;

  private final EntityDeletionOrUpdateAdapter<GroupExpenseModel> __updateAdapterOfGroupExpenseModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupExpense;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  public GroupExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupExpenseModel = new EntityInsertionAdapter<GroupExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a new group whose id is 0 does not store 0 as its
        // key. OR ABORT makes a conflict throw and roll back.
        return "INSERT OR ABORT INTO `tbl_group_expense` (`group_id`,`group_name`,`created_date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupExpenseModel value) {
        stmt.bindLong(1, value.getGroup_id());
        if (value.getGroup_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_name());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_date());
        }
      }
    };
    this.__deletionAdapterOfGroupExpenseModel = new EntityDeletionOrUpdateAdapter<GroupExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by group_id alone. This removes only the group rows, not any
        // tbl_expense rows that refer to the group.
        return "DELETE FROM `tbl_group_expense` WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupExpenseModel value) {
        stmt.bindLong(1, value.getGroup_id());
      }
    };
    this.__updateAdapterOfGroupExpenseModel = new EntityDeletionOrUpdateAdapter<GroupExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by its current group_id (placeholder 4) and rewrites all three columns
        // from the model.
        return "UPDATE OR ABORT `tbl_group_expense` SET `group_id` = ?,`group_name` = ?,`created_date` = ? WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupExpenseModel value) {
        stmt.bindLong(1, value.getGroup_id());
        if (value.getGroup_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_name());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_date());
        }
        // Binds the id again for the WHERE clause, so the key written by SET equals the one
        // matched.
        stmt.bindLong(4, value.getGroup_id());
      }
    };
    // Compiled once and reused. Callers acquire it before use and release it afterwards.
    this.__preparedStmtOfDeleteAllGroupExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_group_expense";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_group_expense WHERE group_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGroupExpense(final GroupExpenseModel groupExpenseModel) {
    // Room check done before a blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupExpenseModel.insert(groupExpenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupExpense(final List<GroupExpenseModel> groupExpenseModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models are deleted in one transaction, so a failure part-way rolls back the earlier
      // deletions too.
      __deletionAdapterOfGroupExpenseModel.handleMultiple(groupExpenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroupExpense(final GroupExpenseModel groupExpenseModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model whose id matches no row updates nothing and raises no error.
      __updateAdapterOfGroupExpenseModel.handle(groupExpenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGroupExpense() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after endTransaction, so it is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupExpense.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupExpense.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins. A missing id deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GroupExpenseModel>> fetchAllGroupExpense() {
    final String _sql = "SELECT * FROM tbl_group_expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever tbl_group_expense changes while the LiveData is active.
    // Each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_group_expense"}, false, new Callable<List<GroupExpenseModel>>() {
      @Override
      public List<GroupExpenseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * may return them in any order. A missing
          // column throws.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final List<GroupExpenseModel> _result = new ArrayList<GroupExpenseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupExpenseModel _item;
            _item = new GroupExpenseModel();
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroup_id(_tmpGroup_id);
            final String _tmpGroup_name;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroup_name = null;
            } else {
              _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item.setGroup_name(_tmpGroup_name);
            final String _tmpCreated_date;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreated_date = null;
            } else {
              _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _item.setCreated_date(_tmpCreated_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because each refresh of the LiveData
        // reuses this query.
        _statement.release();
      }
    });
  }

  // Blocking counterpart of fetchAllGroupExpense. It reads the same rows once on the calling
  // thread and returns a plain list, empty when the table is empty.
  @Override
  public List<GroupExpenseModel> getAllGroupName() {
    final String _sql = "SELECT * FROM tbl_group_expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final List<GroupExpenseModel> _result = new ArrayList<GroupExpenseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupExpenseModel _item;
        _item = new GroupExpenseModel();
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.setCreated_date(_tmpCreated_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first column of the first row whose group_name equals the argument, or 0 when no
  // row matches. A null name is bound as NULL, and "= NULL" matches no row in SQL, so null gives
  // 0.
  @Override
  public int isDataExist(final String group_name) {
    final String _sql = "SELECT * FROM tbl_group_expense WHERE group_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot query, so the statement is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a string or int stored directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
