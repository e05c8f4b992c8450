/*
 * Runs the app's home screen. Four tiles open the split bill, group expense, personal expense and
 * PDF history screens, and a settings button opens the settings screen. Each onResume re-reads
 * stored preferences and then either hides both ad containers or fills one of them with a
 * medium-rectangle banner or a native ad. Both formats come from Google Ad Manager when the
 * "decide" preference is "0" and from AdMob otherwise. The banner views and the last native ad are
 * kept in fields so that onPause, onResume, a later load and onDestroy can pause, resume or
 * destroy them.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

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

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.ActivityMainBinding;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.ui.RateExitActivity;
import com.telvinix.splitbill.expense.manager.ui.main.groupexpense.GroupExpenseActivity;
import com.telvinix.splitbill.expense.manager.ui.main.personalexpense.PersonalExpenseActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MainActivity extends BaseActivity {
    ActivityMainBinding binding;
    RelativeLayout rel_native_ad,rel_ad_layout_rectangle_banner;
    MyPref myPref;
    AdManagerAdView adx_adView_rectangle_banner;
    AdView adView_rectangle_banner;
    /**
     * Ad format key, read again from the "MainActivity" preference on each resume; LoadAd treats
     * "n" as native and "r" as rectangle banner.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(MainActivity.this);

        binding.svSplitBill.setOnClickListener(v -> {
            // Each feature tile raises the shared Show_Inter_Back flag before starting its screen;
            // the settings button below does not.
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(MainActivity.this, SplitBillActivity.class));
            // Runs right after startActivity, so it acts on the transition that call just started.
            AppConstants.overridePendingTransitionEnter(MainActivity.this);
        });
        binding.svGrpExp.setOnClickListener(v -> {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(MainActivity.this, GroupExpenseActivity.class));
            AppConstants.overridePendingTransitionEnter(MainActivity.this);
        });
        binding.svPrsnlExp.setOnClickListener(v -> {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(MainActivity.this, PersonalExpenseActivity.class));
            AppConstants.overridePendingTransitionEnter(MainActivity.this);
        });
        binding.svHistory.setOnClickListener(v -> {
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(MainActivity.this, PdfHistoryActivity.class);
            intent.putExtra("NAME", "PDF_FILE");
            startActivity(intent);
            AppConstants.overridePendingTransitionEnter(MainActivity.this);
        });
        binding.relSetting.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            AppConstants.overridePendingTransitionEnter(MainActivity.this);
        });
    }

    @Override
    public void onBackPressed() {
        // Only a stored "Splash_Exit_Ads" of "1" (any case) opens the rate-and-exit screen, which
        // leaves this activity on the stack; any other value, including the empty default,
        // finishes this activity and those below it in the task.
        if (myPref.getPref("Splash_Exit_Ads", "").equalsIgnoreCase("1")) {
            EUGeneralHelper.is_show_open_ad = true;
            Intent intent = new Intent(MainActivity.this, RateExitActivity.class);
            startActivity(intent);
        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // The format is read on every resume, so a preference changed while this screen was
            // hidden applies to the next load.
            value = myPref.getPref("MainActivity", "");
            // Banners paused in onPause are resumed here before AdMobConsent may replace them with
            // a fresh load.
            if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ads are tried only when REMOVE_ADS is false and the device is online; in both other cases
     * both ad containers are hidden.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(MainActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Only devices flagged GOOGLE_PLAY_STORE_USER_ONLY load ads. A "5" in Check_R0_N1_RN2_NR3
     * skips loading and, unlike the other paths, leaves the containers as they were.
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

    /**
     * "n" in any case requests a native ad and "r" a rectangle banner; any other value, including
     * the empty default, requests nothing and changes no views.
     */
    private void LoadAd() {
        try {
            if (value.equalsIgnoreCase("n"))
                LoadAdMobNativeAd();
            else if (value.equalsIgnoreCase("r"))
                Load_Rectangle_Banner_Ad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks both containers up again on each call and sets both to GONE, so no empty ad space is
     * shown.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * Shows the rectangle container, hides the native one, and replaces the banner of the chosen
     * network with a new medium rectangle whose unit id is read from preferences.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            //first check which decide to load admob or google ad manager ad
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                // "decide" defaults to "0", so with no stored value this Ad Manager branch is
                // used; a new request is built on every call.
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // Remove all views; the banner they hold is destroyed first
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                // A new view is made on each call because the previous one was just destroyed.
                adx_adView_rectangle_banner = new AdManagerAdView(MainActivity.this);

                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);

                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));

                // loadAd completes asynchronously, so the view can be attached to the container
                // right after the request is started.
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                // The width fills the container and the height wraps the rectangle.
                RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, adViewLayout);

            } else {

                // Mirrors the Ad Manager branch, but uses the AdMob banner field and the
                // "ADMOB_rectangle_banner" unit id.
                rectangle_banner_adRequest = new AdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // Remove all views; the banner they hold is destroyed first
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(MainActivity.this);

                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);

                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));

                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

                RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, adViewLayout);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one AdLoader for the network picked by "decide" and starts a native request. The
     * containers switch only in the loaded callback, so while the request is pending, or after it
     * fails, the views keep their earlier visibility.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(MainActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(MainActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        // When an ad arrives, shows the native container, hides the rectangle one, fills a freshly
        // inflated template with the ad, and makes that template the frame's only child.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated without a parent; the addView call below attaches it.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                // Cleared first so that loads on later resumes replace the template instead of
                // stacking copies.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // A failure is only logged; no other format is tried and the containers are not hidden.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The same "decide" check picks the request type, so an AdManagerAdRequest goes with the
        // Ad Manager unit id and a plain AdRequest with the AdMob one.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds the native ad assets to the inflated template. The ad it replaces is destroyed, and
     * this one is kept in a field so onDestroy can destroy it.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;
        View ad_app_icon, ad_headline, ad_body, ad_advertiser, ad_call_to_action;

        ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body, advertiser and media views are disabled; the call-to-action button
        // is the only asset view left enabled.
        ad_app_icon.setEnabled(false);

        ad_headline = adView.findViewById(R.id.ad_headline);
        ad_headline.setEnabled(false);

        ad_body = adView.findViewById(R.id.ad_body);
        ad_body.setEnabled(false);

        ad_advertiser = adView.findViewById(R.id.tertiary);
        ad_advertiser.setEnabled(false);

        ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);

        // Registering the asset views with NativeAdView lets the SDK tie clicks and impressions to
        // them; the advertiser view may be registered again as the store view below.
        adView.setIconView(ad_app_icon);
        adView.setHeadlineView(ad_headline);
        adView.setBodyView(ad_body);
        adView.setCallToActionView(ad_call_to_action);
        adView.setAdvertiserView(ad_advertiser);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) ad_headline).setText(nativeAd.getHeadline());
        ((TextView) ad_body).setText(nativeAd.getBody());

        ((Button) ad_call_to_action).setText(nativeAd.getCallToAction());
        ((TextView) ad_advertiser).setText(nativeAd.getAdvertiser());

        // An ad without an icon hides the icon view instead of showing an empty image.
        if (nativeAd.getIcon() == null) {
            ad_app_icon.setVisibility(View.GONE);
        } else {
            ((ImageView) ad_app_icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            ad_app_icon.setVisibility(View.VISIBLE);
        }

        // The tertiary text shows the store when the ad has a store but no advertiser, and the
        // advertiser when there is one. Otherwise it is set to the empty string, overwriting the
        // advertiser text set above. For example, a non-empty store with a null advertiser
        // registers ad_advertiser as the store view and shows the store.
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(ad_advertiser);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(ad_advertiser);
            store = nativeAd.getAdvertiser();
        }

        ((TextView) ad_advertiser).setText(store);

        // Visibility follows the text actually set, so a null or empty body hides the body view.
        if (((TextView) ad_body).getText().toString().isEmpty()) {
            ad_body.setVisibility(View.GONE);
        } else {
            ad_body.setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store with a null or empty advertiser; TextUtils.isEmpty counts
     * null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last bound native ad and both banner views, whichever network made them;
        // fields that are still null are skipped.
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
        if(adView_rectangle_banner!=null)
            adView_rectangle_banner.destroy();
        if(adx_adView_rectangle_banner!=null)
            adx_adView_rectangle_banner.destroy();
    }

    /**
     * The banners pause while the screen is hidden and resume in onResume. The native ad stays
     * until a new one replaces it or onDestroy destroys it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(adView_rectangle_banner!=null)
            adView_rectangle_banner.pause();
        if(adx_adView_rectangle_banner!=null)
            adx_adView_rectangle_banner.pause();
    }

    /**
     * Requests are rebuilt on every load and kept only in these fields.
     */
    AdRequest admob_native_ad_request;
    AdRequest rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    /**
     * The ad currently bound to the template; PopulateAdMobNativeAdView destroys it before
     * replacing it.
     */
    NativeAd ad_mob_native_ad;
}
