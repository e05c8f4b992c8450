/*
 * Shows a web page, taken from a shared helper's URL, under a titled toolbar. The toolbar's back
 * button and the system back both go through BackScreen, which finishes the screen with the shared
 * exit slide.
 */
package com.telvinix.splitbill.expense.manager.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.telvinix.splitbill.expense.manager.databinding.ActivityPrivacyPolicyBinding;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;

/**
 * Shows the privacy policy page (EUGeneralHelper.privacy_policy_url) in a WebView; links open in
 * the same view.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // BackScreen sets this again, so the shared open-ad flag is true both when this screen
        // opens and when it closes.
        EUGeneralHelper.is_show_open_ad = true;
        toolBar();

        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(EUGeneralHelper.privacy_policy_url);
    }

    private void toolBar() {
        binding.pageTitle.setText("Privacy Policy");
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(PrivacyPolicyActivity.this);
    }
}
