/*
 * Shows the saved bills from SaveBillViewModel in a list, lets the user delete one bill or all of
 * them after a confirmation dialog, and fills ad slots around the list. onCreate wires the toolbar
 * and a LiveData observer that switches between the list and an empty-state animation. Each
 * onResume rereads preferences and passes through AdMobConsent, AdsProcess and LoadAd to decide
 * which ad slot, if any, is shown. Three ad containers share the screen, and each loader makes its
 * own container visible while hiding the other two. Back presses may go through a preloaded
 * interstitial before BackScreen finishes the activity and resets the static flags in
 * EUGeneralHelper.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.SaveBillHistoryAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.SaveBillViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivitySaveBillHistoryBinding;
import com.telvinix.splitbill.expense.manager.databinding.CalcDeleteDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.SaveBillModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * Passed to SaveBillHistoryAdapter as its OnItemClickListener, so row actions arrive in
 * onItemClick and onDeleteClick here.
 */
public class SaveBillHistoryActivity extends BaseActivity implements OnItemClickListener {

    /**
     * View binding for the activity layout; it holds the recycler, the empty-state animation view
     * and the toolbar that the list observer toggles.
     */
    ActivitySaveBillHistoryBinding binding;
    /**
     * Obtained once in onCreate through ViewModelProvider, so it survives configuration changes;
     * both the list observer and the ad observer watch its getAlBill LiveData.
     */
    SaveBillViewModel saveBillViewModel;
    /**
     * Replaced by a new instance on every non-empty list emission instead of being updated in
     * place.
     */
    SaveBillHistoryAdapter adapter;
    /**
     * Source of ad unit ids, the decide switch and the slot choice; it is created in onCreate, so
     * onResume and every ad method rely on onCreate having run first.
     */
    MyPref myPref;

//  AdMob Native Ads
    NativeAd ad_mob_native_ad;
    /**
     * Only one request of this pair is built per native load, chosen by the decide preference.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Container for the native ad template; each method looks it up again with findViewById before
     * using it.
     */
    RelativeLayout rel_native_ad;

//    AdMob Rectangle Banner Ads
    AdView adView_rectangle_banner;
    /**
     * Kept in fields, unlike the anchored banner, so onResume, onPause and onDestroy can resume,
     * pause and destroy these views directly.
     */
    AdManagerAdView adx_adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    /**
     * Container for the medium rectangle; shown only by Load_Rectangle_Banner_Ad and hidden by
     * every other loader.
     */
    RelativeLayout rel_ad_layout_rectangle_banner;

    //AdMob Banner Ads
    AdRequest banner_adRequest;
    /**
     * Built fresh on each banner load when decide is "0"; banner_adRequest plays the same role for
     * other values.
     */
    AdManagerAdRequest admanager_banner_request;
    RelativeLayout rel_ad_layout;
    /**
     * Second observer on getAlBill that drives the ad slots; it is kept so LoadAd can remove the
     * previous one before registering a new one on each resume.
     */
    Observer<List<SaveBillModel>> adListObserver;

    // AdMob Interstitial Ads
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Set by the load callback and cleared on load failure or once the ad has shown, so a non-null
     * value means a loaded ad that has not been shown yet.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;
    /**
     * Slot choice read in onResume from the preference keyed by this class name; when the list is
     * empty "n" picks the native ad, "r" picks the rectangle banner, and any other value shows
     * neither.
     */
    String value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveBillHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myPref = new MyPref(SaveBillHistoryActivity.this);
        // Set true on entry; DisplayInterstitialAd sets it false while an interstitial is up, and
        // BackScreen sets it true again.
        EUGeneralHelper.is_show_open_ad=true;
        saveBillViewModel = new ViewModelProvider(this).get(SaveBillViewModel.class);
        // Vertical list layout only; the adapter is attached later by the list observer once data
        // arrives.
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(SaveBillHistoryActivity.this));

        toolBar();
        // Registers the list observer; LiveData delivers the current list once the activity is
        // started, and again after every change.
        getBillList();
    }
    /**
     * Observes the saved bills for this activity's lifetime; every emission, including the one
     * after a delete, either builds a new adapter or switches to the empty state.
     */
    private void getBillList() {
        saveBillViewModel.getAlBill().observe(this, list -> {
            // On an empty list the recycler and the delete-all icon are hidden and the animation
            // shown, so delete-all is never offered with nothing to delete.
            if (!list.isEmpty()) {
                binding.animationView.setVisibility(View.GONE);
                binding.myToolbar.ivDeleteAll.setVisibility(View.VISIBLE);
                binding.myRecyclerview.setVisibility(View.VISIBLE);
                // Passing this activity as the listener routes row deletes to onDeleteClick; a new
                // adapter per emission also resets the list to its top.
                adapter = new SaveBillHistoryAdapter(SaveBillHistoryActivity.this, list, SaveBillHistoryActivity.this);
                binding.myRecyclerview.setAdapter(adapter);
            } else {
                binding.myRecyclerview.setVisibility(View.GONE);
                binding.animationView.setVisibility(View.VISIBLE);
                binding.myToolbar.ivDeleteAll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Confirms before wiping every bill; the delete runs only from the done button, and the
     * observer in getBillList then shows the empty state when the LiveData emits the empty list.
     */
    private void deleteAllData() {
        // This local binding shadows the activity's binding field; both delete dialogs reuse the
        // same layout with different text.
        CalcDeleteDialogBinding binding = CalcDeleteDialogBinding.inflate(LayoutInflater.from(this));
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(binding.getRoot());
        // Touches outside the dialog do not close it, but the back key still does because the
        // dialog stays cancelable.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        binding.tvTitle.setText("Delete Calculation History");
        binding.tvMsg.setText("Are You Sure You Want To Delete All Bill Data?");
        binding.rlCancel.setOnClickListener(view -> alertDialog.dismiss());
        binding.rlDone.setOnClickListener(view -> {
            // The visible list is not touched here; its refresh comes through the LiveData
            // observer after the view model deletes the rows.
            saveBillViewModel.deleteAllBill();
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Sets the title and the two toolbar actions; the back arrow goes through onBackPressed, so
     * the interstitial path applies to it as well.
     */
    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Calculation History");
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
        binding.myToolbar.ivDeleteAll.setOnClickListener(view -> deleteAllData());
    }


    /**
     * Row taps do nothing on this screen; only deletes are handled.
     */
    @Override
    public void onItemClick(int pos, View view) {

    }


    /**
     * Same confirmation flow as deleteAllData, but for the single bill whose id the adapter passes
     * in.
     */
    @Override
    public void onDeleteClick(int data_id) {

        CalcDeleteDialogBinding binding = CalcDeleteDialogBinding.inflate(LayoutInflater.from(this));
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(binding.getRoot());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        binding.tvTitle.setText("Delete Calculation History");
        binding.tvMsg.setText("Are You Sure You Want To Delete These Bill Data?");
        binding.rlCancel.setOnClickListener(view -> alertDialog.dismiss());
        binding.rlDone.setOnClickListener(view -> {
            // Deletes by the id captured when the dialog was opened, so the dialog acts on the row
            // that was tapped even if the list changes meanwhile.
            saveBillViewModel.deleteExpense(data_id);
            alertDialog.dismiss();
        });
        alertDialog.show();
    }


    /**
     * Runs on first start and on every return to the screen, so ad loading and the observer swap
     * in LoadAd repeat each time.
     */
    @Override
    protected void onResume() {

        try {
            super.onResume();
            // Read before AdMobConsent because the ad observer registered in LoadAd compares
            // against it; the default empty string means no ad in the empty state.
            value = myPref.getPref("SaveBillHistoryActivity", "");
            // Resumes the rectangle views paused in onPause; the null checks cover resumes before
            // any rectangle banner was built.
            if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
            //  AdMobConsent
            AdMobConsent();
        } catch (Exception e) {e.toString();}
    }




    /*
     **********************************
     **********************************
     ******************************************
     *****************      Ads functionality Coding area start        ****************
     *****************************************
     ********************************
     *************************

     */

    //  AdMobConsent
    private void AdMobConsent() {
        // The REMOVE_ADS flag takes precedence over connectivity: when it is set, or when the
        // device is offline, all three slots are hidden and no request is made.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            // internet check
            if (EUGeneralClass.isOnline(SaveBillHistoryActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }
    }

    //  AdMob Process
    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is set; otherwise every slot is hidden.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            // When Check_R0_N1_RN2_NR3 equals "5" nothing is loaded and the slots keep whatever
            // visibility they already had.
            if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
            } else {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    //   Method to transfer control to proper Ad
    private void LoadAd() {
        // The interstitial is preloaded only when Show_Inter_Back is set, the same flag
        // onBackPressed checks before trying to show it.
        try {
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // This second observer on the same LiveData runs again on every list change, so a
            // delete that empties the list swaps the banner for the native or rectangle slot,
            // picked by the value read in onResume. Each resume replaces the observer of the
            // previous one.
            if (adListObserver != null) saveBillViewModel.getAlBill().removeObserver(adListObserver);
            adListObserver = list -> {
                if (!list.isEmpty()) {
                    // A "4" in Check_R0_N1_RN2_NR3 suppresses the banner under a non-empty list;
                    // the empty-list case ignores that key and goes by value alone.
                    if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                        LoadAdMobBannerAd();
                    }
                }else{
                    // For example, value "N" with an empty list loads the native ad because the
                    // match ignores case, while value "x" leaves the slots as they were.
                    if(value.equalsIgnoreCase("n")){
                        LoadAdMobNativeAd();
                    }else if(value.equalsIgnoreCase("r")){
                        Load_Rectangle_Banner_Ad();
                    }
                }
            };
            // Bound to this activity's lifecycle, so LiveData also drops it automatically when the
            // activity is destroyed.
            saveBillViewModel.getAlBill().observe(this, adListObserver);

        } catch (Exception e) {e.printStackTrace();
        }
    }

    /***********************************************************************************************************************************************************************************
     *****************
     *****************      AdMob Banner Ad Handling Methods          ****************
     ******************
     *******************
     ********************/

    private void LoadAdMobBannerAd() {
        // With decide "0" an Ad Manager view with the ADX_banner unit is built; any other value
        // uses an AdMob view with ADMOB_banner. Both branches otherwise take the same steps.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            // The old banner is destroyed before removal because it is held only as the
            // container's child, not in a field; onDestroy finds it the same way.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(SaveBillHistoryActivity.this);
            // The adaptive size comes from the current window width and has to be set before
            // loadAd is called.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);

            // get Relative Layout Params and apply it to banner admob Ad.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // This lookup returns the same container already held in rel_ad_layout.
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(SaveBillHistoryActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);

            // get Relative Layout Params and apply it to banner admob Ad.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        }
    }

    /**
     * Converts the window width from pixels to density-independent units, which the adaptive
     * banner API expects; for example, 1080 px at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float density = outMetrics.density;

        int adWidth ;

        // On API 30 and later the current window bounds give the width; older versions use the
        // display metrics width instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = (int) (this.getWindowManager().getCurrentWindowMetrics().getBounds().width() / density);
        } else {
            int adWidthPixels = outMetrics.widthPixels;
            adWidth = (int) (adWidthPixels / density);
        }

        // Returns a banner of that width whose height the SDK picks for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    /**
     * Hides all three containers without destroying their content; any ad view inside stays until
     * a loader replaces it or onDestroy releases it.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

    }

    /***********************************************************************************************************************************************************************************
     *****************
     *****************      AdMob Rectangle Banner Ad Handling Methods          ****************
     ******************
     *******************
     ********************/

    private void Load_Rectangle_Banner_Ad() {
        try {
            // Same decide switch as the banner: "0" uses ADX_rectangle_banner on an Ad Manager
            // view, any other value uses ADMOB_rectangle_banner on an AdMob view; both are fixed
            // 300x250 medium rectangles.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // Destroys the view from an earlier call before a new one replaces it in the field
                // and the container.
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                // Held in a field so onPause can pause it and onDestroy can release it.
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                // get Relative Layout Params and apply it to rectangle BannerAd.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, adParams);
            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // Same cleanup as the Ad Manager branch, applied to the AdMob rectangle field.
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

                // get Relative Layout Params and apply it to rectangle BannerAd.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, adParams);
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }


    /***********************************************************************************************************************************************************************************
     *****************
     *****************      Place holder Ads Handling Methods - AdMob Native         ****************
     ******************
     *******************
     ********************/

    //    Load AdMob Native Ad
    private void LoadAdMobNativeAd() {
        // The builder takes the unit id up front, and the request type chosen further down must
        // follow the same decide value.
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native",""));
        } else
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native",""));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // Slots switch only when an ad actually arrives, so a failed load leaves the
                // current slots unchanged.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                // The frame gets its background only once an ad is ready to fill it.
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated with no parent; its layout params come from addView into the frame
                // below.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);

                // Populate the Native Ad View
                PopulateAdMobNativeAdView(nativeAd, adView);

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is only logged; no retry is made and no other slot is tried.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // An Ad Manager request for decide "0", otherwise an AdMob request, matching the unit id
        // given to the builder.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    //    Populate AdMob Native Ad
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The ad it replaces is destroyed; this one is stored so onDestroy can release it.
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;

        // Each asset view is registered with the NativeAdView below so the SDK can tie clicks and
        // impressions to it; the template must contain every id looked up here.
        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);

        View callToAction = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToAction);
        adView.setAdvertiserView(advertiserView);

        MediaView adMedia = adView.findViewById(R.id.ad_media);
        adMedia.setEnabled(false);
        adView.setMediaView(adMedia);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToAction).setText(nativeAd.getCallToAction());
        ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
        // Icons are optional in native ads, so the icon view is hidden when none is supplied.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        String store;
        // The tertiary view shows the store when only a store is given, the advertiser when one is
        // present, and is blank otherwise; for example, a store with an empty advertiser shows the
        // store, and both set shows the advertiser.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }

        TextView secondaryTextView = ((TextView) advertiserView);

        secondaryTextView.setText(store);

        TextView bodyTextView = ((TextView) bodyView);

        // The body view is hidden when the ad's body text is empty, so the layout collapses around
        // it.
        if (bodyTextView.getText().toString().isEmpty()) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // Registers the ad last, after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store text is non-empty and the advertiser text is empty;
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    //    Release and Destroy AdMob Native Ad
    @Override
    protected void onDestroy() {
        // Releases the native ad, both rectangle views and the anchored banner when the screen
        // goes away.
        super.onDestroy();
        // The anchored banner is reached through its container because it is not held in a field;
        // the null check covers the case where no ad method ever set the field.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }

        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }

        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    // Pause the rectangle banners on pause
    @Override
    protected void onPause() {
        // The rectangle views pause whenever the screen leaves the foreground and resume in
        // onResume; the native ad stays until a new one replaces it or onDestroy releases it.
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }


    /********************************************************************************************************************************************************************************
     ******************
     ******************      AdMob Interstitial Ad Handling Methods        ******************
     *******************
     ********************
     * ********************************** **
     ********************/

    // Load AdMob Interstitial Ad
    private void LoadAdMobInterstitialAd() {
        // Loads asynchronously; the callback stores the ad in the field that matches the decide
        // value, and ShowAdMobInterstitialAd later reads the field for the current value. If
        // decide changed between load and show, the show step would find that field empty and go
        // straight to BackScreen.
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                // Overwrites any earlier ad that was loaded but never shown.
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }


    //    Show AdMob Interstitial Ad
    private void ShowAdMobInterstitialAd() {
        // The ad is shown only when one is loaded and the app process is at least started, so no
        // full-screen ad opens from the background; every other path leaves the screen at once.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Both dismissal and a show failure lead to BackScreen, so the screen closes only
                // after the ad is gone or could not appear.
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
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admanager_interstitial.show(SaveBillHistoryActivity.this);
            // Set false right after show is requested; BackScreen sets it true again when the ad
            // ends.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                // Same callback wiring as the Ad Manager branch, for the AdMob interstitial.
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
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admob_interstitial.show(SaveBillHistoryActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /***********************************************************************************************************************************************************************************
     *****************
     *****************      Ads functionality Coding area End        ****************
     ******************
     *******************
     ********************/

    //  #####backpress #####
    @Override
    public void onBackPressed() {

        // The interstitial is tried only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY are
        // both set and REMOVE_ADS is not; for example, true, true and false lead to
        // ShowAdMobInterstitialAd, and any other combination closes the screen directly.
        if (EUGeneralHelper.Show_Inter_Back) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    BackScreen();
                } else
                    ShowAdMobInterstitialAd();
            } else
                BackScreen();
        } else
            BackScreen();
    }

    /**
     * Single exit path for back presses and interstitial callbacks; it clears Show_Inter_Back, so
     * a later LoadAd or onBackPressed sees it false until it is set true again.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        // Applied after finish so that the exit transition governs this activity's closing
        // animation.
        AppConstants.overridePendingTransitionExit(this);
    }
}
