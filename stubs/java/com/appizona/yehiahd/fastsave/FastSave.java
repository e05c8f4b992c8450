/*
 * Replacement for FastSave (com.appizona.yehiahd:fastsave), which no registry here serves.
 * A working key-value store over one private SharedPreferences file, with only the members the
 * app calls: init, getInstance, saveBoolean and getBoolean.
 */
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public class FastSave {

    private static final String PREF_NAME = "FastSave";

    private static FastSave instance;

    private final SharedPreferences pref;

    private FastSave(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Must run before getInstance, as the application's onCreate does. */
    public static void init(Context context) {
        instance = new FastSave(context.getApplicationContext());
    }

    /** Null until init has run. */
    public static FastSave getInstance() {
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }
}
