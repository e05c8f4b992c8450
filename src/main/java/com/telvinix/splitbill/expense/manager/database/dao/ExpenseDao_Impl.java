/*
 * Implements ExpenseDao on a RoomDatabase by mapping ExpenseModel objects to and from the
 * tbl_expense table. The constructor builds reusable insert, delete and update adapters and two
 * shared delete statements, all tied to the same database. Each write method runs inside a
 * transaction that commits only if no exception escapes. Reads come in two forms: LiveData lists
 * that rerun their query whenever tbl_expense changes, and one-shot per-category sums that run on
 * the calling thread and free their query straight away.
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
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseDao_Impl implements ExpenseDao {
  // Database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExpenseModel> __insertionAdapterOfExpenseModel;

  private final EntityDeletionOrUpdateAdapter<ExpenseModel> __deletionAdapterOfExpenseModel;

  private final EntityDeletionOrUpdateAdapter<ExpenseModel> __updateAdapterOfExpenseModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseModel = new EntityInsertionAdapter<ExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a model whose id is still 0 does not store 0
        // as its key. OR ABORT makes a constraint conflict throw, which rolls back the enclosing
        // transaction.
        return "INSERT OR ABORT INTO `tbl_expense` (`exp_id`,`exp_category`,`exp_amt`,`exp_desc`,`exp_dt`,`group_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseModel value) {
        stmt.bindLong(1, value.getExp_id());
        if (value.getExp_category() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExp_category());
        }
        if (value.getExp_amt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExp_amt());
        }
        if (value.getExp_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExp_desc());
        }
        stmt.bindLong(5, value.getExp_dt());
        stmt.bindLong(6, value.getGroup_id());
      }
    };
    this.__deletionAdapterOfExpenseModel = new EntityDeletionOrUpdateAdapter<ExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on exp_id only, so the other fields of the model passed in play no part in which
        // row is removed.
        return "DELETE FROM `tbl_expense` WHERE `exp_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseModel value) {
        stmt.bindLong(1, value.getExp_id());
      }
    };
    this.__updateAdapterOfExpenseModel = new EntityDeletionOrUpdateAdapter<ExpenseModel>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current exp_id (placeholder 7) and every column is rewritten
        // from the model. A model whose id matches no row changes nothing.
        return "UPDATE OR ABORT `tbl_expense` SET `exp_id` = ?,`exp_category` = ?,`exp_amt` = ?,`exp_desc` = ?,`exp_dt` = ?,`group_id` = ? WHERE `exp_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseModel value) {
        stmt.bindLong(1, value.getExp_id());
        if (value.getExp_category() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExp_category());
        }
        if (value.getExp_amt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExp_amt());
        }
        if (value.getExp_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExp_desc());
        }
        stmt.bindLong(5, value.getExp_dt());
        stmt.bindLong(6, value.getGroup_id());
        // Repeats the id for the WHERE clause, so the SET writes the same key back rather than
        // moving the row.
        stmt.bindLong(7, value.getExp_id());
      }
    };
    // Shared statements are compiled once and reused. A caller must acquire one before binding and
    // release it after use.
    this.__preparedStmtOfDeleteAllExp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_expense";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_expense WHERE exp_id= ?";
        return _query;
      }
    };
  }

  // Inserts one expense in its own transaction. setTransactionSuccessful is reached only if the
  // insert does not throw; endTransaction then commits, and otherwise it rolls back.
  @Override
  public void insertExp(final ExpenseModel expenseModel) {
    // Room check that runs before a blocking transaction is started on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpenseModel.insert(expenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final List<ExpenseModel> expenseModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each model by its exp_id inside one transaction, so either every deletion commits
      // or, if one throws, none do. An empty list commits without touching any row.
      __deletionAdapterOfExpenseModel.handleMultiple(expenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final ExpenseModel expenseModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose exp_id matches the model. A missing row is not an error here.
      __updateAdapterOfExpenseModel.handle(expenseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllExp() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExp.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so this clears every expense of every group.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExp.release(_stmt);
    }
  }

  @Override
  public void deleteExpense(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. An id that matches no row deletes nothing and
    // does not throw.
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
  public LiveData<List<ExpenseModel>> getAllExp() {
    final String _sql = "SELECT * FROM tbl_expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker reruns the callable whenever tbl_expense changes while the
    // LiveData is active. false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_expense"}, false, new Callable<List<ExpenseModel>>() {
      @Override
      public List<ExpenseModel> call() throws Exception {
        // A fresh cursor is opened on every rerun and closed in finally, so no cursor outlives one
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run and throw if a column is missing.
          // This keeps the mapping correct whatever the column order of SELECT *.
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_id");
          final int _cursorIndexOfExpCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_category");
          final int _cursorIndexOfExpAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_amt");
          final int _cursorIndexOfExpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_desc");
          final int _cursorIndexOfExpDt = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_dt");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<ExpenseModel> _result = new ArrayList<ExpenseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseModel _item;
            _item = new ExpenseModel();
            final int _tmpExp_id;
            _tmpExp_id = _cursor.getInt(_cursorIndexOfExpId);
            _item.setExp_id(_tmpExp_id);
            final String _tmpExp_category;
            // Nullable text columns are read as null when NULL. Primitive columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfExpCategory)) {
              _tmpExp_category = null;
            } else {
              _tmpExp_category = _cursor.getString(_cursorIndexOfExpCategory);
            }
            _item.setExp_category(_tmpExp_category);
            final String _tmpExp_amt;
            if (_cursor.isNull(_cursorIndexOfExpAmt)) {
              _tmpExp_amt = null;
            } else {
              _tmpExp_amt = _cursor.getString(_cursorIndexOfExpAmt);
            }
            _item.setExp_amt(_tmpExp_amt);
            final String _tmpExp_desc;
            if (_cursor.isNull(_cursorIndexOfExpDesc)) {
              _tmpExp_desc = null;
            } else {
              _tmpExp_desc = _cursor.getString(_cursorIndexOfExpDesc);
            }
            _item.setExp_desc(_tmpExp_desc);
            final long _tmpExp_dt;
            _tmpExp_dt = _cursor.getLong(_cursorIndexOfExpDt);
            _item.setExp_dt(_tmpExp_dt);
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
        // The query must live as long as the LiveData because every invalidation reruns it, so it
        // is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ExpenseModel>> getAllExp(final int grp_id) {
    final String _sql = "SELECT * FROM tbl_expense WHERE group_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is bound once, so every rerun of this LiveData keeps filtering on the same
    // group.
    _statement.bindLong(_argIndex, grp_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_expense"}, false, new Callable<List<ExpenseModel>>() {
      @Override
      public List<ExpenseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_id");
          final int _cursorIndexOfExpCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_category");
          final int _cursorIndexOfExpAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_amt");
          final int _cursorIndexOfExpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_desc");
          final int _cursorIndexOfExpDt = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_dt");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final List<ExpenseModel> _result = new ArrayList<ExpenseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseModel _item;
            _item = new ExpenseModel();
            final int _tmpExp_id;
            _tmpExp_id = _cursor.getInt(_cursorIndexOfExpId);
            _item.setExp_id(_tmpExp_id);
            final String _tmpExp_category;
            if (_cursor.isNull(_cursorIndexOfExpCategory)) {
              _tmpExp_category = null;
            } else {
              _tmpExp_category = _cursor.getString(_cursorIndexOfExpCategory);
            }
            _item.setExp_category(_tmpExp_category);
            final String _tmpExp_amt;
            if (_cursor.isNull(_cursorIndexOfExpAmt)) {
              _tmpExp_amt = null;
            } else {
              _tmpExp_amt = _cursor.getString(_cursorIndexOfExpAmt);
            }
            _item.setExp_amt(_tmpExp_amt);
            final String _tmpExp_desc;
            if (_cursor.isNull(_cursorIndexOfExpDesc)) {
              _tmpExp_desc = null;
            } else {
              _tmpExp_desc = _cursor.getString(_cursorIndexOfExpDesc);
            }
            _item.setExp_desc(_tmpExp_desc);
            final long _tmpExp_dt;
            _tmpExp_dt = _cursor.getLong(_cursorIndexOfExpDt);
            _item.setExp_dt(_tmpExp_dt);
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
  public List<CategoryTotalModel> categoryTotal() {
    // SQLite's SUM reads numeric text in exp_amt as numbers. For example, Food rows "10" and "5.5"
    // and a Travel row "20" give two rows: 15.5 Food and 20 Travel. Rows with a NULL category form
    // one group of their own.
    final String _sql = "SELECT SUM(exp_amt) as amount_total, exp_category FROM tbl_expense GROUP BY exp_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking query, so it runs on the calling thread and returns a plain list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryTotalModel> _result = new ArrayList<CategoryTotalModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryTotalModel _item;
        _item = new CategoryTotalModel();
        final float _tmpAmount_total;
        // Columns are read by position, matching the SELECT order: 0 is the sum and 1 is the
        // category. A NULL sum is read as 0.
        _tmpAmount_total = _cursor.getFloat(0);
        _item.setAmount_total(_tmpAmount_total);
        final String _tmpExp_category;
        if (_cursor.isNull(1)) {
          _tmpExp_category = null;
        } else {
          _tmpExp_category = _cursor.getString(1);
        }
        _item.setExp_category(_tmpExp_category);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot query, so the statement is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<CategoryTotalModel> groupNameWiseTotal(final int groupId) {
    // Same grouping as categoryTotal but limited to one group_id. A group with no expenses returns
    // an empty list.
    final String _sql = "SELECT SUM(exp_amt) as amount_total, exp_category FROM tbl_expense WHERE group_id=? GROUP BY exp_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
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
        final String _tmpExp_category;
        if (_cursor.isNull(1)) {
          _tmpExp_category = null;
        } else {
          _tmpExp_category = _cursor.getString(1);
        }
        _item.setExp_category(_tmpExp_category);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped field is a string or primitive stored directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
