/*
 * Builds the contact picker's SelectUser entries from the contacts provider's phone-number table,
 * checking the runtime permission before any query and always closing the cursor it opens.
 */
package com.telvinix.splitbill.expense.manager.contactlist;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (one entry per phone number) through ContactsContract.
 */
public class DatabaseAdapter {

    private final Context context;

    public DatabaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Name and number of every contact phone number, by name; empty (never null) without the
     * READ_CONTACTS permission or when there are none.
     */
    public List<SelectUser> getData() {
        List<SelectUser> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Sorted by display name, so a contact with two numbers gives two adjacent entries with
        // the same name.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // ContentResolver.query may return null, for example when the provider is unavailable.
        if (cursor == null) {
            return list;
        }
        try {
            // Throws IllegalArgumentException if a column is absent; the finally block still
            // closes the cursor.
            int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                SelectUser selectUser = new SelectUser();
                // The name or number may be null here; SelectUserAdapter treats a null name as
                // empty.
                selectUser.setName(cursor.getString(nameIndex));
                selectUser.setPhone(cursor.getString(numberIndex));
                list.add(selectUser);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
