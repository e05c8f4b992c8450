/*
 * Holds process-wide state as static fields on this Application subclass. These are fixed string
 * constants plus mutable flags and strings that any code in the process can read or reassign.
 * Nothing here sets them beyond their declarations, so they return to these defaults whenever the
 * process restarts.
 */
package com.telvinix.splitbill.expense.manager.utils;

import android.app.Application;

public class EUGeneralHelper extends Application {

    public static boolean is_show_open_ad = true;
    /**
     * Stays null until some other code assigns it.
     */
    public static String ad_mob_pub_id;
    public static final String privacy_policy_url = "https://sites.google.com/view/example-dev";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Dev";
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static boolean is_ad_closed = false;
    public static boolean Show_Inter_Back = true;

    public static boolean pdf_back_inter = false;

    public static String file_url;

    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USER_ONLY";
}
