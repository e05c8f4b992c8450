/*
 * Shows the group expense menu and routes each tile to its feature screen, while placing optional
 * ads around that navigation. Every tile, the toolbar back arrow and the system back button set
 * action_name and end in BackScreen(), which either finishes the activity or starts the chosen
 * screen. Back presses may first show an interstitial, and its dismissal or failure callback then
 * calls BackScreen(). On each resume the ad flow checks the remove-ads flag, connectivity and
 * stored preferences, then loads an interstitial plus either a native ad or a rectangle banner.
 * The "decide" preference picks Ad Manager or AdMob for every ad type, and the static flags in
 * EUGeneralHelper are shared with other screens.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.ActivityGroupExpenseBinding;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.ui.main.PdfHistoryActivity;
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

/**
 * Every ad field stays null until its loader runs, so each pause, resume and destroy call checks
 * for null first.
 */
public class GroupExpenseActivity extends BaseActivity {

    ActivityGroupExpenseBinding binding;

    /**
     * Action keys that BackScreen() compares with equals(), so each navigation target depends on
     * these exact strings.
     */
    String BACK = "BACK";
    String ADD_GROUP_EXPENSE = "ADD_GROUP_EXPENSE";
    String GROUP_EXPENSE_HISTORY = "GROUP_EXPENSE_HISTORY";
    String GROUP_EXPENSE_CHART = "GROUP_EXPENSE_CHART";
    String GROUP_EXPENSES_PDF = "GROUP_EXPENSES_PDF";

    /**
     * Holds the pending navigation target. It starts as BACK, each tile overwrites it, and
     * onBackPressed() resets it, so an interstitial callback that fires later acts on whatever
     * value is stored at that moment.
     */
    String action_name = BACK;

    /**
     * One loaded interstitial per network; each is set on load success, nulled on load failure and
     * nulled again once the ad has been shown.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd  admanager_interstitial;
    /**
     * Current native ad, kept so that a replacement or onDestroy() can release it.
     */
    NativeAd ad_mob_native_ad;
    AdRequest admob_interstitial_adRequest, admob_native_ad_request, rectangle_banner_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest, admanager_native_ad_request, adx_rectangle_banner_adRequest;
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;
    MyPref myPref;
    /**
     * Ad layout choice read on every resume: "n" or "N" loads a native ad, "r" or "R" loads a
     * rectangle banner, and any other value loads neither.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shared static flag set true on entry; DisplayInterstitialAd() sets it false while an
        // interstitial shows, and BackScreen() sets it true again on exit.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);
        initViews();
        toolBar();
    }

    private void initViews() {
        // Tiles navigate straight through BackScreen() without trying an interstitial; only the
        // back paths do that.
        binding.relAddGrpExp.setOnClickListener(view ->{
            action_name = ADD_GROUP_EXPENSE;
            BackScreen();
        });
        binding.relGrpExpHistory.setOnClickListener(view ->{
            action_name = GROUP_EXPENSE_HISTORY;
            BackScreen();
        });
        binding.relGrpExpChart.setOnClickListener(view ->{
            action_name = GROUP_EXPENSE_CHART;
            BackScreen();
        });
        binding.relGrpExpPdf.setOnClickListener(view ->{
            action_name = GROUP_EXPENSES_PDF;
            BackScreen();
        });
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Group Expense");
        // The toolbar arrow goes through onBackPressed(), so it takes the same interstitial checks
        // as the system back button.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Read before AdMobConsent() because LoadAd() compares this value; the empty default
            // selects neither native nor banner.
            value = myPref.getPref("GroupExpenseActivity", "");
            // Resumes banners built on an earlier visit, matching the pause calls in onPause().
            if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
            // The ad flow runs again on every resume, so the banner path destroys and rebuilds its
            // view each time the user returns here.
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    private void AdMobConsent() {
        // With ads removed or the device offline, both ad containers are hidden and nothing is
        // loaded.
        boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);

        if (!is_remove_ads) {
            if (EUGeneralClass.isOnline(GroupExpenseActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; when the checked preference
        // equals "5", this method neither loads ads nor hides the containers.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            String Exception_Africa_Russia = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if(!Exception_Africa_Russia.equalsIgnoreCase("5")){
                LoadAd();
            }
        }else {
            HideViews();
        }

    }

    private void LoadAd() {
        try {
            // The interstitial is preloaded only under Show_Inter_Back, the same flag
            // onBackPressed() checks before trying to show it.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // Only one of native or banner loads per resume, and each loader makes its own
            // container visible and hides the other.
            if(value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            }else if(value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks both containers up again and hides them, so it works even if no loader has run yet.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }
    private void Load_Rectangle_Banner_Ad() {
        try {

        // "decide" set to "0" selects Ad Manager, anything else AdMob
        String decide = myPref.getPref("decide", "0");

        // Each branch hides the native container, destroys the previous banner and empties the
        // container before adding a new one, so repeated resumes replace the banner instead of
        // stacking views.
        if (decide.equalsIgnoreCase("0")) {
            adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
            rel_ad_layout_rectangle_banner.removeAllViews();

            // Size and ad unit id are set before loadAd(), as the ads SDK requires; the unit id
            // comes from the ADX_rectangle_banner preference.
            adx_adView_rectangle_banner = new AdManagerAdView(this);
            adx_adView_rectangle_banner.setAdSize( AdSize.MEDIUM_RECTANGLE);
            adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));

            adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

            // The banner fills the container's width and wraps its own height.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, adParams);
        } else {
            // Same steps as the Ad Manager branch, but with an AdMob AdView and the
            // ADMOB_rectangle_banner unit id.
            rectangle_banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
            rel_ad_layout_rectangle_banner.removeAllViews();

            adView_rectangle_banner = new AdView(this);
            adView_rectangle_banner.setAdSize( AdSize.MEDIUM_RECTANGLE);
            adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));

            adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, adParams);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void LoadAdMobNativeAd() {
        // "decide" is read here for the unit id and compared again below for the request type, so
        // both choices agree within one call.
        String decide = myPref.getPref("decide", "0");
        AdLoader.Builder builder;
        if (decide.equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // On load the native container is shown and the banner hidden, the reverse of
                // Load_Rectangle_Banner_Ad().
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated without a parent, filled in, then swapped into the frame after any
                // earlier ad view is removed.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged, so container visibility stays as it was before
                // this call.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        if (decide.equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Destroys the ad it replaces and keeps this one in ad_mob_native_ad so onDestroy can release
     * it. The asset views must be registered on the NativeAdView before setNativeAd() is called
     * last, because setNativeAd() binds to the views already registered.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;
        View adIconView = adView.findViewById(R.id.ad_app_icon);
        // The asset views are disabled before registration, and the media view below is treated
        // the same way.
        adIconView.setEnabled(false);
        View adheadlineView = adView.findViewById(R.id.ad_headline);
        adheadlineView.setEnabled(false);

        View adbodyView = adView.findViewById(R.id.ad_body);
        adbodyView.setEnabled(false);
        View adadvertiserView = adView.findViewById(R.id.tertiary);
        adadvertiserView.setEnabled(false);

        View adcalltoactionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adIconView);
        adView.setHeadlineView(adheadlineView);
        adView.setBodyView(adbodyView);
        adView.setCallToActionView(adcalltoactionView);

        // Registered as the advertiser view for now; the store or advertiser choice below may
        // register the same TextView again.
        adView.setAdvertiserView(adadvertiserView);
        MediaView adMediaView = adView.findViewById(R.id.ad_media);
        adMediaView.setEnabled(false);
        adView.setMediaView(adMediaView);

        ((TextView) adheadlineView).setText(nativeAd.getHeadline());
        ((TextView) adbodyView).setText(nativeAd.getBody());
        ((Button) adcalltoactionView).setText(nativeAd.getCallToAction());
        ((TextView) adadvertiserView).setText(nativeAd.getAdvertiser());

        // A missing icon hides the icon view; otherwise its drawable is shown.
        if (nativeAd.getIcon() == null) {
            adIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) adIconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            adIconView.setVisibility(View.VISIBLE);
        }

        // The tertiary view shows the store, or else the advertiser
        String secondaryText = "";
        // With a store set and an empty advertiser, the view shows the store. With both set, the
        // advertiser wins. With both empty, secondaryText stays "" and clears the advertiser text
        // written above.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adadvertiserView);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adadvertiserView);
            secondaryText = nativeAd.getAdvertiser();
        }
        ((TextView) adadvertiserView).setText(secondaryText);

        TextView bodyTextView = (TextView) adbodyView;

        // Reads back the body text set above, so an empty or null body hides the view.
        if (bodyTextView.getText().toString().isEmpty()) {
            adbodyView.setVisibility(View.GONE);
        } else {
            adbodyView.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty, since
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad and both possible banners; each may be null if its loader never
        // ran.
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
    }
    @Override
    protected void onPause() {
        // Only the banners are paused; the native ad has no pause call here.
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }
    /**
     * Loads asynchronously and stores the result in a field. A back press before the callback
     * arrives finds the field null and navigates without an ad.
     */
    private void LoadAdMobInterstitialAd() {
        try{
        String decide = myPref.getPref("decide", "0");

            if (decide.equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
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
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the interstitial only if one is loaded for the chosen network and the app process is
     * at least STARTED; every other case calls BackScreen() at once. For example, a back press
     * while the load is still pending finishes the activity immediately.
     */
    private void ShowAdMobInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            }else {
                BackScreen();
            }
        }else {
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
     * Reads "decide" again, so it shows whichever network's interstitial matches the current
     * preference.
     */
    private void DisplayInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Navigation for the ad path happens on dismissal or a failed show, so BackScreen()
                // runs after the user closes the ad and not when it opens.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The field is cleared once the ad is on screen, so a later back press
                        // cannot show the same ad again.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admanager_interstitial.show(GroupExpenseActivity.this);
            // Set false when the interstitial is shown; the BACK branch of BackScreen() sets it
            // true again.
            EUGeneralHelper.is_show_open_ad = false;

        }else {
            if (admob_interstitial != null) {
                // Same callbacks as the Ad Manager branch: dismissal or a failed show navigates,
                // and a successful show clears the field.
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admob_interstitial.show(GroupExpenseActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Reset first so that BackScreen(), whether called now or later from an ad callback,
        // finishes this activity.
        action_name = BACK;
        // An interstitial is tried only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY are
        // both true and REMOVE_ADS is false; each other combination navigates at once.
        if (EUGeneralHelper.Show_Inter_Back) {
            if(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
                if (!is_remove_ads) {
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
     * Dispatches on action_name. BACK finishes the activity with the exit transition. Each other
     * action sets Show_Inter_Back and starts its screen with the enter transition, leaving this
     * activity on the back stack. A value matching no key does nothing.
     */
    private void BackScreen() {
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            // Cleared on leaving; the forward branches below set it true again, and that shared
            // value decides whether the next back press here tries an interstitial.
            EUGeneralHelper.Show_Inter_Back = false;
            finish();
            AppConstants.overridePendingTransitionExit(GroupExpenseActivity.this);
        } else if (action_name.equals(ADD_GROUP_EXPENSE)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(GroupExpenseActivity.this, AddGroupExpActivity.class));
            AppConstants.overridePendingTransitionEnter(GroupExpenseActivity.this);
        } else if (action_name.equals(GROUP_EXPENSE_HISTORY)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(GroupExpenseActivity.this, GroupExpHistoryActivity.class));
            AppConstants.overridePendingTransitionEnter(GroupExpenseActivity.this);
        } else if (action_name.equals(GROUP_EXPENSE_CHART)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(GroupExpenseActivity.this, GroupExpChartActivity.class));
            AppConstants.overridePendingTransitionEnter(GroupExpenseActivity.this);
        } else if (action_name.equals(GROUP_EXPENSES_PDF)) {
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(this, PdfHistoryActivity.class);
            // PdfHistoryActivity is the only target that receives an extra, NAME set to "PDF".
            intent.putExtra("NAME", "PDF");
            startActivity(intent);
            AppConstants.overridePendingTransitionEnter(GroupExpenseActivity.this);
        }
    }
}
