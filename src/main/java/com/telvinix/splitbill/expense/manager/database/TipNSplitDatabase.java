/*
 * Provides one process-wide Room database and exposes seven DAOs through abstract accessors whose
 * bodies Room generates. Callers get the database through getInstance, which builds it on the
 * first call and returns that same object afterwards.
 */
package com.telvinix.splitbill.expense.manager.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvinix.splitbill.expense.manager.database.dao.AddMemberDao;
import com.telvinix.splitbill.expense.manager.database.dao.DaoSaveBill;
import com.telvinix.splitbill.expense.manager.database.dao.ExpenseDao;
import com.telvinix.splitbill.expense.manager.database.dao.GroupExpenseDao;
import com.telvinix.splitbill.expense.manager.database.dao.PersonalExpDao;
import com.telvinix.splitbill.expense.manager.database.dao.SaveExpBillDao;
import com.telvinix.splitbill.expense.manager.database.dao.SplitMemberDao;

public abstract class TipNSplitDatabase extends RoomDatabase {

    private static TipNSplitDatabase instance;
    public abstract GroupExpenseDao groupExpenseDao();
    public abstract ExpenseDao splitExpenseDao();
    public abstract AddMemberDao addMemberDao();
    public abstract SplitMemberDao splitMemberDao();
    public abstract DaoSaveBill daoSaveBill();
    public abstract SaveExpBillDao saveExpBillDao();
    public abstract PersonalExpDao personalExpDao();

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * databases; the application context is used so the singleton does not hold on to a
     * shorter-lived context.
     */
    public static synchronized TipNSplitDatabase getInstance(Context context){
        if(instance == null){
            // Destructive fallback drops and recreates the tables when the schema version changes
            // without a migration, losing stored data; main-thread queries let DAO calls run on
            // the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), TipNSplitDatabase.class,
                    "tip_n_split_database")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addCallback(roomCallBack)
                    .build();
        }
        return instance;

    }

    /**
     * Room runs onCreate once, when the database file is first created; here it only delegates to
     * the default.
     */
    private static Callback roomCallBack = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };




}
