/*
 * Shows the stored personal expenses as a list with a total, lets the user delete one entry or all
 * of them after a confirm dialog, and places ads around the list. onCreate sets up the toolbar and
 * starts observing the view model's expense list. Each emission rebuilds the adapter and re-sums
 * the per-category totals. onResume reads the ad preferences. When ads are allowed and the device
 * is online, it preloads an interstitial and attaches a second observer that picks a banner,
 * native or rectangle ad. Back presses route through the interstitial and finish through
 * BackScreen, which resets the shared EUGeneralHelper flags.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowMetrics;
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
import com.telvinix.splitbill.expense.manager.adapter.PersonalExpAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.PersonalExpViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityPersonalExpHistoryBinding;
import com.telvinix.splitbill.expense.manager.databinding.PrsnlExpDelDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own OnItemClickListener, so the adapter's row callbacks, including the per-row
 * delete, land in onItemClick and onDeleteClick below.
 */
public class PersonalExpHistory extends BaseActivity implements OnItemClickListener {

    ActivityPersonalExpHistoryBinding binding;
    PersonalExpViewModel personalExpViewModel;
    PersonalExpAdapter adapter;
    /**
     * Replaced by a fresh copy on each list emission, so the adapter built in initRecyclerView
     * always holds the rows of the latest emission.
     */
    ArrayList<PersonalExpModel> modelArrayList = new ArrayList<>();
    /**
     * Per-category sums read from the view model inside the list observer; subTotal is the sum of
     * their amounts.
     */
    List<CategoryTotalModel> categoryTotalModelList = new ArrayList<>();
    /**
     * Reset to zero before each re-sum, so totals from earlier emissions never carry over.
     */
    float subTotal;

    /**
     * Each is looked up again by findViewById inside the ad methods; every ad method leaves at
     * most one of the three containers visible and HideViews hides all three.
     */
    RelativeLayout rel_ad_layout, rel_ad_layout_rectangle_banner, rel_native_ad;
    /**
     * Kept so LoadAd can detach the observer from the previous resume before attaching a new one,
     * leaving one ad observer at a time.
     */
    Observer<List<PersonalExpModel>> adListObserver;

    //ADMOB
    NativeAd ad_mob_native_ad;
    AdView adView_rectangle_banner;
    /**
     * Set by the load callback, cleared on load failure or once shown; ShowAdMobInterstitialAd
     * treats null as no ad ready and leaves directly.
     */
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, rectangle_banner_adRequest, admob_native_ad_request, admob_interstitial_adRequest;

    //ADX
    AdManagerAdView adx_adView_rectangle_banner;
    /**
     * Same role as admob_interstitial, for the ad manager path chosen when decide is "0".
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest adx_rectangle_banner_adRequest, admanager_banner_request, admanager_native_ad_request,
            admanager_interstitial_adRequest;

    /**
     * Empty-list ad layout, read from MyPref under the key PersonalExpHistory on each onResume:
     * "n" selects the native ad, "r" the rectangle banner, any other value shows neither.
     */
    String value;
    /**
     * Holds the stored ad unit ids and switches (decide, Check_R0_N1_RN2_NR3, the ADX_ and ADMOB_
     * keys) that every ad method reads at call time.
     */
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalExpHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(this);
        // Sets the shared app-open flag to true on entry; DisplayInterstitialAd clears it while an
        // interstitial is shown and BackScreen sets it back.
        EUGeneralHelper.is_show_open_ad = true;
        // Obtained through ViewModelProvider with this activity as owner, so the same instance is
        // returned across configuration changes.
        personalExpViewModel = new ViewModelProvider(this).get(PersonalExpViewModel.class);

        initViews();
    }

    private void initViews() {
        toolBar();
        // The layout manager is set once here; initRecyclerView only swaps in a new adapter on
        // each emission.
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        getPersonalExpList();
    }

    private void getPersonalExpList() {

        // Observed with this activity as lifecycle owner; each emission rebuilds both the visible
        // rows and the total from scratch instead of patching the previous state.
        personalExpViewModel.getAllExpense().observe(PersonalExpHistory.this, modelList -> {
            modelArrayList = new ArrayList<>();
            modelArrayList.addAll(modelList);
            initRecyclerView();

            //Total Amount...
            categoryTotalModelList = personalExpViewModel.getCategoryTotal();
            subTotal = 0;
            for (int i = 0; i < categoryTotalModelList.size(); i++) {
                subTotal = subTotal + categoryTotalModelList.get(i).getAmount_total();
                Log.e("totAmt:", "" + categoryTotalModelList.get(i).getAmount_total());
            }
            binding.tvTotExp.setText("Total Expense: " + subTotal);

        });
    }

    private void initRecyclerView() {
        // An empty list hides the recycler and the delete-all button and shows the animation view,
        // so delete-all is only reachable while rows exist.
        if (!modelArrayList.isEmpty()) {
            binding.animationView.setVisibility(View.GONE);
            binding.myToolbar.ivDeleteAll.setVisibility(View.VISIBLE);
            binding.myRecyclerview.setVisibility(View.VISIBLE);
            // A new adapter is built per emission rather than updating the old one; it receives
            // the fresh list copy and this activity as click listener.
            adapter = new PersonalExpAdapter(this, modelArrayList, this);
            binding.myRecyclerview.setAdapter(adapter);

        } else {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.myRecyclerview.setVisibility(View.GONE);
            binding.myToolbar.ivDeleteAll.setVisibility(View.GONE);
        }
    }

    private void toolBar() {

        binding.myToolbar.pageTitle.setText("Personal Expense History");

        // The toolbar arrow goes through onBackPressed, so it takes the same interstitial path as
        // the system back key.
        binding.myToolbar.back.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.myToolbar.ivDeleteAll.setOnClickListener(view -> {
            deleteAllData();
        });
    }

    /**
     * Builds a confirm dialog; only the done button calls deleteAllExpense, and the screen itself
     * changes only through the list observer.
     */
    private void deleteAllData() {

        // This local binding shadows the activity's binding field, so within this method binding
        // means the dialog layout, not the screen.
        PrsnlExpDelDialogBinding binding = PrsnlExpDelDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.setView(binding.getRoot());
        // Outside taps do not close the dialog, while setCancelable(true) still lets the back key
        // dismiss it without deleting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        binding.tvTitle.setText("Delete Expense");
        binding.tvMsg.setText("Are You Sure You Want To Delete All Bill Data?");

        binding.rlCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        binding.rlDone.setOnClickListener(view -> {
            personalExpViewModel.deleteAllExpense();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Row taps do nothing; only the delete callback below acts.
     */
    @Override
    public void onItemClick(int pos, View v) {

    }

    /**
     * Called by the adapter with the row's id; the id is captured by the done listener and reaches
     * deleteExpense only when the user confirms.
     */
    @Override
    public void onDeleteClick(int data_id) {

        PrsnlExpDelDialogBinding binding = PrsnlExpDelDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.setView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        binding.tvTitle.setText("Delete Expense");
        binding.tvMsg.setText("Are You Sure You Want To Delete These Bill Data?");

        binding.rlCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        binding.rlDone.setOnClickListener(view -> {
            personalExpViewModel.deleteExpense(data_id);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Resumes both rectangle banners paused in onPause, then rereads the layout choice and reruns
     * the ad decision, so each return to this screen can reload ads.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (adView_rectangle_banner != null) {
                adView_rectangle_banner.resume();
            }
            if (adx_adView_rectangle_banner != null) {
                adx_adView_rectangle_banner.resume();
            }

            // Read before AdMobConsent so the ad observer created in LoadAd sees this resume's
            // value.
            value = myPref.getPref("PersonalExpHistory", "");
            AdMobConsent();

        } catch (Exception e) {
            e.toString();
        }
    }

    private void AdMobConsent() {

        // Ads are skipped when REMOVE_ADS is set or the device is offline; in both cases all three
        // ad containers are hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {

        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true. A stored Check_R0_N1_RN2_NR3 of
        // "5" skips loading but leaves the containers as they were, without hiding them.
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

            // The interstitial is preloaded only when Show_Inter_Back is set, the same flag
            // onBackPressed checks before trying to show it.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }

            // This second observer runs the ad choice each time the expense list changes. A
            // non-empty list gets the adaptive banner. An empty list gets the native or rectangle
            // ad, picked by the value read in onResume. Each resume replaces the observer of the
            // previous one.
            if (adListObserver != null) personalExpViewModel.getAllExpense().removeObserver(adListObserver);
            adListObserver = modelList -> {

                if (!modelList.isEmpty()) {
                    // A stored value of "4" suppresses the banner for a non-empty list, and no
                    // other ad is chosen in that case.
                    if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                        LoadAdMobBannerAd();
                    }

                } else {

                    // value was assigned in onResume before LoadAd ran, so it holds this resume's
                    // choice; with a non-empty list it is not consulted.
                    if (value.equalsIgnoreCase("n")) {
                        LoadAdMobNativeAd();
                    } else if (value.equalsIgnoreCase("r")) {
                        Load_Rectangle_Banner_Ad();
                    }

                }
            };
            // A newly attached LiveData observer receives the current value if one exists, so the
            // ad choice runs on every resume as well as on later list changes.
            personalExpViewModel.getAllExpense().observe(PersonalExpHistory.this, adListObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ADMOB BANNER ADS...
    private void LoadAdMobBannerAd() {

        // decide "0", also the default when unset, selects the ad manager classes and ADX_ keys;
        // any other value selects the AdMob classes and ADMOB_ keys. Every ad method repeats this
        // switch.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);

            // The adaptive banner has no field, so the previous one is found as the container's
            // first child and destroyed before removal; each emission builds a new view and the
            // container keeps one.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);
            // Width comes from getAdSize, so the banner spans the current window width in dp.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));

            adView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

        } else {

            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);

            // Same replacement of the previous banner as in the ad manager branch above.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

        }
    }

    /**
     * Converts the window width from pixels to dp for the anchored adaptive banner. Example: 1080
     * px at density 2.75 gives 392.7, truncated by the cast to 392 dp.
     */
    private AdSize getAdSize() {

        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        // From API 30 the current window bounds replace the display width, so a window narrower
        // than the display gets a matching banner; older versions use the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = bounds.width();
        }

        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Hides all three ad containers, used when ads are removed, the device is offline or the user
     * is not a Play Store user.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * This is the medium rectangle used when the list is empty and value is "r". It is kept in a
     * field so onPause can pause it and onDestroy can destroy it.
     */
    private void Load_Rectangle_Banner_Ad() {

        try {

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // The field's previous view is destroyed before a new one is made, so repeated
                // empty-list emissions keep one live rectangle banner.
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                // MEDIUM_RECTANGLE is the fixed 300 by 250 dp size, unlike the adaptive width used
                // for the list banner.
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));

                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);

            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // Same replacement rule as the ad manager branch, applied to the AdMob rectangle
                // field.
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));

                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the unit chosen by decide; containers switch only in the loaded
     * callback, so a failed or pending load leaves the current visibility unchanged.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(PersonalExpHistory.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(PersonalExpHistory.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                // Runs only after an ad arrives; it shows the native container and hides the other
                // two, matching the one-visible-container rule.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated with a null parent, then added to the frame after removeAllViews, so
                // the frame holds only the latest native ad.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are only logged; no other ad is tried in their place.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");

            }
        }).build();


        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {

            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds a loaded native ad to the template's asset views; it runs from the loaded callback,
     * after the containers are switched.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // The native ad is kept in a field so onDestroy, or the next loaded ad, can destroy it.
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);

        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Registering each asset view with the NativeAdView lets the SDK tie clicks and
        // impressions to that view.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(advertiserView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        ((TextView) advertiserView).setText(nativeAd.getAdvertiser());

        // The icon asset is optional; without one the icon view is hidden rather than left blank.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        String secondaryText = "";
        // The tertiary view shows the store when there is a store and no advertiser, the
        // advertiser when one is present, and empty text when neither applies. Example: store set,
        // advertiser empty gives the store branch.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            secondaryText = nativeAd.getAdvertiser();
        }

        ((TextView) advertiserView).setText(secondaryText);

        // The body is hidden when the text set above is empty, so an ad without body text leaves
        // no blank line.
        if (((TextView) bodyView).getText().toString().isEmpty()) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when a store name exists and the advertiser is null or empty; TextUtils.isEmpty
     * treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Releases the native ad and both rectangle banners held in fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // The adaptive banner has no field, so it is found as the first child of the banner
        // container, and only when that child is an ad view.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) {
            ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
        }
    }

    @Override
    protected void onPause() {
        // Pauses the two rectangle banners that onResume later resumes.
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }

    /**
     * Loads asynchronously; until a callback runs, the field keeps its earlier value, and a back
     * press with no loaded ad leaves without one.
     */
    private void LoadAdMobInterstitialAd() {

        try {

            // Same decide switch as the other ad methods, choosing ADX_interstitial or
            // ADMOB_interstitial.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(PersonalExpHistory.this,myPref.getPref("ADX_interstitial",""),
                        admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {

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

                InterstitialAd.load(PersonalExpHistory.this, myPref.getPref("ADMOB_interstitial", ""),
                        admob_interstitial_adRequest, new InterstitialAdLoadCallback() {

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when one is loaded and the process lifecycle is at least
     * STARTED, so none opens while the app is in the background; otherwise it finishes at once.
     */
    private void ShowAdMobInterstitialAd() {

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

    /**
     * Sets a callback so dismissal or a failed show calls BackScreen, then shows the ad and clears
     * is_show_open_ad while it is on screen.
     */
    private void DisplayInterstitialAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            if (admanager_interstitial != null) {

                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        // On a failed show the screen still finishes, so the back press is never
                        // lost.
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.

                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        // The screen finishes only after the ad is dismissed or fails to show.
                        BackScreen();

                    }
                });
            }

            admanager_interstitial.show(PersonalExpHistory.this);
            // BackScreen, reached from the callbacks, sets this flag back to true.
            EUGeneralHelper.is_show_open_ad = false;

        } else {

            if (admob_interstitial != null) {

                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        BackScreen();

                    }
                });
            }

            admob_interstitial.show(PersonalExpHistory.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {

        if (EUGeneralHelper.Show_Inter_Back) {

            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Common exit: restores the app-open flag, clears Show_Inter_Back for later screens, finishes
     * and plays the exit transition from AppConstants.
     */
    private void BackScreen() {

        EUGeneralHelper.is_show_open_ad = true;

        // The flag is shared through EUGeneralHelper, so clearing it here also affects the next
        // check made by any other screen that reads it.
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
