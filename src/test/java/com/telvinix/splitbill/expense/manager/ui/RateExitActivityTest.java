package com.telvinix.splitbill.expense.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;
import com.telvinix.splitbill.expense.manager.utils.MyPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Checks what back on the home screen does for two values of the Splash_Exit_Ads and SPLASH_BANNER
 * preferences, and the rate-and-exit screen it may open. With both at "1", back opens that screen,
 * whose rate button shows a confirm dialog and whose exit button closes it. With both at "0", back
 * finishes home directly, and the screen started on its own hides its back arrow.
 */
public class RateExitActivityTest extends AppTestBase {

    /** Stores the remote flags, opens Home and presses back there. */
    private static MainActivity backOnHome(String splashExitAds, String splashBanner) {
        MyPref myPref = new MyPref(RuntimeEnvironment.getApplication());
        // The flags are stored before home starts, so they are already set when it is created.
        myPref.setPref("Splash_Exit_Ads", splashExitAds);
        myPref.setPref("SPLASH_BANNER", splashBanner);
        MainActivity home = start(MainActivity.class);
        home.onBackPressed();
        // Runs the work that back queued, so a started activity or a finishing state is visible to
        // the caller.
        idle();
        return home;
    }

    @Test
    public void backOnHomeOpensRateExitWhereRateShowsTheDialogAndExitClosesTheApp() {
        MainActivity home = backOnHome("1", "1");
        assertFalse(home.isFinishing());
        // Home stays open and records a start of the rate-and-exit screen, and the test then
        // starts that screen from this intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RateExitActivity.class.getName(), intent.getComponent().getClassName());
        RateExitActivity rateExit = start(RateExitActivity.class, intent);
        assertEquals(View.VISIBLE, rateExit.findViewById(R.id.iv_back).getVisibility());

        tap(rateExit.findViewById(R.id.btn_rate_now));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.dialog_conform_btn_yes).isShown());
        // Declining the dialog leaves the screen open.
        tap(dialog.findViewById(R.id.dialog_conform_btn_no));
        assertFalse(rateExit.isFinishing());

        tap(rateExit.findViewById(R.id.btn_exit));
        assertTrue(rateExit.isFinishing());
    }

    @Test
    public void otherValuesCloseTheAppFromHomeAndHideTheBackArrow() {
        assertTrue(backOnHome("0", "0").isFinishing());
        // Nothing was started, so home closed without opening the rate screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RateExitActivity rateExit = start(RateExitActivity.class);
        assertEquals(View.GONE, rateExit.findViewById(R.id.iv_back).getVisibility());
    }
}
