/*
 * Single-method callback through which implementers receive a Uri.
 */
package com.telvinix.splitbill.expense.manager.interfaces;

import android.net.Uri;

public interface OnPDFClick {
    void onPDFClick(Uri uri);
}
