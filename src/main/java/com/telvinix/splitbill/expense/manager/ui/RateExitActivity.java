/*
 * Shows a screen with a rate button, an exit button and an optional back icon, and fills an ad
 * slot on it from stored preferences. Each onResume re-reads this screen's stored choice and runs
 * AdMobConsent, then AdsProcess, then LoadAd. That path either hides both ad containers or loads a
 * native ad or a medium-rectangle banner, and may also load an interstitial that is held for
 * later. The stored "decide" value picks Ad Manager requests with ADX unit ids when it is "0", and
 * AdMob requests with AdMob unit ids otherwise; every load and show method repeats this check. A
 * back press goes through onBackPressed, which may show the held interstitial before BackScreen
 * finishes the activity, while the exit button closes the task.
 */
package com.telvinix.splitbill.expense.manager.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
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
 * Handles its own button clicks; onClick tells the rate and exit buttons apart by view id.
 */
public class RateExitActivity extends BaseActivity implements View.OnClickListener{

    Button btn_rate_now,btn_exit;
    AppCompatImageView iv_back;
    MyPref myPref;

    RelativeLayout rel_native_ad;
    RelativeLayout rel_ad_layout_rectangle_banner;
    /**
     * Holds the native ad currently on screen so it can be destroyed when a newer one replaces it
     * or when the activity is destroyed.
     */
    NativeAd ad_mob_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    /**
     * A loaded interstitial waits here until back is pressed. The field becomes null again on load
     * failure or once the ad is shown, and only the field that matches the current decide value is
     * ever read.
     */
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    // For ADX
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    /**
     * Stored ad kind for this screen, re-read on each resume: "n" loads a native ad, "r" loads a
     * rectangle banner, and any other value, including the empty default, loads neither.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_exit);

        myPref = new MyPref(this);
        EUGeneralClass.BottomNavigationColor(this);

        // Set true on entry. It is set false before exiting or showing an interstitial, and set
        // true again by BackScreen or after the rate link opens.
        EUGeneralHelper.is_show_open_ad = true;

        btn_rate_now = findViewById(R.id.btn_rate_now);
        btn_rate_now.setOnClickListener(this);

        btn_exit = findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // The back icon appears only when the stored SPLASH_BANNER value is "1", ignoring case.
        // The same value decides in LoadAd whether an interstitial is requested.
        if (myPref.getPref("SPLASH_BANNER","").equalsIgnoreCase("1")){
            iv_back.setVisibility(View.VISIBLE);
        }else {
            iv_back.setVisibility(View.GONE);
        }

        // This replaces the listener set a few lines above, so a tap on the icon goes to
        // onBackPressed and its interstitial path, not to onClick.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so a changed preference is picked up each time the
        // screen comes back. LoadAd reads this field, so it must be set before AdMobConsent runs.
        value =  myPref.getPref("RateExitActivity", "");
        // Resumes any banner paused in onPause before the ad decision below possibly replaces it.
        if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
        if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
        // The full ad decision runs again on every resume, so returning to the screen can swap the
        // banner or native ad shown before.
        AdMobConsent();
    }

    /**
     * Hides both ad containers when the stored REMOVE_ADS flag is set or EUGeneralClass reports no
     * connection, and otherwise hands over to AdsProcess.
     */
    private void AdMobConsent() {
        boolean REMOVE_ADS = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (!REMOVE_ADS){
            if (EUGeneralClass.isOnline(RateExitActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // When GOOGLE_PLAY_STORE_USER_ONLY is false, both containers are hidden. When it is true
        // but the stored Check_R0_N1_RN2_NR3 value equals "5", nothing loads and the containers
        // keep whatever visibility they already have.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            String Check_R0_N1_RN2_NR3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!Check_R0_N1_RN2_NR3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        // The interstitial and the in-page ad are requested independently. For example,
        // SPLASH_BANNER "1" with value "n" requests both an interstitial and a native ad. An
        // exception thrown synchronously by either call is only printed.
        try {
            String SPLASH_BANNER = myPref.getPref("SPLASH_BANNER", "");
            if (SPLASH_BANNER.equalsIgnoreCase("1")) {
                LoadAdMobInterstitialAd();
            }
            if (value.equalsIgnoreCase("n")){
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")){
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void HideViews() {
        // Containers are looked up again here because the fields stay unset until some ad method
        // has assigned them.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    // -----------------------------------------Load Rectangle Banner Ad Start-----------------------------------------

    private void Load_Rectangle_Banner_Ad() {
        try {
            // A missing "decide" value defaults to "0", so the Ad Manager request with the ADX
            // unit id is the default branch.
            String AD_STATUS = myPref.getPref("decide", "0");
            if (AD_STATUS.equalsIgnoreCase("0")){
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // The previous banner of this kind is destroyed and the container emptied before a
                // new view is built. Repeated resumes therefore leave a single banner in the slot
                // instead of stacking them.
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(RateExitActivity.this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // The unit id comes from preferences, with an empty string when none is stored.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner",""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                // Full width, with the height wrapping the 300 by 250 medium rectangle.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, layoutParams);
            }else {
                // Same steps as above, but with an AdMob AdView, a plain AdRequest and the
                // ADMOB_rectangle_banner unit id.
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(RateExitActivity.this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner",""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -----------------------------------------Load Rectangle Banner Ad End-----------------------------------------

    // -----------------------------------------Load Native Ad Start-----------------------------------------

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // The unit id and the request type must match. The ADX id is paired below with an
        // AdManagerAdRequest and the AdMob id with an AdRequest, both chosen by this same
        // AD_STATUS value.
        String AD_STATUS = myPref.getPref("decide", "0");
        if (AD_STATUS.equalsIgnoreCase("0")){
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native","") );
        }else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native","") );
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The native container is shown, and the banner container hidden, only once an ad
                // arrives. A failed load therefore leaves the layout as it was.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated without a parent because it is attached only after being populated. The
                // frame is emptied first so it holds one ad at a time.
                @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_ad_medium_new_template, null);

                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // Video creatives in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed native load is only logged, with no retry and no change to the
                // containers.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        if (AD_STATUS.equalsIgnoreCase("0")){
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        }else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * The ad it replaces is destroyed, and this one is kept in a field so that onDestroy can
     * release it. Clickable asset views other than the call-to-action button are disabled, so only
     * that button reacts to taps.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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
        String advertiser = nativeAd.getAdvertiser();
        ((TextView) advertiserView).setText(advertiser);

        // With no icon, the icon view is hidden rather than left as an empty image.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        }else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // The advertiser text view does double duty. If the ad has a store but no advertiser, the
        // view is registered as the store view and shows the store name. If it has an advertiser,
        // it shows that instead. With neither, it is cleared. For example, store "S" with an empty
        // advertiser displays "S".
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.setAdvertiserView(advertiserView);
            store = nativeAd.getAdvertiser();
        }
        ((TextView) advertiserView).setText(store);

        // Checks the text actually set above, so a null body, which setText turns into empty text,
        // is hidden as well.
        if (((TextView) bodyView).getText().toString().isEmpty()){
            bodyView.setVisibility(View.GONE);
        }else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // Registered last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    // -----------------------------------------Load Native Ad End-----------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever ads are held; each null check covers the case where that kind never
        // loaded.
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
        super.onPause();
        // Pauses the banners while the screen is not in front; onResume resumes them.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The rate button opens a confirmation dialog instead of going straight to the store.
        if (id == R.id.btn_rate_now) {
            try {
                ConformRateDialog(this);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_exit) {
            // The flag is cleared before finishAffinity closes this activity and the ones below it
            // in the task, so the app is left instead of returning to an earlier screen.
            EUGeneralHelper.is_show_open_ad = false;
            finishAffinity();
        }
    }

    /**
     * Builds a new untitled dialog on each call. Yes opens the store link; no only dismisses the
     * dialog.
     */
    public void ConformRateDialog(final Activity mContext) {
        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btn_yes =  conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no =  conform_dialog.findViewById(R.id.dialog_conform_btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The link is the shared rate_url prefix followed by this package's name. If
                    // no app can handle the intent, the exception is printed and the dialog still
                    // closes.
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + mContext.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(myAppLinkToMarket);
                    // Reached only when startActivity returns without throwing.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

    // Interstitial AD
    private void LoadAdMobInterstitialAd() {
        try {
            String Ad_Status = myPref.getPref("decide", "0");
            if (Ad_Status.equalsIgnoreCase("0")){
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Loading is asynchronous and the field is filled later in the callback. A back
                // press before then finds null and leaves without an ad.
                AdManagerInterstitialAd.load(RateExitActivity.this,myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admanager_interstitial = null;
                            }
                        });
            }else{
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                // AdMob counterpart, using the ADMOB_interstitial unit id with a plain AdRequest.
                InterstitialAd.load(RateExitActivity.this,myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest,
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
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void ShowAdMobInterstitialAd() {
        String AD_STATUS = myPref.getPref("decide", "0");
        // Displays the ad only when one of the current kind is held and the whole process is at
        // least STARTED, meaning it is in the foreground. Otherwise it leaves at once through
        // BackScreen.
        if (AD_STATUS.equalsIgnoreCase("0")){
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                    DisplayInterstitialAd();
                }else{
                    BackScreen();
                }
            }else {
                BackScreen();
            }
        }else{
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                    DisplayInterstitialAd();
                }else{
                    BackScreen();
                }
            }else {
                BackScreen();
            }
        }
    }
    private void DisplayInterstitialAd() {
        String AD_STATUS = myPref.getPref("decide", "0");
        if (AD_STATUS.equalsIgnoreCase("0")){
            // Leaving is deferred to the callbacks: BackScreen runs only when the ad is dismissed
            // or fails to show, so the activity stays open while the ad is up.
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
            admanager_interstitial.show(RateExitActivity.this);
            // Cleared right after show is called; BackScreen sets it true again once the ad
            // closes.
            EUGeneralHelper.is_show_open_ad = false;
        }else{
            // Same sequence for the AdMob interstitial and its field.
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
            admob_interstitial.show(RateExitActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    // -----------------------------------------Back pressed method Start-----------------------------------------

    @Override
    public void onBackPressed() {
        // Tries the interstitial only when GOOGLE_PLAY_STORE_USER_ONLY is set and REMOVE_ADS is
        // not; every other case finishes at once. The superclass method is not called, so leaving
        // always happens through finish in BackScreen.
        boolean GOOGLE_PLAY_STORE_USER_ONLY = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        if (GOOGLE_PLAY_STORE_USER_ONLY){
            boolean REMOVE_ADS = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
            if (!REMOVE_ADS){
                ShowAdMobInterstitialAd();
            }else {
                BackScreen();
            }
        }else {
            BackScreen();
        }
    }

    private void BackScreen() {
        // The flag is set true before finish, then the shared enter-transition helper runs for
        // this activity.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionEnter(RateExitActivity.this);
    }

}
