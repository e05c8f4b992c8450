/*
 * Implements PersonalExpDao with Room for the tbl_personal_expense table. The constructor compiles
 * the insert, update and delete statements once, and each write method runs one of them inside its
 * own transaction, which commits only if the statement returns without throwing. getAllExpense
 * returns a LiveData whose query runs again whenever the table is invalidated. The two category
 * totals instead run at once on the calling thread and return plain lists of CategoryTotalModel.
 * Rows are mapped field by field, and NULL text columns become null fields.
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

import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalExpDao_Impl implements PersonalExpDao {
  // The one database that every statement, transaction and LiveData query in this class goes
  // through.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertMember call, so the INSERT text is
  // prepared only once.
  private final EntityInsertionAdapter<PersonalExpModel> __insertionAdapterOfPersonalExpModel;

  private final EntityDeletionOrUpdateAdapter<PersonalExpModel> __updateAdapterOfPersonalExpModel;

  // Each shared statement may be handed out to one caller at a time, so every use pairs acquire()
  // with release() in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpense;

  public PersonalExpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalExpModel = new EntityInsertionAdapter<PersonalExpModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a per_id of 0 into NULL. A new model left at id 0 is therefore
        // written with a NULL key rather than a literal 0, while a model with per_id 5 is written
        // with 5.
        return "INSERT OR ABORT INTO `tbl_personal_expense` (`per_id`,`per_exp_category`,`per_exp_desc`,`per_exp_amt`,`per_exp_type`,`per_dt`,`exp_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalExpModel value) {
        // Bind indexes 1 to 7 must follow the column order in the INSERT text above; swapping two
        // bind calls would store values in the wrong columns.
        stmt.bindLong(1, value.getPer_id());
        if (value.getPer_exp_category() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPer_exp_category());
        }
        if (value.getPer_exp_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPer_exp_desc());
        }
        // The amount is bound as a double and per_dt as a long, so neither can be NULL; only the
        // three text fields have a null branch.
        stmt.bindDouble(4, value.getPer_exp_amt());
        if (value.getPer_exp_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPer_exp_type());
        }
        stmt.bindLong(6, value.getPer_dt());
        stmt.bindLong(7, value.getExp_id());
      }
    };
    this.__updateAdapterOfPersonalExpModel = new EntityDeletionOrUpdateAdapter<PersonalExpModel>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on per_id, and that same column is set again, so the key itself does
        // not change.
        return "UPDATE OR ABORT `tbl_personal_expense` SET `per_id` = ?,`per_exp_category` = ?,`per_exp_desc` = ?,`per_exp_amt` = ?,`per_exp_type` = ?,`per_dt` = ?,`exp_id` = ? WHERE `per_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalExpModel value) {
        stmt.bindLong(1, value.getPer_id());
        if (value.getPer_exp_category() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPer_exp_category());
        }
        if (value.getPer_exp_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPer_exp_desc());
        }
        stmt.bindDouble(4, value.getPer_exp_amt());
        if (value.getPer_exp_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPer_exp_type());
        }
        stmt.bindLong(6, value.getPer_dt());
        stmt.bindLong(7, value.getExp_id());
        // per_id is bound a second time for the WHERE clause. A model with per_id 4 rewrites row
        // 4; if no row has id 4, the UPDATE matches nothing and no error is raised.
        stmt.bindLong(8, value.getPer_id());
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_personal_expense WHERE per_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_personal_expense";
        return _query;
      }
    };
  }

  @Override
  public void insertMember(final PersonalExpModel personalExpModel) {
    // Throws if a suspending (coroutine) transaction is active, because this blocking call cannot
    // take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalExpModel.insert(personalExpModel);
      // Reached only when the insert returns normally. If OR ABORT hits a constraint, the
      // exception skips this line, and endTransaction in finally then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final PersonalExpModel memberModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows changed, but that count is dropped here, so callers
      // cannot tell whether a row matched.
      __updateAdapterOfPersonalExpModel.handle(memberModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpense(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; binding only touches the statement object,
    // not the database.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is given back
      // even when the delete throws.
      __preparedStmtOfDeleteExpense.release(_stmt);
    }
  }

  @Override
  public void deleteAllExpense() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpense.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. Once committed, this invalidates the table, so LiveData from
      // getAllExpense re-queries and emits an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpense.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PersonalExpModel>> getAllExpense() {
    final String _sql = "SELECT * FROM tbl_personal_expense";
    // The query has no arguments. It stays with the LiveData callable and is released only when
    // that callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time tbl_personal_expense is invalidated while the LiveData is
    // observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_personal_expense"}, false, new Callable<List<PersonalExpModel>>() {
      @Override
      public List<PersonalExpModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * follows the table's column order. A missing
          // column throws instead of reading the wrong index.
          final int _cursorIndexOfPerId = CursorUtil.getColumnIndexOrThrow(_cursor, "per_id");
          final int _cursorIndexOfPerExpCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "per_exp_category");
          final int _cursorIndexOfPerExpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "per_exp_desc");
          final int _cursorIndexOfPerExpAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "per_exp_amt");
          final int _cursorIndexOfPerExpType = CursorUtil.getColumnIndexOrThrow(_cursor, "per_exp_type");
          final int _cursorIndexOfPerDt = CursorUtil.getColumnIndexOrThrow(_cursor, "per_dt");
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_id");
          // The list is sized to the row count; an empty table gives an empty list, never null.
          final List<PersonalExpModel> _result = new ArrayList<PersonalExpModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalExpModel _item;
            _item = new PersonalExpModel();
            final int _tmpPer_id;
            _tmpPer_id = _cursor.getInt(_cursorIndexOfPerId);
            _item.setPer_id(_tmpPer_id);
            final String _tmpPer_exp_category;
            if (_cursor.isNull(_cursorIndexOfPerExpCategory)) {
              _tmpPer_exp_category = null;
            } else {
              _tmpPer_exp_category = _cursor.getString(_cursorIndexOfPerExpCategory);
            }
            _item.setPer_exp_category(_tmpPer_exp_category);
            final String _tmpPer_exp_desc;
            if (_cursor.isNull(_cursorIndexOfPerExpDesc)) {
              _tmpPer_exp_desc = null;
            } else {
              _tmpPer_exp_desc = _cursor.getString(_cursorIndexOfPerExpDesc);
            }
            _item.setPer_exp_desc(_tmpPer_exp_desc);
            final float _tmpPer_exp_amt;
            // The amount column is read back with getFloat, although insert and update bind it
            // with bindDouble.
            _tmpPer_exp_amt = _cursor.getFloat(_cursorIndexOfPerExpAmt);
            _item.setPer_exp_amt(_tmpPer_exp_amt);
            final String _tmpPer_exp_type;
            if (_cursor.isNull(_cursorIndexOfPerExpType)) {
              _tmpPer_exp_type = null;
            } else {
              _tmpPer_exp_type = _cursor.getString(_cursorIndexOfPerExpType);
            }
            _item.setPer_exp_type(_tmpPer_exp_type);
            final long _tmpPer_dt;
            _tmpPer_dt = _cursor.getLong(_cursorIndexOfPerDt);
            _item.setPer_dt(_tmpPer_dt);
            final int _tmpExp_id;
            _tmpExp_id = _cursor.getInt(_cursorIndexOfExpId);
            _item.setExp_id(_tmpExp_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when the callable is garbage collected, because the
        // LiveData may run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public List<CategoryTotalModel> categoryTotal() {
    // Sums amounts per category. For example, rows (Food, 10), (Food, 5) and (Travel, 20) give
    // (15, Food) and (20, Travel). There is no ORDER BY, so group order is whatever SQLite
    // returns.
    final String _sql = "SELECT SUM(per_exp_amt) as amount_total, per_exp_category FROM tbl_personal_expense GROUP BY per_exp_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the caller's thread, unlike the LiveData query above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryTotalModel> _result = new ArrayList<CategoryTotalModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryTotalModel _item;
        _item = new CategoryTotalModel();
        final float _tmpAmount_total;
        // Positions 0 and 1 follow the SELECT list order (amount_total, then per_exp_category);
        // reordering the SQL would require changing these indexes.
        _tmpAmount_total = _cursor.getFloat(0);
        _item.setAmount_total(_tmpAmount_total);
        final String _tmpPer_exp_category;
        // All rows with a NULL category fall into a single group, which is returned with a null
        // category.
        if (_cursor.isNull(1)) {
          _tmpPer_exp_category = null;
        } else {
          _tmpPer_exp_category = _cursor.getString(1);
        }
        _item.setPer_exp_category(_tmpPer_exp_category);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, in finally, so both are freed
      // even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<CategoryTotalModel> categoryTypeWiseTotal(final String type) {
    final String _sql = "SELECT SUM(per_exp_amt) as amount_total, per_exp_category FROM tbl_personal_expense WHERE per_exp_type=? GROUP BY per_exp_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. In SQL, per_exp_type = NULL is never true, so the result is then an
    // empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryTotalModel> _result = new ArrayList<CategoryTotalModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryTotalModel _item;
        _item = new CategoryTotalModel();
        final float _tmpAmount_total;
        _tmpAmount_total = _cursor.getFloat(0);
        _item.setAmount_total(_tmpAmount_total);
        final String _tmpPer_exp_category;
        if (_cursor.isNull(1)) {
          _tmpPer_exp_category = null;
        } else {
          _tmpPer_exp_category = _cursor.getString(1);
        }
        _item.setPer_exp_category(_tmpPer_exp_category);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The DAO needs no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
