/*
 * A menu screen for personal expenses that opens one of three child screens or closes, and fills
 * its ad slots each time it resumes. Every exit goes through BackScreen, which reads action_name,
 * so each click handler and each interstitial callback sets or relies on that field before
 * navigation happens. On resume a per-screen pref picks a native ad, a rectangle banner or
 * neither, and an interstitial is preloaded when the shared Show_Inter_Back flag is set. A back
 * press may show that interstitial first and then navigate from the ad's dismiss or failure
 * callback. The "decide" pref picks between AdManager and AdMob requests and ad unit keys in every
 * loader.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.telvinix.splitbill.expense.manager.databinding.ActivityPersonalExpenseBinding;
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

public class PersonalExpenseActivity extends BaseActivity {

    ActivityPersonalExpenseBinding binding;
    MyPref myPref;
    /**
     * Ad format code read from the pref stored under "PersonalExpenseActivity" on each resume.
     * LoadAd compares it to "n" for native and "r" for rectangle banner, ignoring case. Any other
     * value, including the empty default, loads neither.
     */
    String value;

    /**
     * Destination that BackScreen acts on, set just before each call. Because interstitial
     * callbacks call BackScreen later, the value set by onBackPressed must still be BACK when the
     * ad closes.
     */
    String action_name = "BACK";
    /**
     * Action codes compared with equals in BackScreen. Only these four values lead to navigation.
     */
    String BACK = "BACK";
    String ADD_PERSONAL_EXPENSE = "ADD_PERSONAL_EXPENSE";
    String PERSONAL_EXPENSE_HISTORY = "PERSONAL_EXPENSE_HISTORY";
    String PERSONAL_EXPENSE_CHART = "PERSONAL_EXPENSE_CHART";

    /**
     * Ad containers, fetched again with findViewById in every method that touches them, so they
     * hold the same layout views.
     */
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    /**
     * Banner views are kept as fields so onResume, onPause and onDestroy can resume, pause and
     * destroy the one currently shown.
     */
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;

    //ADMOB N AD'S
    NativeAd ad_mob_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;

    /**
     * Loaded interstitials. A field is non-null only from a successful load until the ad is shown.
     * A failed load sets it back to null.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set to true on entry. DisplayInterstitialAd sets it to false once an interstitial is
        // shown, and a BACK exit sets it to true again.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(PersonalExpenseActivity.this);
        toolBar();
        initViews();
    }



    private void initViews() {

        // The three menu tiles navigate at once through BackScreen. Only onBackPressed can put an
        // interstitial before the navigation.
        binding.relAddPrsnlExp.setOnClickListener(view -> {
            action_name = ADD_PERSONAL_EXPENSE;
            BackScreen();
        });

        binding.relPrsnlExpHistory.setOnClickListener(v -> {
            action_name = PERSONAL_EXPENSE_HISTORY;
            BackScreen();
        });

        binding.relPrsnlExpChart.setOnClickListener(v -> {
            action_name = PERSONAL_EXPENSE_CHART;
            BackScreen();
        });
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Personal Expense");
        // The toolbar arrow goes through onBackPressed, so it gets the same interstitial handling
        // as the system back button.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }


    @Override
    protected void onResume() {
        // The ad steps run on every resume, including a return from a child screen, so the ad pref
        // is read again and ads are reloaded each time. Any exception here is caught and not
        // rethrown.
        try {
            super.onResume();
            if (adView_rectangle_banner != null) {
                adView_rectangle_banner.resume();
            }
            if (adx_adView_rectangle_banner != null) {
                adx_adView_rectangle_banner.resume();
            }
            // Read before AdMobConsent so that LoadAd sees the current format code.
            value = myPref.getPref("PersonalExpenseActivity", "");
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }


    private void AdMobConsent() {
        // Ads load only when REMOVE_ADS is false and the device is online. Otherwise both ad
        // containers are hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(PersonalExpenseActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // When GOOGLE_PLAY_STORE_USER_ONLY is false, the containers are hidden. When it is true
        // but the pref "Check_R0_N1_RN2_NR3" equals "5" (any case), nothing is loaded or hidden,
        // so the containers keep their layout visibility.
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
            // BackScreen sets Show_Inter_Back to true whenever it opens a child screen. The resume
            // after returning from that screen therefore preloads an interstitial for the next
            // back press.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // Example: value "R" fails the "n" test and matches "r" ignoring case, so a rectangle
            // banner loads. With "x", no slot ad is requested.
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only hides the two containers. Ad views already created stay attached and are released in
     * onDestroy.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            // "decide" defaults to "0". "0" gives an AdManager banner with the
            // "ADX_rectangle_banner" unit id. Any other value gives an AdMob banner with
            // "ADMOB_rectangle_banner".
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                //ADX
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                // The banner container is shown and the native one hidden, so only one ad format
                // is visible at a time.
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // A new view is built on every resume. The previous one is destroyed and removed
                // from the container first, so banners do not pile up in the layout.
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                // The view is attached after loadAd was called, at full width and its own height.
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            } else {
                //ADMOB
                rectangle_banner_adRequest = new AdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // Same replacement order as the AdManager branch: destroy the old AdView, clear
                // the container, then create, load and attach a new one.
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;

        // The unit id key follows "decide". The request built below must use the same branch,
        // AdManagerAdRequest for "0" and AdRequest otherwise.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            //ADX
            builder = new AdLoader.Builder(PersonalExpenseActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            //ADMOB
            builder = new AdLoader.Builder(PersonalExpenseActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        // Runs only when an ad arrives. It switches visibility from banner to native, applies the
        // background, inflates the medium template, fills it, and replaces whatever the frame held
        // before.
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);
                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Clearing the frame before adding makes an ad reloaded on a later resume
                        // replace the earlier one instead of stacking under it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // A failed load only logs. Because visibility changes only in the loaded listener, the
        // native container is never shown for a failed request.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            //ADX
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            //ADMOB
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }

    }

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The latest native ad is kept so onDestroy, or the next loaded ad, can release it.
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;

        // Set other ad assets.
        View adAppIcon = adView.findViewById(R.id.ad_app_icon);
        // Every asset view except the call-to-action button is disabled. The button keeps its
        // enabled state.
        adAppIcon.setEnabled(false);
        View headline = adView.findViewById(R.id.ad_headline);
        headline.setEnabled(false);
        View body = adView.findViewById(R.id.ad_body);
        body.setEnabled(false);
        View secondaryView = adView.findViewById(R.id.tertiary);
        secondaryView.setEnabled(false);
        View callToAction = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adAppIcon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // The secondary text view is registered as the advertiser view here. The store check below
        // may register it again as the store view.
        adView.setAdvertiserView(secondaryView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) headline).setText(nativeAd.getHeadline());

        ((TextView) body).setText(nativeAd.getBody());
        ((Button) callToAction).setText(nativeAd.getCallToAction());

        String secondaryText;
        ((TextView) secondaryView).setText(nativeAd.getAdvertiser());

        // A missing icon hides the icon view. Otherwise the view is filled and made visible again,
        // since the view may come from a template used for an earlier ad.
        if (nativeAd.getIcon() == null) {
            adAppIcon.setVisibility(View.GONE);
        } else {
            ((ImageView) adAppIcon).setImageDrawable(nativeAd.getIcon().getDrawable());
            adAppIcon.setVisibility(View.VISIBLE);
        }
        // Picks one text for the shared secondary slot. Example: store "Play", advertiser null
        // gives the store text and the store view. Advertiser "Acme" gives the advertiser text
        // whatever the store is. Both empty gives "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            secondaryText = nativeAd.getAdvertiser();
        } else {
            secondaryText = "";
        }
        ((TextView) secondaryView).setText(secondaryText);

        // setText with a null body leaves an empty text, so an ad without a body hides the body
        // view instead of leaving a blank gap.
        if (((TextView) body).getText().toString().isEmpty()) {
            body.setVisibility(View.GONE);
        } else {
            body.setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store text is non-empty and the advertiser text is null or empty.
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }




    @Override
    protected void onDestroy() {
        // Releases the last native ad and both banner kinds. Both banner fields can be set if
        // "decide" changed between resumes.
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
        // Pauses banners while the activity is in the background. onResume resumes them.
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }



    /**
     * Loading is asynchronous, so the field is set only in a callback. If back is pressed before
     * the load finishes, the field is still null and ShowAdMobInterstitialAd navigates at once.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                //ADX
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                // The unit id comes from "ADX_interstitial" here and from "ADMOB_interstitial" in
                // the AdMob branch.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                                admanager_interstitial = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            } else {
                //ADMOB
                admob_interstitial_adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(PersonalExpenseActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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

    private void ShowAdMobInterstitialAd() {
        // The ad is shown only if one is loaded for the current "decide" branch and the whole app
        // process is at least STARTED, meaning it is in the foreground. Otherwise it navigates
        // directly.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            //ADX
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner tracks the app process as a whole, not this activity.
                Lifecycle.State currentLifecycle = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                if (currentLifecycle.isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            //ADMOB
            if (admob_interstitial != null) {
                Lifecycle.State currentLifecycle = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                if (currentLifecycle.isAtLeast(Lifecycle.State.STARTED)) {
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
     * Registers the full-screen callback before show, so dismissal or failure to show both lead to
     * BackScreen with the action_name set by onBackPressed.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            //ADX
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        // Navigation after an interstitial happens only when the ad is dismissed
                        // or fails to show, so BackScreen runs after the ad closes and not when it
                        // opens.
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    // Clearing the field once the ad is on screen means a later back press finds
                    // null and navigates without a second ad.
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

            admanager_interstitial.show(PersonalExpenseActivity.this);
            // Set right after the show call, while the interstitial is taking the screen. A later
            // BACK exit sets it to true again.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            //ADMOB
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

            admob_interstitial.show(PersonalExpenseActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }


    /**
     * super is not called. Leaving the screen happens only through finish in BackScreen, either at
     * once or after the interstitial closes.
     */
    @Override
    public void onBackPressed() {
        action_name = BACK;
        // Example: Show_Inter_Back true, GOOGLE_PLAY_STORE_USER_ONLY true and REMOVE_ADS false
        // lead to ShowAdMobInterstitialAd. A change to any one of the three goes straight to
        // BackScreen.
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
     * Dispatches on action_name. BACK finishes this activity, and the other three start a child
     * screen while this one stays underneath. An unrecognised value does nothing.
     */
    private void BackScreen() {
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            // Cleared when leaving, so the flag no longer asks for an interstitial after this
            // screen closes.
            EUGeneralHelper.Show_Inter_Back = false;
            finish();
            AppConstants.overridePendingTransitionExit(this);
        } else if (action_name.equals(ADD_PERSONAL_EXPENSE)) {
            // Set before opening a child screen, so the resume on return preloads an interstitial
            // and the next back press can show it.
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(this, AddPersonalExpActivity.class));
            AppConstants.overridePendingTransitionEnter(this);
        } else if (action_name.equals(PERSONAL_EXPENSE_HISTORY)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(this, PersonalExpHistory.class));
            AppConstants.overridePendingTransitionEnter(this);
        } else if (action_name.equals(PERSONAL_EXPENSE_CHART)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(this, PersonalExpChartActivity.class));
            AppConstants.overridePendingTransitionEnter(this);
        }
    }
}
