/*
 * Callback with two methods that take a row position; only the click method also receives the
 * View.
 */
package com.telvinix.splitbill.expense.manager.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);

    void onDeleteClick(int position);
}
