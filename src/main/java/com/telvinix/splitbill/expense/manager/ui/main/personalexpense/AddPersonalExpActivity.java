/*
 * Lets the user record one personal expense: an amount, a description and a category picked from
 * CategoryListActivity. Each valid save builds a PersonalExpModel, inserts it through
 * PersonalExpViewModel and clears the form, so several expenses can be entered before leaving.
 * Every onResume checks stored flags and preferences to decide whether to show a banner and
 * whether to preload an interstitial. Leaving the screen runs through onBackPressed, which may
 * show that interstitial before BackScreen finishes the activity. The static flags
 * EUGeneralHelper.Show_Inter_Back and is_show_open_ad are shared with other screens and are
 * changed here on create, category pick, ad display and exit.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.viewmodel.PersonalExpViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityAddPersonalExpBinding;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.ui.main.CategoryListActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AddPersonalExpActivity extends BaseActivity {
    RelativeLayout rel_ad_layout;
    /**
     * Each interstitial field is set by its load callback and nulled when loading fails or once
     * the ad has shown; ShowAdMobInterstitialAd treats null as nothing to show.
     */
    AdManagerInterstitialAd admanager_interstitial;
    com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;
    com.google.android.gms.ads.admanager.AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    com.google.android.gms.ads.AdRequest banner_adRequest, admob_interstitial_adRequest;
    MyPref myPref;
    ActivityAddPersonalExpBinding binding;
    PersonalExpViewModel personalExpViewModel;

    String strExpDesc, strExpCat;
    float expAmt;
    /**
     * CATEGORY_ID is the request code 7424 passed to startActivityForResult and matched again in
     * onActivityResult.
     */
    int CATEGORY_ID = 7424, groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPersonalExpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set back to true by BackScreen and to false in DisplayInterstitialAd when an
        // interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);
        // Scoped to this activity, so the same view model instance survives configuration changes
        // while the screen is open.
        personalExpViewModel = new ViewModelProvider(AddPersonalExpActivity.this).get(PersonalExpViewModel.class);

        initViews();
    }

    private void initViews() {
        toolBar();

        binding.tvCategory.setOnClickListener(v->{
            // Raising this flag before opening the picker makes the next onResume preload an
            // interstitial, because LoadAd checks it.
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(this, CategoryListActivity.class);
            startActivityForResult(intent, CATEGORY_ID);
            AppConstants.overridePendingTransitionEnter(AddPersonalExpActivity.this);
        });

        binding.btnSaveExp.setOnClickListener(v->{
            // Checks run in order: empty fields, then the placeholder category, then number
            // parsing; the first failure shows a toast and nothing is saved.
            if (binding.etExpAmt.getText().toString().isEmpty() || binding.etExpDesc.getText().toString().isEmpty()){
                Toast.makeText(this, "Please Enter Amount & Description..!", Toast.LENGTH_SHORT).show();
            }else if (binding.tvCategory.getText().toString().equalsIgnoreCase("Select Expense Category")){
                Toast.makeText(this, "Please Select Expense Category..!", Toast.LENGTH_SHORT).show();
            }else {
                try {
                    // Float.parseFloat trims whitespace and accepts forms such as "1e3" (1000.0).
                    // Text such as "12.3.4" or "." throws and is handled below.
                    expAmt = Float.parseFloat(binding.etExpAmt.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Please Enter Amount & Description..!", Toast.LENGTH_SHORT).show();
                    // Returning here leaves every field as typed so the user can correct the
                    // amount.
                    return;
                }
                strExpDesc = binding.etExpDesc.getText().toString();
                strExpCat = binding.tvCategory.getText().toString();

                PersonalExpModel personalExpModel = new PersonalExpModel();
                personalExpModel.setPer_exp_category(strExpCat);
                personalExpModel.setPer_exp_desc(strExpDesc);
                personalExpModel.setPer_exp_amt(expAmt);
                personalExpModel.setPer_exp_type("Personal");
                // Stored as epoch milliseconds taken at the moment of saving.
                personalExpModel.setPer_dt(System.currentTimeMillis());
                personalExpModel.setExp_id(0);
                personalExpViewModel.insert(personalExpModel);

                // Clearing the fields and restoring the placeholder makes the next save fail the
                // category check until a category is picked again.
                binding.etExpAmt.getText().clear();
                binding.etExpDesc.getText().clear();
                binding.tvCategory.setText("Select Expense Category");

                Toast.makeText(this, "Saved Successfully...!", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Add Personal Expense");
        // The toolbar arrow goes through onBackPressed so it follows the same interstitial and
        // exit path as the system back key.
        binding.myToolbar.back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or missing data leaves the current label
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CATEGORY_ID && data != null) {
            binding.tvCategory.setText(data.getStringExtra("value"));
        }
    }


    //Admob Ads..
    @Override
    protected void onResume() {
        // Runs on every return to the screen, including coming back from the category picker, so
        // the ad decision is re-evaluated each time; exceptions are swallowed.
        try { super.onResume();AdMobConsent();} catch (Exception e) { e.toString(); }
    }
    private void AdMobConsent() {
        // Ads are removed or the device is offline, so the ad container is hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {AdsProcess();} else {HideViews();}
        } else {HideViews();}
    }
    private void AdsProcess() {
        // When the store-user flag is false the container is hidden. When it is true and the
        // preference equals "5", nothing is loaded or hidden and the container keeps its layout
        // state.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {LoadAd();}
        } else {HideViews();}
    }
    private void LoadAd() {
        try {
            // The interstitial is preloaded only when Show_Inter_Back is raised, so an ad can be
            // ready by the time back is pressed.
            if (EUGeneralHelper.Show_Inter_Back) {LoadAdMobInterstitialAd();}
            // A value of "4" skips the banner but still allows the interstitial above.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {LoadAdMobBannerAd();}
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    private void LoadAdMobBannerAd() {
        // "decide" equal to "0", which is also the default when unset, selects the Ad Manager
        // banner with the ADX unit id; any other value selects the AdMob banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The previous banner is destroyed before the container is emptied, so each onResume
            // replaces the banner instead of stacking a new view beside it.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(myPref.getPref("ADX_banner",""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        } else {
            banner_adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }
    /**
     * Converts the available width from pixels to dp and asks for an adaptive banner of that
     * width, e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp. On API 30 and above
     * the current window bounds are used, which reflect split-screen sizes.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }
    /**
     * Loading is asynchronous; the field stays at its earlier value until a callback stores the ad
     * or null, so a back press before then can find no ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {admanager_interstitial = interstitialAd;}
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {admanager_interstitial = null;}
                });
            } else {
                admob_interstitial_adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {admob_interstitial = interstitialAd;}
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {admob_interstitial = null;}
                });
            }
        } catch (Exception exception) { exception.printStackTrace(); }
    }
    /**
     * Shows the ad only if one has loaded and the app process is at least STARTED; in every other
     * case it goes straight to BackScreen so back is never blocked.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {DisplayInterstitialAd();} else {BackScreen();}
            } else {
                BackScreen();}
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {DisplayInterstitialAd();} else {BackScreen();}
            } else {
                BackScreen();
            }
        }
    }
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Dismissal and failure to show both call BackScreen, so the activity finishes
                // only after the ad closes; clearing the field when shown stops the same ad being
                // shown twice.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {Log.e("TAG", "The ad was dismissed.");BackScreen();}
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {Log.e("TAG", "The ad failed to show.");BackScreen();}
                    @Override
                    public void onAdShowedFullScreenContent() {admanager_interstitial = null;Log.e("TAG", "The ad was shown.");}
                });
            }
            admanager_interstitial.show(this);EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {Log.e("TAG", "The ad was dismissed.");BackScreen();}
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {Log.e("TAG", "The ad failed to show.");BackScreen();}
                    @Override
                    public void onAdShowedFullScreenContent() {admob_interstitial = null;Log.e("TAG", "The ad was shown.");}
                });
            }
            admob_interstitial.show(this);EUGeneralHelper.is_show_open_ad = false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner view still in the container when the activity ends.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }
    @Override
    public void onBackPressed() {
        // The interstitial path needs Show_Inter_Back raised, the store-user flag true and ads not
        // removed; any other combination exits directly.
        if (EUGeneralHelper.Show_Inter_Back) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {ShowAdMobInterstitialAd();} else {BackScreen();}
            } else {BackScreen();}
        } else {BackScreen();}
    }
    /**
     * Marks the open ad as allowed again, flips Show_Inter_Back and finishes with the exit
     * transition. For example, after a category pick the flag is true and leaving sets it to
     * false; leaving with it false sets it to true.
     */
    private void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;
        if (!EUGeneralHelper.Show_Inter_Back) {
            EUGeneralHelper.Show_Inter_Back = true;
        } else {
            EUGeneralHelper.Show_Inter_Back = false;}finish();
        AppConstants.overridePendingTransitionExit(AddPersonalExpActivity.this);
    }
}
