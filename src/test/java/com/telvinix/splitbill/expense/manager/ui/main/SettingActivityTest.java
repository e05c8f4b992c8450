/*
 * Tests the settings screen, which openSettings reaches through the home screen's setting entry.
 * The tests cover the share and rate actions, the privacy policy page and the licenses dialog.
 * Outgoing actions are checked through the Intents that tap returns rather than by starting other
 * apps. Robolectric shadows report what a WebView loaded and which transition animations were set
 * when a screen finished.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.PrivacyPolicyActivity;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AppTestBase {

    private static SettingActivity openSettings() {
        MainActivity home = start(MainActivity.class);
        return start(SettingActivity.class, tap(home.findViewById(R.id.rel_setting)));
    }

    @Test
    public void shareAppSendsTheStoreLinkThroughAChooser() {
        SettingActivity settings = openSettings();
        Intent chooser = tap(settings.findViewById(R.id.rel_share_app));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is rate_url followed by the package name, the same link the rate dialog
        // opens.
        assertEquals(EUGeneralHelper.rate_url + settings.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogNoClosesItAndYesOpensTheStore() {
        SettingActivity settings = openSettings();
        // Tapping rate starts no screen (tap yields null) and shows a dialog instead.
        assertNull(tap(settings.findViewById(R.id.rel_rate)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" starts nothing and only closes the dialog.
        assertNull(tap(dialog.findViewById(R.id.dialog_conform_btn_no)));
        assertFalse(dialog.isShowing());

        tap(settings.findViewById(R.id.rel_rate));
        // The second tap opens a new dialog, so the latest dialog is fetched again.
        dialog = ShadowDialog.getLatestDialog();
        Intent store = tap(dialog.findViewById(R.id.dialog_conform_btn_yes));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // "Yes" opens the store link as the data of an ACTION_VIEW Intent, then closes the dialog.
        assertEquals(EUGeneralHelper.rate_url + settings.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyPolicyLoadsThePageAndBackClosesIt() {
        Intent intent = tap(openSettings().findViewById(R.id.rel_privacy));
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class, intent);
        WebView webView = policy.findViewById(R.id.webView);
        // The WebView must have loaded privacy_policy_url.
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", text(policy, R.id.page_title));

        tap(policy.findViewById(R.id.back));
        assertTrue(policy.isFinishing());
        // Going back finishes the page with slide-from-left entering and slide-to-right leaving.
        assertEquals(R.anim.activity_slide_from_left, shadowOf(policy).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_slide_to_right, shadowOf(policy).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void licensesShowTheNoticesOfTheLibraries() {
        tap(openSettings().findViewById(R.id.rel_license));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The licenses dialog's WebView is found by searching the dialog's view tree. Its page is
        // read from the data last passed to loadDataWithBaseURL.
        String html = shadowOf(findWebView(dialog.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        // The HTML is passed as the failure message, so a failing run shows the page.
        assertTrue(html, html.contains("AndroidX Room") && html.contains("LicensesDialog")
                && html.contains("Apache License"));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
