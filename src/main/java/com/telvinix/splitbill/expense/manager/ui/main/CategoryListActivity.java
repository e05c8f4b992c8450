/*
 * Shows a three-column grid of expense categories built from the parallel MyData arrays, and hands
 * the tapped category's name back to the caller as a RESULT_OK result under the extra "value".
 * Both a tap and a back press end in BackScreen, which reads action_name to choose between
 * returning that result and simply finishing. On each resume, stored flags decide whether the ad
 * area is hidden or a banner and possibly an interstitial are loaded; the "decide" preference
 * selects Ad Manager (when it is "0" or unset) or AdMob. A back press may first show the preloaded
 * interstitial, whose dismiss or failure callbacks then continue into BackScreen.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.CategoryListAdapter;
import com.telvinix.splitbill.expense.manager.databinding.ActivityCategoryListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.DataModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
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

import java.util.ArrayList;

public class CategoryListActivity extends BaseActivity {

    /**
     * Index into MyData.nameArray, set by the item tap and read by BackScreen to build the
     * returned name.
     */
    int position = 0;

    CategoryListAdapter adapter;
    ActivityCategoryListBinding binding;

    /*Admob Banner Ad Request*/
    AdRequest banner_adRequest;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_banner_request;
    AdManagerInterstitialAd admanager_interstitial;
    RelativeLayout rel_ad_layout;
    AdManagerAdRequest admanager_interstitial_adRequest;

    /**
     * Starts as BACK, so BackScreen finishes without a result unless a tap has switched it to
     * CLICK; onBackPressed resets it to BACK before any ad is shown.
     */
    String action_name = "BACK";
    /**
     * BackScreen compares action_name with these two values using equals, so any other value makes
     * BackScreen do nothing at all.
     */
    String BACK = "BACK", CLICK = "CLICK";
    MyPref myPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(this);
        // Static flag that is true on create, set to false by DisplayInterstitialAd while an
        // interstitial is up, and set back to true by BackScreen.
        EUGeneralHelper.is_show_open_ad = true;

        initViews();
    }

    private void initViews() {
        binding.rvCategory.setHasFixedSize(true);
        // Three equal columns scrolling vertically; with nine categories, for example, the grid
        // has three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.rvCategory.setLayoutManager(mLayoutManager);
        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());

        ArrayList<DataModel> staticListExpense = new ArrayList<>();
        // The loop bound is nameArray's length, so drawableArray, colorLightArray and colorArray
        // must each be at least that long or the loop throws ArrayIndexOutOfBoundsException; every
        // item gets an amount of 0f.
        for (int i = 0; i < MyData.nameArray.length; i++) {
            staticListExpense.add(new DataModel(
                            MyData.nameArray[i],
                            MyData.drawableArray[i],
                            0f,
                            MyData.colorLightArray[i],
                            MyData.colorArray[i]
                    )
            );
        }

        adapter = new CategoryListAdapter(staticListExpense);
        binding.rvCategory.setAdapter(adapter);

        // A tap goes straight to BackScreen with CLICK and never passes through the interstitial
        // path that onBackPressed uses.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                position = pos;
                action_name = CLICK;
                BackScreen();
            }

            @Override
            public void onDeleteClick(int Data_ID) {

            }
        });
        toolBar();
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Category Expense");
        // The toolbar arrow calls onBackPressed, so it takes the same ad-then-finish path as the
        // system back button.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        // Any exception from super.onResume or the ad setup is caught and discarded here, so a
        // failed ad load does not crash the screen.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception ex) {
            ex.toString();
        }
    }

    private void AdMobConsent() {
        // If ads are removed or the device is offline, the ad container is hidden and nothing is
        // requested.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(CategoryListActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; if the stored
        // "Check_R0_N1_RN2_NR3" value equals "5" (ignoring case), neither ad is loaded and the
        // container keeps whatever visibility it had.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").
                    equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial is preloaded only while the static Show_Inter_Back flag is true. A
            // stored value of "4" skips only the banner, so the interstitial can still load.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd() {
        // A missing "decide" preference defaults to "0", so the Ad Manager branch with the
        // ADX_banner unit is the default; any other value uses AdMob with ADMOB_banner.
        if (myPref.getPref("decide", "0").
                equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // This method runs on every resume, so the previous banner in the first child slot is
            // destroyed before the container is cleared and a new one is added.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(CategoryListActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            // Step 4 - Create AdView Parameter
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Step 5 - Add Parameter in Ad Layout
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        } else {
            // Create an ad request.
            banner_adRequest = new AdRequest.Builder().build();
            // Step 3 - Render Ad View
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Same teardown as the Ad Manager branch, so switching between the two branches across
            // resumes still destroys the old banner view.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(CategoryListActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            // Step 4 - Create AdView Parameter
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Step 5 - Add Parameter in Ad Layout
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner that was last added; rel_ad_layout stays null only if neither
        // HideViews nor the banner loader ever ran.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    /**
     * Example: with a 1080 px window and a density of 2.75, the adaptive banner is requested at
     * (int)(1080 / 2.75) = 392 dp wide.
     */
    private AdSize getAdSize() {
        // Ad width in dp: the current window width on API 30+, otherwise the display width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        // The cast truncates rather than rounds, so the banner is never wider than the window.
        int adWidth = (int) (width / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews() {
        // Keeps the container reference so onDestroy can still check it for a banner view.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Loading is asynchronous: the callback fills the matching field later, and a failure sets it
     * to null, so a back press made before the load finishes simply leaves the screen.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").
                    equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The interstitial is shown only when the one matching the current "decide" value has loaded
     * and the app process is at least STARTED; otherwise the screen closes at once through
     * BackScreen.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").
                equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else BackScreen();
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else BackScreen();
        }
    }

    /**
     * Finishing is deferred to the callbacks: dismissing the ad or failing to show it both call
     * BackScreen, so the user leaves only after the ad closes.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").
                equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // Reached only through ShowAdMobInterstitialAd, which has already checked that
            // admanager_interstitial is non-null.
            admanager_interstitial.show(this);
            // Marks the interstitial as showing; BackScreen sets the flag back to true once the ad
            // closes.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Resetting to BACK here means a back press never returns a category, even if a tap
        // happened earlier.
        action_name = BACK;
        // All three conditions must hold for an interstitial attempt: Show_Inter_Back is true, the
        // user is a store user, and ads are not removed. If any one fails, the screen finishes
        // directly.
        if (EUGeneralHelper.Show_Inter_Back) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd();
                } else BackScreen();
            } else BackScreen();
        } else BackScreen();
    }

    /**
     * Both branches clear the static Show_Inter_Back, so later back presses and LoadAd calls skip
     * the interstitial until the flag is set true again.
     */
    private void BackScreen() {
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            EUGeneralHelper.Show_Inter_Back = false;
            finish();
            AppConstants.overridePendingTransitionExit(this);
        } else if (action_name.equals(CLICK)) {
            // Example: tapping the third tile sets position to 2, so the result carries
            // MyData.nameArray[2] under "value".
            Intent mIntent = new Intent().putExtra("value", MyData.nameArray[position]);
            // The result is set before finish() so that the caller receives RESULT_OK together
            // with the chosen name.
            setResult(RESULT_OK, mIntent);
            EUGeneralHelper.is_show_open_ad = true;
            EUGeneralHelper.Show_Inter_Back = false;
            finish();
            // Applies the shared exit transition after finish(), the same as the BACK branch.
            AppConstants.overridePendingTransitionExit(this);
            Log.d("item:", MyData.nameArray[position] + "");
        }
    }

}
