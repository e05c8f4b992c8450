package com.telvinix.splitbill.expense.manager.utils;

import android.app.Activity;

import com.telvinix.splitbill.expense.manager.R;

/**
 * Screen transitions shared by every activity; call right after startActivity or finish.
 */
public class AppConstants {

    /**
     * Opening a screen: the new one slides in from the right, the old one out to the left.
     */
    public static void overridePendingTransitionEnter(Activity activity) {
        // The first argument animates the incoming screen and the second the outgoing one. This
        // only takes effect when called right after startActivity.
        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    /**
     * Closing a screen: the previous one slides in from the left, this one out to the right.
     */
    public static void overridePendingTransitionExit(Activity activity) {
        // The mirror of the enter transition; it takes effect only right after finish.
        activity.overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }
}
