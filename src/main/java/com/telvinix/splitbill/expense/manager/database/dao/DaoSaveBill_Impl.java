/*
 * Implements the saved-bill DAO over a RoomDatabase. The constructor prepares insert,
 * delete-by-entity and update adapters plus two reusable delete statements. Each write runs in its
 * own transaction that rolls back if the statement throws. fetchAllBill returns LiveData whose
 * query re-runs whenever tbl_save_bill changes while observed.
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

import com.telvinix.splitbill.expense.manager.model.SaveBillModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoSaveBill_Impl implements DaoSaveBill {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveBillModel> __insertionAdapterOfSaveBillModel;

  private final EntityDeletionOrUpdateAdapter<SaveBillModel> __deletionAdapterOfSaveBillModel;

  private final EntityDeletionOrUpdateAdapter<SaveBillModel> __updateAdapterOfSaveBillModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBill;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  public DaoSaveBill_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveBillModel = new EntityInsertionAdapter<SaveBillModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif. With OR ABORT, a nonzero id already in the
        // table makes the insert throw, and insertBill's transaction rolls back.
        return "INSERT OR ABORT INTO `tbl_save_bill` (`id`,`bill_data`,`bill_date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SaveBillModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getBill_data() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBill_data());
        }
        if (value.getBill_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBill_date());
        }
      }
    };
    this.__deletionAdapterOfSaveBillModel = new EntityDeletionOrUpdateAdapter<SaveBillModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletion matches on id alone; the model's other fields are ignored.
        return "DELETE FROM `tbl_save_bill` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SaveBillModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSaveBillModel = new EntityDeletionOrUpdateAdapter<SaveBillModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id is bound in both SET and WHERE (parameters 1 and 4), so the row is located by the
        // model's id. An id with no row updates nothing.
        return "UPDATE OR ABORT `tbl_save_bill` SET `id` = ?,`bill_data` = ?,`bill_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SaveBillModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getBill_data() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBill_data());
        }
        if (value.getBill_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBill_date());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllBill = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_save_bill";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_save_bill WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBill(final SaveBillModel saveBillModel) {
    // Throws if the caller is inside a suspending transaction, which this blocking method must not
    // enter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfSaveBillModel.insert(saveBillModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavourite(final List<SaveBillModel> favourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per model, all inside this one transaction. An
      // exception on any model rolls back the deletes already made. Models whose id has no row are
      // skipped, and an empty list deletes nothing.
      __deletionAdapterOfSaveBillModel.handleMultiple(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBill(final SaveBillModel saveBillModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating a missing id passes silently.
      __updateAdapterOfSaveBillModel.handle(saveBillModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBill() {
    __db.assertNotSuspendingTransaction();
    // The shared statement has no arguments; it empties the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBill.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement returns to the pool even
      // on failure.
      __preparedStmtOfDeleteAllBill.release(_stmt);
    }
  }

  @Override
  public void deleteExpense(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
    int _argIndex = 1;
    // The shared statement is rebound with this call's id before it runs.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpense.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SaveBillModel>> fetchAllBill() {
    final String _sql = "SELECT * FROM tbl_save_bill";
    // This query is reused by every re-run of the callable, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on Room's query executor when tbl_save_bill is invalidated while the LiveData is
    // observed. No transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_save_bill"}, false, new Callable<List<SaveBillModel>>() {
      @Override
      @Nullable
      public List<SaveBillModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are found by column name, so column order does not matter; a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillData = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_data");
          final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_date");
          // The list is sized to the row count; an empty table yields an empty list.
          final List<SaveBillModel> _result = new ArrayList<SaveBillModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaveBillModel _item;
            _item = new SaveBillModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBill_data;
            // Text columns keep NULL as null in the model, and id is read directly as an int.
            if (_cursor.isNull(_cursorIndexOfBillData)) {
              _tmpBill_data = null;
            } else {
              _tmpBill_data = _cursor.getString(_cursorIndexOfBillData);
            }
            _item.setBill_data(_tmpBill_data);
            final String _tmpBill_date;
            if (_cursor.isNull(_cursorIndexOfBillDate)) {
              _tmpBill_date = null;
            } else {
              _tmpBill_date = _cursor.getString(_cursorIndexOfBillDate);
            }
            _item.setBill_date(_tmpBill_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // SaveBillModel's fields need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
