/*
 * Implements SaveExpBillDao with Room for the tbl_save_exp_bill table. The constructor prepares
 * the insert, delete-by-entity, update and two delete-by-query statements once, and each write
 * method runs in its own transaction that commits only if the statement returns normally. Two
 * methods return LiveData that re-query whenever the table is invalidated: one gives every row,
 * the other only the highest save_id. The two amount fields are stored and read as text, not
 * numbers.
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

import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveExpBillDao_Impl implements SaveExpBillDao {
  // Shared by all write methods and by both LiveData callables.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveExpBillModel> __insertionAdapterOfSaveExpBillModel;

  // Deletes by save_id only; all other fields of the passed model are ignored.
  private final EntityDeletionOrUpdateAdapter<SaveExpBillModel> __deletionAdapterOfSaveExpBillModel;

  private final EntityDeletionOrUpdateAdapter<SaveExpBillModel> __updateAdapterOfSaveExpBillModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpBill;

  // Deletes a single tbl_save_exp_bill row by save_id, as the query below shows, and the id is
  // bound per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  public SaveExpBillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveExpBillModel = new EntityInsertionAdapter<SaveExpBillModel>(__db) {
      @Override
      public String createQuery() {
        // A save_id of 0 becomes NULL through nullif, so a fresh model is not stored with a
        // literal 0 key. For example, save_id 0 is written as NULL, while save_id 9 is written as
        // 9.
        return "INSERT OR ABORT INTO `tbl_save_exp_bill` (`save_id`,`cat_name`,`cat_desc`,`tot_exp_amt`,`each_per_amt`,`group_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveExpBillModel value) {
        stmt.bindLong(1, value.getSave_id());
        if (value.getCat_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCat_name());
        }
        if (value.getCat_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat_desc());
        }
        // tot_exp_amt and each_per_amt are strings, so they are bound as text; a null value binds
        // NULL.
        if (value.getTot_exp_amt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTot_exp_amt());
        }
        if (value.getEach_per_amt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEach_per_amt());
        }
        // group_id is a primitive bound as a long and has no null case.
        stmt.bindLong(6, value.getGroup_id());
      }
    };
    this.__deletionAdapterOfSaveExpBillModel = new EntityDeletionOrUpdateAdapter<SaveExpBillModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_save_exp_bill` WHERE `save_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveExpBillModel value) {
        stmt.bindLong(1, value.getSave_id());
      }
    };
    this.__updateAdapterOfSaveExpBillModel = new EntityDeletionOrUpdateAdapter<SaveExpBillModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the old save_id, and the SET clause writes the same id back, so
        // the row keeps its key.
        return "UPDATE OR ABORT `tbl_save_exp_bill` SET `save_id` = ?,`cat_name` = ?,`cat_desc` = ?,`tot_exp_amt` = ?,`each_per_amt` = ?,`group_id` = ? WHERE `save_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveExpBillModel value) {
        stmt.bindLong(1, value.getSave_id());
        if (value.getCat_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCat_name());
        }
        if (value.getCat_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat_desc());
        }
        if (value.getTot_exp_amt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTot_exp_amt());
        }
        if (value.getEach_per_amt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEach_per_amt());
        }
        stmt.bindLong(6, value.getGroup_id());
        // The second bind of save_id fills the WHERE placeholder. An update of a model whose id is
        // not in the table changes no rows and does not throw.
        stmt.bindLong(7, value.getSave_id());
      }
    };
    this.__preparedStmtOfDeleteAllExpBill = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_save_exp_bill";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_save_exp_bill WHERE save_id= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertExpBill(final SaveExpBillModel saveExpBillModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the new row. The value is captured before
      // commit and returned only if setTransactionSuccessful is reached.
      long _result = __insertionAdapterOfSaveExpBillModel.insertAndReturnId(saveExpBillModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpBill(final List<SaveExpBillModel> saveExpBillModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model in the list is deleted in turn inside one transaction, so an exception partway
      // rolls back the deletes already done. An empty list deletes nothing and still commits.
      __deletionAdapterOfSaveExpBillModel.handleMultiple(saveExpBillModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpBill(final SaveExpBillModel saveExpBillModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT constraint failure throws out of handle, which skips the success mark and
      // rolls back.
      __updateAdapterOfSaveExpBillModel.handle(saveExpBillModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllExpBill() {
    __db.assertNotSuspendingTransaction();
    // The statement must be acquired before use and released in finally; otherwise later calls
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpBill.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpBill.release(_stmt);
    }
  }

  @Override
  public void deleteExpense(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; a missing id simply deletes zero rows.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is freed whether or not the delete
      // threw.
      __preparedStmtOfDeleteExpense.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SaveExpBillModel>> getAllExpBill() {
    final String _sql = "SELECT * FROM tbl_save_exp_bill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever tbl_save_exp_bill is invalidated, which includes every insert,
    // update and delete made through this DAO.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_save_exp_bill"}, false, new Callable<List<SaveExpBillModel>>() {
      @Override
      public List<SaveExpBillModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name from the cursor, and the lookup throws if any
          // column is missing.
          final int _cursorIndexOfSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "save_id");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_name");
          final int _cursorIndexOfCatDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_desc");
          final int _cursorIndexOfTotExpAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "tot_exp_amt");
          final int _cursorIndexOfEachPerAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "each_per_amt");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          // The list is sized to the row count; an empty table gives an empty list.
          final List<SaveExpBillModel> _result = new ArrayList<SaveExpBillModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveExpBillModel _item;
            _item = new SaveExpBillModel();
            final int _tmpSave_id;
            _tmpSave_id = _cursor.getInt(_cursorIndexOfSaveId);
            _item.setSave_id(_tmpSave_id);
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            _item.setCat_name(_tmpCat_name);
            final String _tmpCat_desc;
            if (_cursor.isNull(_cursorIndexOfCatDesc)) {
              _tmpCat_desc = null;
            } else {
              _tmpCat_desc = _cursor.getString(_cursorIndexOfCatDesc);
            }
            _item.setCat_desc(_tmpCat_desc);
            // The amount columns stay as strings; any parsing to numbers happens outside this
            // method.
            final String _tmpTot_exp_amt;
            if (_cursor.isNull(_cursorIndexOfTotExpAmt)) {
              _tmpTot_exp_amt = null;
            } else {
              _tmpTot_exp_amt = _cursor.getString(_cursorIndexOfTotExpAmt);
            }
            _item.setTot_exp_amt(_tmpTot_exp_amt);
            final String _tmpEach_per_amt;
            if (_cursor.isNull(_cursorIndexOfEachPerAmt)) {
              _tmpEach_per_amt = null;
            } else {
              _tmpEach_per_amt = _cursor.getString(_cursorIndexOfEachPerAmt);
            }
            _item.setEach_per_amt(_tmpEach_per_amt);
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
        // The pooled query is released only when the callable is garbage collected, since the
        // LiveData can run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getLastRowPrimaryKeyLiveData() {
    // Sorting save_id in descending order with LIMIT 1 gives the largest key. For example, rows
    // with ids 3, 7 and 5 give 7.
    final String _sql = "SELECT save_id FROM tbl_save_exp_bill ORDER BY save_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_save_exp_bill"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty table has no first row, so the LiveData emits null rather than a number;
          // callers must handle null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The column is checked for NULL before getInt, so a NULL key gives null instead of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a String or a primitive.
    return Collections.emptyList();
  }
}
