/*
 * Wraps one private SharedPreferences file with typed get/set overloads. The constructor opens the
 * file and keeps a single editor. Each setter puts one value and commits it synchronously, so the
 * write is finished before the call returns. Getters read straight from the preferences object and
 * fall back to the caller's default when the key is absent. The public string constants are key
 * names that callers pass in.
 */
package com.telvinix.splitbill.expense.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MyPref {

    /**
     * Changing this name makes previously saved values unreachable, because getSharedPreferences
     * would open a different file.
     */
    private static final String PREF_NAME = "SPLIT_BILL_EXPENSE_MANAGER_ART_SOL";

    public static final String Splash_Exit_Ads = "Splash_Exit_Ads";
    public static final String Check_R0_N1_RN2_NR3 = "Check_R0_N1_RN2_NR3";

    public static final String ADX_BANNER_SPLASH = "ADX_banner_splash";
    public static final String ADMOB_BANNER_SPLASH = "ADMOB_banner_splash";

    public static final String ADX_RECTANGLE_BANNER = "ADX_rectangle_banner";
    public static final String ADMOB_RECTANGLE_BANNER = "ADMOB_rectangle_banner";


    public static final String ADX_APPOPEN = "ADX_appopen";
    public static final String ADMOB_APPOPEN = "ADMOB_appopen";

    public static final String ADX_NATIVE = "ADX_native";
    public static final String ADMOB_NATIVE = "ADMOB_native";

    public static final String ADX_BANNER = "ADX_banner";
    public static final String ADMOB_BANNER = "ADMOB_banner";

    public static final String ADX_INTERSTITIAL = "ADX_interstitial";
    public static final String ADMOB_INTERSTITIAL = "ADMOB_interstitial";

    public static final String ADX_REWARDED = "ADX_rewarded";
    public static final String ADMOB_REWARDED = "ADMOB_rewarded";

    public static final String SPLASH_BANNER = "SPLASH_BANNER";

    public static final String INTER_APPOPEN = "INTER_APPOPEN";

    public static final String DECIDE = "decide";


    public static final String MainActivity = "MainActivity";
    public static final String RateExitActivity = "RateExitActivity";
    public static final String PersonalExpHistory = "PersonalExpHistory";
    public static final String PersonalExpenseActivity = "PersonalExpenseActivity";
    public static final String GroupExpenseActivity = "GroupExpenseActivity";
    public static final String GroupExpHistoryActivity = "GroupExpHistoryActivity";

    public static final String PdfHistoryActivity = "PdfHistoryActivity";
    public static final String SaveBillHistoryActivity = "SaveBillHistoryActivity";


    SharedPreferences pref;
    /**
     * One editor is reused for every write. Committing after each put means no pending edit
     * carries over into the next call.
     */
    SharedPreferences.Editor editor;
    Context mContext;

    public MyPref(Context mContext) {
        this.mContext = mContext;
        pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();

    }

    public void setPref(String key, Set<String> value) {
        editor.putStringSet(key, value);
        // commit blocks the calling thread on disk I/O, and the success boolean it returns is
        // ignored here.
        editor.commit();

    }

    public Set<String> getPref(String key, Set<String> value) {
        return pref.getStringSet(key, value);
    }

    public void setPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();

    }

    /**
     * The result is boxed as an Integer, but getInt returns a primitive, so the value is never
     * null.
     */
    public Integer getPref(String key, int value) {
        return pref.getInt(key, value);
    }


    public void setPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();

    }

    /**
     * Reading a key with a different type's getter than the one it was stored with throws
     * ClassCastException, so each key must stay with one overload.
     */
    public String getPref(String key, String value) {
        return pref.getString(key, value);
    }

    public void setPref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();

    }

    public boolean getPref(String key, boolean value) {
        return pref.getBoolean(key, value);
    }

    /**
     * Wipes every key in this file, including values written through other MyPref instances, since
     * they all open the same PREF_NAME.
     */
    public void clearPref() {
        editor.clear();
        editor.commit();
    }
}
