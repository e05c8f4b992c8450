/*
 * Singleton wrapper over one private SharedPreferences file that stores a spinner position and a
 * selected type string.
 */
package com.telvinix.splitbill.expense.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {

    private static MySharedPreference myPreferences;
    /**
     * Static, so every caller shares the same file and editor; only the context from the first
     * getPreferences call is used.
     */
    private static SharedPreferences sharedPreferences;

    private static SharedPreferences.Editor editor;

    private MySharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(MyData.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }

    /**
     * Not synchronized; once the instance exists, later context arguments are ignored.
     */
    public static MySharedPreference getPreferences(Context context) {
        if (myPreferences == null) {
            myPreferences = new MySharedPreference(context);
        }

        return myPreferences;
    }

    public void setSpinnerPos(int position) {
        editor.putInt(MyData.SPINNER_POSITION, position);
        editor.apply();
    }

    public int getSpinnerPos() {
        return sharedPreferences.getInt(MyData.SPINNER_POSITION, 0);
    }

    public void setType(String type) {
        editor.putString(MyData.SELECT_TYPE, type);
        editor.apply();
    }

    public String getType() {
        // Returns "Both Data" until setType has been called.
        return sharedPreferences.getString(MyData.SELECT_TYPE, "Both Data");
    }
}
