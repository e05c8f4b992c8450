package com.telvinix.splitbill.expense.manager.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.telvinix.splitbill.expense.manager.R;

/**
 * Helpers shared by the screens: network check, navigation bar colour, sharing and rating the app.
 */
public class EUGeneralClass {

    /**
     * True when the device has a connected active network; it does not check that the internet is
     * actually reachable.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Gives the system navigation bar the app's primary colour.
     */
    public static void BottomNavigationColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * Shares the store link of this app as plain text through the system chooser.
     */
    public static void ShareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is rate_url with the package name appended directly, so rate_url must end where
        // the app's id belongs.
        shareIntent.putExtra(Intent.EXTRA_TEXT, EUGeneralHelper.rate_url + activity.getPackageName());
        // The chooser makes the user pick a target each time and keeps a default app from being
        // used silently.
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Shows the rate dialog: Yes opens this app's store page (the dialog closes even when no app
     * can open it), No only closes the dialog.
     */
    public static void ConformRateDialog(final Activity mContext) {
        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        // Both ids must be in dialog_rate. findViewById returns null otherwise, and the listener
        // calls below would throw.
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

        btn_yes.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse(EUGeneralHelper.rate_url + mContext.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(myAppLinkToMarket);
                // Lets an app-open ad show when the user comes back from the store.
                EUGeneralHelper.is_show_open_ad = true;
            } catch (ActivityNotFoundException e) {
                // When no app can open the link, the ad flag stays as it was.
                e.printStackTrace();
            }
            // Outside the try, so Yes closes the dialog whether or not the store opened.
            conform_dialog.dismiss();
        });

        btn_no.setOnClickListener(view -> conform_dialog.dismiss());

        conform_dialog.show();
    }
}
