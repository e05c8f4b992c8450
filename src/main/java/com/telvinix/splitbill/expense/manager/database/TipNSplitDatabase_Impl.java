/*
 * Backs a Room database of seven tables for bills, expense groups, group members, group expenses,
 * saved split bills, split members and personal expenses. createOpenHelper gives Room a callback
 * that creates, drops, opens and validates the schema against a database at version 1.
 * createInvalidationTracker registers the same seven tables so that observers hear of writes.
 * clearAllTables empties them in one transaction. Each DAO accessor builds its implementation on
 * first use, caches it in a volatile field and hands the same instance to every later caller.
 */
package com.telvinix.splitbill.expense.manager.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvinix.splitbill.expense.manager.database.dao.AddMemberDao;
import com.telvinix.splitbill.expense.manager.database.dao.AddMemberDao_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.DaoSaveBill;
import com.telvinix.splitbill.expense.manager.database.dao.DaoSaveBill_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.ExpenseDao;
import com.telvinix.splitbill.expense.manager.database.dao.ExpenseDao_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.GroupExpenseDao;
import com.telvinix.splitbill.expense.manager.database.dao.GroupExpenseDao_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.PersonalExpDao;
import com.telvinix.splitbill.expense.manager.database.dao.PersonalExpDao_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.SaveExpBillDao;
import com.telvinix.splitbill.expense.manager.database.dao.SaveExpBillDao_Impl;
import com.telvinix.splitbill.expense.manager.database.dao.SplitMemberDao;
import com.telvinix.splitbill.expense.manager.database.dao.SplitMemberDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database class that holds one lazily built DAO per table family and shares this instance
 * with each DAO it creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TipNSplitDatabase_Impl extends TipNSplitDatabase {
  // Null until daoSaveBill() first runs. It is volatile so the unlocked fast-path read in the
  // accessor sees a fully built instance published by another thread.
  private volatile DaoSaveBill _daoSaveBill;

  // Filled lazily by groupExpenseDao() under the same double-checked pattern.
  private volatile GroupExpenseDao _groupExpenseDao;

  // Filled lazily by addMemberDao().
  private volatile AddMemberDao _addMemberDao;

  // Filled lazily by splitExpenseDao(), despite the differing method name.
  private volatile ExpenseDao _expenseDao;

  // Filled lazily by saveExpBillDao().
  private volatile SaveExpBillDao _saveExpBillDao;

  // Filled lazily by splitMemberDao().
  private volatile SplitMemberDao _splitMemberDao;

  // Filled lazily by personalExpDao().
  private volatile PersonalExpDao _personalExpDao;

  // Wraps a RoomOpenHelper callback in a SupportSQLiteOpenHelper configuration and lets the
  // factory from the supplied configuration build the helper. RoomOpenHelper then decides when to
  // create, migrate, validate or open the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hash strings are handed to RoomOpenHelper,
    // which compares them with the identity hash stored in room_master_table when an existing
    // database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a fresh database. CREATE TABLE IF NOT EXISTS keeps a rerun from failing on
        // tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_save_bill` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bill_data` TEXT, `bill_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_group_expense` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_name` TEXT, `created_date` TEXT)");
        // ON DELETE CASCADE removes a group's members when its tbl_group_expense row is deleted,
        // and ON UPDATE CASCADE rewrites their group_id if the parent key changes. Both need
        // foreign_keys enabled, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_member` (`member_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `member_name` TEXT, `member_number` TEXT, `group_id` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `tbl_group_expense`(`group_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Amounts are kept as TEXT, while exp_dt is a NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_expense` (`exp_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exp_category` TEXT, `exp_amt` TEXT, `exp_desc` TEXT, `exp_dt` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `tbl_group_expense`(`group_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_save_exp_bill` (`save_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_name` TEXT, `cat_desc` TEXT, `tot_exp_amt` TEXT, `each_per_amt` TEXT, `group_id` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `tbl_group_expense`(`group_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each split-member row points at both a group and a saved split bill. Deleting a group
        // therefore removes it directly and through the cascade on tbl_save_exp_bill. Deleting one
        // saved bill removes only its own split rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_split_member` (`split_mbr_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `split_mbr__name` TEXT, `split_mbr__number` TEXT, `split_amount` TEXT, `group_id` INTEGER NOT NULL, `save_id` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `tbl_group_expense`(`group_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`save_id`) REFERENCES `tbl_save_exp_bill`(`save_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike the group tables, this table has no foreign key, so exp_id is NOT NULL but is not
        // checked against tbl_expense. The amount is a REAL here rather than TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_personal_expense` (`per_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `per_exp_category` TEXT, `per_exp_desc` TEXT, `per_exp_amt` REAL NOT NULL, `per_exp_type` TEXT, `per_dt` INTEGER NOT NULL, `exp_id` INTEGER NOT NULL)");
        // Room's bookkeeping table. The single row with id 42 stores the identity hash that later
        // opens compare against, and INSERT OR REPLACE keeps it at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08e0b378a9135678aecdd4da4913d82e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. Every entity table is dropped, and then each registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_save_bill`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_group_expense`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_member`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_expense`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_save_exp_bill`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_split_member`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_personal_expense`");
        // mCallbacks stays null when no callback was registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called once after createAllTables on a new database, so callbacks see the tables already
        // in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step. It lets the Room utility remove full-text-search sync
        // triggers, and there are none for this schema since the shadow-table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one with TableInfo.read, and
      // returns a failure naming the model class with both descriptions at the first mismatch, in
      // table order. A later table is not checked once an earlier one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblSaveBill = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag, position in the primary key and default
        // value. For example, id is INTEGER, not null and key position 1, while bill_data is
        // nullable TEXT with position 0, meaning it is not part of the key.
        _columnsTblSaveBill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveBill.put("bill_data", new TableInfo.Column("bill_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveBill.put("bill_date", new TableInfo.Column("bill_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSaveBill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblSaveBill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSaveBill = new TableInfo("tbl_save_bill", _columnsTblSaveBill, _foreignKeysTblSaveBill, _indicesTblSaveBill);
        final TableInfo _existingTblSaveBill = TableInfo.read(_db, "tbl_save_bill");
        // Equality covers columns, foreign keys and indices. Any extra column, changed type or
        // nullability in the stored table makes this branch fail.
        if (!_infoTblSaveBill.equals(_existingTblSaveBill)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_save_bill(com.telvinix.splitbill.expense.manager.model.SaveBillModel).\n"
                  + " Expected:\n" + _infoTblSaveBill + "\n"
                  + " Found:\n" + _existingTblSaveBill);
        }
        final HashMap<String, TableInfo.Column> _columnsTblGroupExpense = new HashMap<String, TableInfo.Column>(3);
        // group_id is the key that the member, expense, saved-bill and split-member tables
        // reference.
        _columnsTblGroupExpense.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroupExpense.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroupExpense.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGroupExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGroupExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGroupExpense = new TableInfo("tbl_group_expense", _columnsTblGroupExpense, _foreignKeysTblGroupExpense, _indicesTblGroupExpense);
        final TableInfo _existingTblGroupExpense = TableInfo.read(_db, "tbl_group_expense");
        if (!_infoTblGroupExpense.equals(_existingTblGroupExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_group_expense(com.telvinix.splitbill.expense.manager.model.GroupExpenseModel).\n"
                  + " Expected:\n" + _infoTblGroupExpense + "\n"
                  + " Found:\n" + _existingTblGroupExpense);
        }
        final HashMap<String, TableInfo.Column> _columnsTblMember = new HashMap<String, TableInfo.Column>(4);
        _columnsTblMember.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMember.put("member_name", new TableInfo.Column("member_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMember.put("member_number", new TableInfo.Column("member_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This group_id is not null but is not a key column (position 0). It has to agree with the
        // NOT NULL in the CREATE statement.
        _columnsTblMember.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMember = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Both actions here are CASCADE, as
        // in the CREATE statement.
        _foreignKeysTblMember.add(new TableInfo.ForeignKey("tbl_group_expense", "CASCADE", "CASCADE", Arrays.asList("group_id"), Arrays.asList("group_id")));
        final HashSet<TableInfo.Index> _indicesTblMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMember = new TableInfo("tbl_member", _columnsTblMember, _foreignKeysTblMember, _indicesTblMember);
        final TableInfo _existingTblMember = TableInfo.read(_db, "tbl_member");
        if (!_infoTblMember.equals(_existingTblMember)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_member(com.telvinix.splitbill.expense.manager.model.MemberModel).\n"
                  + " Expected:\n" + _infoTblMember + "\n"
                  + " Found:\n" + _existingTblMember);
        }
        final HashMap<String, TableInfo.Column> _columnsTblExpense = new HashMap<String, TableInfo.Column>(6);
        _columnsTblExpense.put("exp_id", new TableInfo.Column("exp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblExpense.put("exp_category", new TableInfo.Column("exp_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblExpense.put("exp_amt", new TableInfo.Column("exp_amt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblExpense.put("exp_desc", new TableInfo.Column("exp_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exp_dt is expected as a not-null INTEGER, matching its creation.
        _columnsTblExpense.put("exp_dt", new TableInfo.Column("exp_dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblExpense.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblExpense = new HashSet<TableInfo.ForeignKey>(1);
        // Expense rows must carry the same cascade key to tbl_group_expense that tbl_member does.
        _foreignKeysTblExpense.add(new TableInfo.ForeignKey("tbl_group_expense", "CASCADE", "CASCADE", Arrays.asList("group_id"), Arrays.asList("group_id")));
        final HashSet<TableInfo.Index> _indicesTblExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblExpense = new TableInfo("tbl_expense", _columnsTblExpense, _foreignKeysTblExpense, _indicesTblExpense);
        final TableInfo _existingTblExpense = TableInfo.read(_db, "tbl_expense");
        if (!_infoTblExpense.equals(_existingTblExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_expense(com.telvinix.splitbill.expense.manager.model.ExpenseModel).\n"
                  + " Expected:\n" + _infoTblExpense + "\n"
                  + " Found:\n" + _existingTblExpense);
        }
        final HashMap<String, TableInfo.Column> _columnsTblSaveExpBill = new HashMap<String, TableInfo.Column>(6);
        _columnsTblSaveExpBill.put("save_id", new TableInfo.Column("save_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveExpBill.put("cat_name", new TableInfo.Column("cat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveExpBill.put("cat_desc", new TableInfo.Column("cat_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveExpBill.put("tot_exp_amt", new TableInfo.Column("tot_exp_amt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveExpBill.put("each_per_amt", new TableInfo.Column("each_per_amt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSaveExpBill.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSaveExpBill = new HashSet<TableInfo.ForeignKey>(1);
        // Saved split bills also cascade from their group, and tbl_split_member in turn cascades
        // from them.
        _foreignKeysTblSaveExpBill.add(new TableInfo.ForeignKey("tbl_group_expense", "CASCADE", "CASCADE", Arrays.asList("group_id"), Arrays.asList("group_id")));
        final HashSet<TableInfo.Index> _indicesTblSaveExpBill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSaveExpBill = new TableInfo("tbl_save_exp_bill", _columnsTblSaveExpBill, _foreignKeysTblSaveExpBill, _indicesTblSaveExpBill);
        final TableInfo _existingTblSaveExpBill = TableInfo.read(_db, "tbl_save_exp_bill");
        if (!_infoTblSaveExpBill.equals(_existingTblSaveExpBill)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_save_exp_bill(com.telvinix.splitbill.expense.manager.model.SaveExpBillModel).\n"
                  + " Expected:\n" + _infoTblSaveExpBill + "\n"
                  + " Found:\n" + _existingTblSaveExpBill);
        }
        final HashMap<String, TableInfo.Column> _columnsTblSplitMember = new HashMap<String, TableInfo.Column>(6);
        _columnsTblSplitMember.put("split_mbr_id", new TableInfo.Column("split_mbr_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSplitMember.put("split_mbr__name", new TableInfo.Column("split_mbr__name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSplitMember.put("split_mbr__number", new TableInfo.Column("split_mbr__number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSplitMember.put("split_amount", new TableInfo.Column("split_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSplitMember.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSplitMember.put("save_id", new TableInfo.Column("save_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both keys must be present with matching actions. A stored table that has only the group
        // key fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSplitMember = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTblSplitMember.add(new TableInfo.ForeignKey("tbl_group_expense", "CASCADE", "CASCADE", Arrays.asList("group_id"), Arrays.asList("group_id")));
        // Links each split row to its saved bill through save_id.
        _foreignKeysTblSplitMember.add(new TableInfo.ForeignKey("tbl_save_exp_bill", "CASCADE", "CASCADE", Arrays.asList("save_id"), Arrays.asList("save_id")));
        final HashSet<TableInfo.Index> _indicesTblSplitMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSplitMember = new TableInfo("tbl_split_member", _columnsTblSplitMember, _foreignKeysTblSplitMember, _indicesTblSplitMember);
        final TableInfo _existingTblSplitMember = TableInfo.read(_db, "tbl_split_member");
        if (!_infoTblSplitMember.equals(_existingTblSplitMember)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_split_member(com.telvinix.splitbill.expense.manager.model.SplitMemberModel).\n"
                  + " Expected:\n" + _infoTblSplitMember + "\n"
                  + " Found:\n" + _existingTblSplitMember);
        }
        final HashMap<String, TableInfo.Column> _columnsTblPersonalExpense = new HashMap<String, TableInfo.Column>(7);
        _columnsTblPersonalExpense.put("per_id", new TableInfo.Column("per_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPersonalExpense.put("per_exp_category", new TableInfo.Column("per_exp_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPersonalExpense.put("per_exp_desc", new TableInfo.Column("per_exp_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as a not-null REAL, unlike the TEXT amounts in the group tables.
        _columnsTblPersonalExpense.put("per_exp_amt", new TableInfo.Column("per_exp_amt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPersonalExpense.put("per_exp_type", new TableInfo.Column("per_exp_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPersonalExpense.put("per_dt", new TableInfo.Column("per_dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPersonalExpense.put("exp_id", new TableInfo.Column("exp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty, so a stored tbl_personal_expense that declared any foreign key would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPersonalExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPersonalExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPersonalExpense = new TableInfo("tbl_personal_expense", _columnsTblPersonalExpense, _foreignKeysTblPersonalExpense, _indicesTblPersonalExpense);
        final TableInfo _existingTblPersonalExpense = TableInfo.read(_db, "tbl_personal_expense");
        if (!_infoTblPersonalExpense.equals(_existingTblPersonalExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_personal_expense(com.telvinix.splitbill.expense.manager.model.PersonalExpModel).\n"
                  + " Expected:\n" + _infoTblPersonalExpense + "\n"
                  + " Found:\n" + _existingTblPersonalExpense);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08e0b378a9135678aecdd4da4913d82e", "48132a9fa8f3e34994530210df2b6893");
    // configuration.name chooses the database the helper opens, and the callback built above
    // drives its lifecycle.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration decides which SQLite helper implementation backs
    // the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views.
    // Only the seven named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_save_bill","tbl_group_expense","tbl_member","tbl_expense","tbl_save_exp_bill","tbl_split_member","tbl_personal_expense");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so Room's main-thread assertion is run before any
    // statement.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring the foreign key checks to commit means the table order below cannot trip a
        // constraint partway through. By commit every table is empty, so the deferred checks pass.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The parent tbl_group_expense is cleared second, so its cascades may already empty the
      // child tables before their own DELETE runs. Those DELETEs then remove any rows left over,
      // such as tbl_personal_expense, which has no foreign key.
      _db.execSQL("DELETE FROM `tbl_save_bill`");
      _db.execSQL("DELETE FROM `tbl_group_expense`");
      _db.execSQL("DELETE FROM `tbl_member`");
      _db.execSQL("DELETE FROM `tbl_expense`");
      _db.execSQL("DELETE FROM `tbl_save_exp_bill`");
      _db.execSQL("DELETE FROM `tbl_split_member`");
      _db.execSQL("DELETE FROM `tbl_personal_expense`");
      // Without this call, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction. On old releases it turns foreign keys back
      // on even if a delete threw.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes logged pages back into the main file, and VACUUM then shrinks
      // it. VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that required converters were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoSaveBill.class, DaoSaveBill_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupExpenseDao.class, GroupExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddMemberDao.class, AddMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDao.class, ExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SaveExpBillDao.class, SaveExpBillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplitMemberDao.class, SplitMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalExpDao.class, PersonalExpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since the database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for schema version 1.
    return Arrays.asList();
  }

  // Double-checked locking: the first unlocked check returns the cached instance cheaply, and the
  // check repeated under the lock on this stops two threads from each building a DaoSaveBill_Impl.
  @Override
  public DaoSaveBill daoSaveBill() {
    if (_daoSaveBill != null) {
      return _daoSaveBill;
    } else {
      synchronized(this) {
        if(_daoSaveBill == null) {
          _daoSaveBill = new DaoSaveBill_Impl(this);
        }
        return _daoSaveBill;
      }
    }
  }

  // Same lazy, locked construction, sharing this database instance with the DAO.
  @Override
  public GroupExpenseDao groupExpenseDao() {
    if (_groupExpenseDao != null) {
      return _groupExpenseDao;
    } else {
      synchronized(this) {
        if(_groupExpenseDao == null) {
          _groupExpenseDao = new GroupExpenseDao_Impl(this);
        }
        return _groupExpenseDao;
      }
    }
  }

  // Same pattern as above for the member DAO.
  @Override
  public AddMemberDao addMemberDao() {
    if (_addMemberDao != null) {
      return _addMemberDao;
    } else {
      synchronized(this) {
        if(_addMemberDao == null) {
          _addMemberDao = new AddMemberDao_Impl(this);
        }
        return _addMemberDao;
      }
    }
  }

  // The accessor name differs from its field and type, but it returns the ExpenseDao cached in
  // _expenseDao.
  @Override
  public ExpenseDao splitExpenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  // Same lazy, locked construction for the saved split-bill DAO.
  @Override
  public SaveExpBillDao saveExpBillDao() {
    if (_saveExpBillDao != null) {
      return _saveExpBillDao;
    } else {
      synchronized(this) {
        if(_saveExpBillDao == null) {
          _saveExpBillDao = new SaveExpBillDao_Impl(this);
        }
        return _saveExpBillDao;
      }
    }
  }

  // Same lazy, locked construction for the split-member DAO.
  @Override
  public SplitMemberDao splitMemberDao() {
    if (_splitMemberDao != null) {
      return _splitMemberDao;
    } else {
      synchronized(this) {
        if(_splitMemberDao == null) {
          _splitMemberDao = new SplitMemberDao_Impl(this);
        }
        return _splitMemberDao;
      }
    }
  }

  // Same lazy, locked construction for the personal expense DAO. Every caller gets the one
  // instance.
  @Override
  public PersonalExpDao personalExpDao() {
    if (_personalExpDao != null) {
      return _personalExpDao;
    } else {
      synchronized(this) {
        if(_personalExpDao == null) {
          _personalExpDao = new PersonalExpDao_Impl(this);
        }
        return _personalExpDao;
      }
    }
  }
}
