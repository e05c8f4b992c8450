/*
 * Shows the settings screen with share, rate, privacy policy and open-source licence entries, plus
 * a toolbar whose back arrow goes through the same exit path as system back. On each resume it
 * applies the same preference and connectivity checks as the main screen to decide whether to show
 * an anchored adaptive banner. The banner comes from Google Ad Manager when "decide" is "0" and
 * from AdMob otherwise. It is not held in a field; it is found again as the container's first
 * child, so it can be destroyed before a reload and in onDestroy.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.ActivitySettingBinding;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.ui.PrivacyPolicyActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import de.psdev.licensesdialog.LicensesDialog;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding binding;

    MyPref myPref;
    RelativeLayout rel_ad_layout;
    /**
     * Request objects are rebuilt on each banner load; the banner view itself is reached through
     * rel_ad_layout.
     */
    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBar();
        myPref = new MyPref(SettingActivity.this);
        EUGeneralHelper.is_show_open_ad = true;

        binding.relShareApp.setOnClickListener(v -> EUGeneralClass.ShareApp(SettingActivity.this));
        // Exceptions from the rate dialog helper are caught and printed, so a failure leaves this
        // screen open.
        binding.relRate.setOnClickListener(v -> {
            try {
                EUGeneralClass.ConformRateDialog(SettingActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.relPrivacy.setOnClickListener(v -> PrivacyPolicyScreen());
        binding.relLicense.setOnClickListener(v -> {
            try {
                LicenseAgreement();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void PrivacyPolicyScreen() {
        Intent mIntent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
        startActivity(mIntent);
        AppConstants.overridePendingTransitionEnter(SettingActivity.this);
    }

    /**
     * Builds the licence dialog from the notices in the raw notice resource; its click handler
     * catches anything thrown while building or showing it.
     */
    private void LicenseAgreement() {
        new LicensesDialog.Builder(SettingActivity.this)
                .setNotices(R.raw.notice)
                .build()
                .show();
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Setting");
        // The arrow calls onBackPressed, so it shares BackScreen's flag and exit animation.
        binding.myToolbar.back.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    @Override
    protected void onResume() {
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ads load only when REMOVE_ADS is false and the device is online; otherwise the container is
     * hidden.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(SettingActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Only devices flagged GOOGLE_PLAY_STORE_USER_ONLY load ads; a "5" in Check_R0_N1_RN2_NR3
     * skips loading without hiding the container.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // A "4" also skips the banner on this screen; any other value, including the empty
            // default, loads it.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the container, destroys and removes any earlier banner, then adds a new adaptive
     * banner from the network chosen by "decide". With no stored "decide", Ad Manager is used.
     */
    private void LoadAdMobBannerAd() {
        //first check which decide to load admob or google ad manager ad
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);

            // Destroy and remove the banner of an earlier resume
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            // A new view on each call, sized by getAdSize to the current width.
            AdManagerAdView dmbannerAdView = new AdManagerAdView(this);

            AdSize adSize = getAdSize();

            dmbannerAdView.setAdSize(adSize);
            dmbannerAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            dmbannerAdView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(dmbannerAdView, adViewLayout);

        } else {

            // Mirrors the Ad Manager branch, with an AdView, a plain AdRequest and the
            // "ADMOB_banner" unit id.
            banner_adRequest = new AdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);


            // Destroy and remove the banner of an earlier resume
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdView admobbannerAdView = new AdView(this);

            AdSize adSize = getAdSize();

            admobbannerAdView.setAdSize(adSize);
            admobbannerAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            admobbannerAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(admobbannerAdView, adViewLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rel_ad_layout stays null if onResume never reached an ad path, so it is checked before
        // its first child is looked up.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private AdSize getAdSize() {
        // Adaptive banner width in dp: window width on API 30+, display width otherwise.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        // On API 30 and above the current window bounds are used, so a split-screen window gets a
        // banner sized to its own width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        float density = displayMetrics.density;
        // The cast truncates; for example, 1080 px at density 2.625 gives 411.43, so the banner is
        // requested 411 dp wide.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(SettingActivity.this, adWidth);
    }

    /**
     * Hides the single banner container when ads are off, offline or not allowed for this device.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }


    /**
     * The exit animation is overridden right after finish, so it applies to the transition that
     * finish starts.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(SettingActivity.this);
    }

}
