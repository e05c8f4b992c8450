/*
 * Implements SplitMemberDao on a RoomDatabase, storing SplitMemberModel rows in the
 * tbl_split_member table. The constructor builds one insertion adapter, one update adapter and two
 * reusable delete statements, all tied to the same database, and each write method runs one of
 * them inside its own transaction. The two read methods return LiveData from the database's
 * invalidation tracker, which reruns the query whenever tbl_split_member changes and maps each
 * cursor row back into a SplitMemberModel. The six columns appear in the same order in the insert,
 * the update and both readers, so a new column has to be added to each of them.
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

import com.telvinix.splitbill.expense.manager.model.SplitMemberModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SplitMemberDao_Impl implements SplitMemberDao {
  /**
   * Database handle shared by every adapter, statement and query below; every transaction in this
   * class begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT; only the bind step differs from one insert to the next.
   */
  private final EntityInsertionAdapter<SplitMemberModel> __insertionAdapterOfSplitMemberModel;

  /**
   * Holds the prepared UPDATE keyed on split_mbr_id; updateSplitMbr reaches it through handle().
   */
  private final EntityDeletionOrUpdateAdapter<SplitMemberModel> __updateAdapterOfSplitMemberModel;

  /**
   * Pooled statement that deletes one member by id; each acquire() must be matched by a release()
   * once the delete has run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSplitMbr;

  /**
   * Pooled statement that clears the whole table, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSplitMbr;

  public SplitMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplitMemberModel = new EntityInsertionAdapter<SplitMemberModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so a model whose id is still 0 does not
        // claim id 0; any other id, such as 7, is written as is, and OR ABORT makes a clashing id
        // fail the statement.
        return "INSERT OR ABORT INTO `tbl_split_member` (`split_mbr_id`,`split_mbr__name`,`split_mbr__number`,`split_amount`,`group_id`,`save_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitMemberModel value) {
        // Parameter indexes follow the column list in the query: 1 is the id, 2 to 4 the three
        // strings, 5 and 6 the two ints.
        stmt.bindLong(1, value.getSplit_mbr_id());
        // Each string field may be null and is then bound as SQL NULL instead of being passed to
        // bindString.
        if (value.getSplit_mbr__name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSplit_mbr__name());
        }
        if (value.getSplit_mbr__number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSplit_mbr__number());
        }
        if (value.getSplit_amount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSplit_amount());
        }
        stmt.bindLong(5, value.getGroup_id());
        stmt.bindLong(6, value.getSave_id());
      }
    };
    this.__updateAdapterOfSplitMemberModel = new EntityDeletionOrUpdateAdapter<SplitMemberModel>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in the WHERE clause, so the row is matched by the model's
        // current id; an id that matches no row changes nothing.
        return "UPDATE OR ABORT `tbl_split_member` SET `split_mbr_id` = ?,`split_mbr__name` = ?,`split_mbr__number` = ?,`split_amount` = ?,`group_id` = ?,`save_id` = ? WHERE `split_mbr_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitMemberModel value) {
        stmt.bindLong(1, value.getSplit_mbr_id());
        if (value.getSplit_mbr__name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSplit_mbr__name());
        }
        if (value.getSplit_mbr__number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSplit_mbr__number());
        }
        if (value.getSplit_amount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSplit_amount());
        }
        stmt.bindLong(5, value.getGroup_id());
        stmt.bindLong(6, value.getSave_id());
        // Parameter 7 fills the WHERE clause with the same id bound at position 1.
        stmt.bindLong(7, value.getSplit_mbr_id());
      }
    };
    this.__preparedStmtOfDeleteSplitMbr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_split_member WHERE split_mbr_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSplitMbr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_split_member";
        return _query;
      }
    };
  }

  @Override
  public void insertSplitMbr(final SplitMemberModel splitMemberModel) {
    // Refuses to run inside a suspending transaction on this thread, then wraps the insert in a
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplitMemberModel.insert(splitMemberModel);
      // Marking success before endTransaction is what commits; if insert throws, endTransaction in
      // the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSplitMbr(final SplitMemberModel splitMemberModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this one model; the count of changed rows it returns is not
      // used here.
      __updateAdapterOfSplitMemberModel.handle(splitMemberModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSplitMbr(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released in finally
    // after endTransaction, so the pooled statement goes back whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSplitMbr.acquire();
    int _argIndex = 1;
    // An id that matches no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSplitMbr.release(_stmt);
    }
  }

  @Override
  public void deleteAllSplitMbr() {
    // Same pattern as deleteSplitMbr, with no parameter to bind.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSplitMbr.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSplitMbr.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SplitMemberModel>> getAllSplitMbr() {
    // The query object is acquired once and reused on every rerun; it is released only in finalize
    // below.
    final String _sql = "SELECT * FROM tbl_split_member";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes tbl_split_member outside a transaction (false); each change to that table reruns
    // call() and delivers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_split_member"}, false, new Callable<List<SplitMemberModel>>() {
      @Override
      public List<SplitMemberModel> call() throws Exception {
        // Runs the query without copying the cursor (false) and without a cancellation signal
        // (null).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws
          // instead of reading a wrong position.
          final int _cursorIndexOfSplitMbrId = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr_id");
          final int _cursorIndexOfSplitMbrName = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr__name");
          final int _cursorIndexOfSplitMbrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr__number");
          final int _cursorIndexOfSplitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "split_amount");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "save_id");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<SplitMemberModel> _result = new ArrayList<SplitMemberModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SplitMemberModel _item;
            _item = new SplitMemberModel();
            // The three int columns are read without a null check; only the string columns test
            // isNull first so null stays null.
            _item.setSplit_mbr_id(_cursor.getInt(_cursorIndexOfSplitMbrId));
            if (_cursor.isNull(_cursorIndexOfSplitMbrName)) {
              _item.setSplit_mbr__name(null);
            } else {
              _item.setSplit_mbr__name(_cursor.getString(_cursorIndexOfSplitMbrName));
            }
            if (_cursor.isNull(_cursorIndexOfSplitMbrNumber)) {
              _item.setSplit_mbr__number(null);
            } else {
              _item.setSplit_mbr__number(_cursor.getString(_cursorIndexOfSplitMbrNumber));
            }
            if (_cursor.isNull(_cursorIndexOfSplitAmount)) {
              _item.setSplit_amount(null);
            } else {
              _item.setSplit_amount(_cursor.getString(_cursorIndexOfSplitAmount));
            }
            _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
            _item.setSave_id(_cursor.getInt(_cursorIndexOfSaveId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the Callable holding it is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SplitMemberModel>> getAllSplitMbr(final int grp_id) {
    // Same mapping as the unfiltered reader, limited to rows whose group_id equals grp_id; a group
    // with no rows gives an empty list.
    final String _sql = "SELECT * FROM tbl_split_member WHERE group_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // grp_id is bound once here, so every rerun filters on the same group.
    _statement.bindLong(_argIndex, grp_id);
    // The whole table is observed, so a change to any group's members reruns this query as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_split_member"}, false, new Callable<List<SplitMemberModel>>() {
      @Override
      public List<SplitMemberModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSplitMbrId = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr_id");
          final int _cursorIndexOfSplitMbrName = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr__name");
          final int _cursorIndexOfSplitMbrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "split_mbr__number");
          final int _cursorIndexOfSplitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "split_amount");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "save_id");
          final List<SplitMemberModel> _result = new ArrayList<SplitMemberModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SplitMemberModel _item;
            _item = new SplitMemberModel();
            _item.setSplit_mbr_id(_cursor.getInt(_cursorIndexOfSplitMbrId));
            if (_cursor.isNull(_cursorIndexOfSplitMbrName)) {
              _item.setSplit_mbr__name(null);
            } else {
              _item.setSplit_mbr__name(_cursor.getString(_cursorIndexOfSplitMbrName));
            }
            if (_cursor.isNull(_cursorIndexOfSplitMbrNumber)) {
              _item.setSplit_mbr__number(null);
            } else {
              _item.setSplit_mbr__number(_cursor.getString(_cursorIndexOfSplitMbrNumber));
            }
            if (_cursor.isNull(_cursorIndexOfSplitAmount)) {
              _item.setSplit_amount(null);
            } else {
              _item.setSplit_amount(_cursor.getString(_cursorIndexOfSplitAmount));
            }
            _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
            _item.setSave_id(_cursor.getInt(_cursorIndexOfSaveId));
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

  /**
   * No type converters are needed, since every mapped field is bound and read as an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
