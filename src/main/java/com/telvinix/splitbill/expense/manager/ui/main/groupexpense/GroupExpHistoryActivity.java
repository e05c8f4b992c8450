/*
 * Lists saved group expense bills from SaveExpBillViewModel's LiveData, swaps in an empty-state
 * animation when there are none, and deletes one bill or all bills after a confirm dialog. On each
 * resume, preference flags decide whether ads load. When they do, a second observer on the same
 * bill list shows a banner while bills exist and a native or rectangle ad once the list is empty.
 * The "decide" preference picks Ad Manager or AdMob in every ad loader. Back presses may first
 * show a preloaded interstitial, and every back path here ends in BackScreen, which resets two
 * static flags in EUGeneralHelper and finishes.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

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
import com.telvinix.splitbill.expense.manager.adapter.SaveExpBillAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.SaveExpBillViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityGroupExpHistoryBinding;
import com.telvinix.splitbill.expense.manager.databinding.ExpenseDeleteDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;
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

public class GroupExpHistoryActivity extends BaseActivity implements OnItemClickListener{

    /**
     * View binding inflated once in onCreate; getBillList toggles the list, the empty animation
     * and the delete-all icon through it.
     */
    ActivityGroupExpHistoryBinding binding;
    SaveExpBillViewModel saveExpBillViewModel;
    /**
     * Replaced with a new adapter each time the LiveData emits a non-empty list.
     */
    SaveExpBillAdapter adapter;
    MyPref myPref;
    /**
     * Read from the "GroupExpHistoryActivity" preference on every resume. "n" picks the native ad
     * and "r" the rectangle banner for an empty list; any other value shows no ad in that case.
     */
    String value;

    /**
     * The three ad slots. Loaders look each one up again by id before use and make one visible
     * while hiding the other two.
     */
    RelativeLayout rel_ad_layout,rel_ad_layout_rectangle_banner,rel_native_ad;
    /**
     * Held so LoadAd can remove the observer added on the previous resume before adding a new one.
     */
    Observer<List<SaveExpBillModel>> adListObserver;

    AdRequest banner_adRequest,rectangle_banner_adRequest,admob_native_ad_request,admob_interstitial_adRequest;
    AdManagerAdRequest adx_rectangle_banner_adRequest,admanager_banner_request,admanager_native_ad_request,admanager_interstitial_adRequest;

    /**
     * Kept in fields so onPause, onResume and onDestroy can pause, resume or destroy the current
     * rectangle banner.
     */
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;

    /**
     * The native ad now shown, destroyed when a newer one loads or in onDestroy.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Set by the load callbacks, cleared on load failure or once shown; a null value makes back
     * presses leave without an ad.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGroupExpHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(this);
        // Set true on entry; only DisplayInterstitialAd clears it, and BackScreen sets it again.
        EUGeneralHelper.is_show_open_ad = true;

        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        saveExpBillViewModel = new ViewModelProvider(this).get(SaveExpBillViewModel.class);

        binding.rvExpHistory.setLayoutManager(new LinearLayoutManager(this));

        toolBar();
        // Starts observing the bills here, before onResume attaches the ad observer to the same
        // LiveData.
        getBillList();
    }

    private void getBillList() {
        // The activity is the lifecycle owner, so updates arrive only while it is started and stop
        // after it is destroyed.
        saveExpBillViewModel.getAllExpBill().observe(this, list -> {
            if (!list.isEmpty()){
                binding.animationView.setVisibility(View.GONE);
                // The delete-all icon is visible only with at least one bill, so deleteAllData
                // cannot be opened on an empty list.
                binding.myToolbar.ivDeleteAll.setVisibility(View.VISIBLE);
                binding.rvExpHistory.setVisibility(View.VISIBLE);
                // Deletions reach the screen through this observer, which rebuilds the adapter
                // from the new list, not through adapter notifications.
                adapter = new SaveExpBillAdapter(this,list,this);
                binding.rvExpHistory.setAdapter(adapter);
            }else {
                binding.animationView.setVisibility(View.VISIBLE);
                binding.rvExpHistory.setVisibility(View.GONE);
                binding.myToolbar.ivDeleteAll.setVisibility(View.GONE);
            }
        });
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Expense Bill History");
        // The toolbar back arrow goes through onBackPressed, so it gets the same interstitial
        // gating as the system back button.
        binding.myToolbar.back.setOnClickListener(view->{
            onBackPressed();
        });
        binding.myToolbar.ivDeleteAll.setOnClickListener(view->{
            deleteAllData();
        });
    }

    /**
     * Row taps do nothing; the adapter only acts through onDeleteClick.
     */
    @Override
    public void onItemClick(int pos, View v) {

    }

    /**
     * Builds a confirm dialog. The back button can cancel it, but a touch outside cannot.
     */
    private void deleteAllData() {
        ExpenseDeleteDialogBinding binding1 = ExpenseDeleteDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(binding1.getRoot());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);

        binding1.tvTitle.setText("Group Expense Bill");
        binding1.tvMsg.setText("Are You Sure You Want To Delete All Bill Data??");
        binding1.rlCancel.setOnClickListener(view->{
            alertDialog.dismiss();
        });
        binding1.rlDone.setOnClickListener(view->{
            alertDialog.dismiss();
            // After the rows are deleted, both observers see an empty list: getBillList shows the
            // empty animation and the ad observer may switch to the empty-state ad.
            saveExpBillViewModel.deleteAllBill();
        });
        alertDialog.show();
    }

    @Override
    public void onDeleteClick(int data_id) {

        ExpenseDeleteDialogBinding binding1 = ExpenseDeleteDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(binding1.getRoot());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);

        binding1.tvTitle.setText("Group Expense Bill");
        binding1.tvMsg.setText("Are You Sure You Want To Delete These Bill Data??");
        binding1.rlCancel.setOnClickListener(view->{
            alertDialog.dismiss();
        });
        binding1.rlDone.setOnClickListener(view->{
            alertDialog.dismiss();
            saveExpBillViewModel.deleteExpense(data_id);
        });
        alertDialog.show();

    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Read before AdMobConsent so the ad observer, which reads the field when it fires,
            // sees this resume's value.
            value = myPref.getPref("GroupExpHistoryActivity","");
            // Resumes the rectangle banners that onPause paused; the adaptive banner and native ad
            // are not paused or resumed here.
            if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Decides on every resume: REMOVE_ADS true hides all slots, being offline hides them,
     * otherwise AdsProcess applies further checks.
     */
    private void AdMobConsent() {
        boolean isRemoveAds = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (isRemoveAds){
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(this)){
                AdsProcess();
            }else
                HideViews();
        }
    }

    /**
     * Only when GOOGLE_PLAY_STORE_USER_ONLY is true can ads load; otherwise all slots are hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false))
        {
            String Checkr0n1rn2nr3 = myPref.getPref("Check_R0_N1_RN2_NR3","");
            // A stored value of "5" skips LoadAd without calling HideViews, so slots keep whatever
            // visibility they already had.
            if (!Checkr0n1rn2nr3.equalsIgnoreCase("5")){
                LoadAd();
            }
        }else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial is preloaded only while Show_Inter_Back is true; BackScreen clears
            // that flag.
            if (EUGeneralHelper.Show_Inter_Back)
                LoadAdMobInterstitialAd();

            // A second observer on the same bill data. Each change in the list re-runs the ad
            // choice, so deleting the last bill swaps the banner for the empty-state ad. Because
            // onResume calls this path each time, each resume replaces the observer of the
            // previous one.
            if (adListObserver != null) saveExpBillViewModel.getAllExpBill().removeObserver(adListObserver);
            adListObserver = list -> {
                // With bills present, a stored "4" under the same key suppresses the banner; any
                // other value loads it.
                if (!list.isEmpty()){
                    String Checkr0n1rn2nr3 = myPref.getPref("Check_R0_N1_RN2_NR3","");
                    if (!Checkr0n1rn2nr3.equalsIgnoreCase("4")){
                        LoadAdMobBannerAd();
                    }
                }else {
                    // With an empty list, value decides: "n" loads a native ad, "r" a rectangle
                    // banner, anything else loads nothing.
                    if (value.equalsIgnoreCase("n")){
                        LoadAdMobNativeAd();
                    }else if (value.equalsIgnoreCase("r")){
                        Load_Rectangle_Banner_Ad();
                    }
                }
            };
            saveExpBillViewModel.getAllExpBill().observe(this, adListObserver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the adaptive banner slot and hides the other two. A "decide" value of "0", also the
     * default when unset, uses Ad Manager with the ADX_banner unit; any other value uses AdMob
     * with ADMOB_banner.
     */
    private void LoadAdMobBannerAd()
    {
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            // Destroys the banner from an earlier load before clearing the slot, because the
            // observer can reload the banner on each list change.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdManagerAdView adView = new AdManagerAdView(this);
            // The width comes from getAdSize; the height is chosen by the SDK for the current
            // orientation.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner",""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        }else {
            // The AdMob branch repeats the Ad Manager steps with an AdView and the ADMOB_banner
            // unit.
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        }
    }

    /**
     * Turns the window width in pixels into density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // On API 30 and later the current window bounds are used, which in split screen is the
        // window width rather than the full display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            adWidthPixels = windowMetrics.getBounds().width();
        }

        // The cast truncates, so a width of 411.4 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Hides all three slots but does not destroy any loaded ad views.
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
     * Fills the rectangle slot with a fixed 300x250 medium-rectangle ad and hides the banner and
     * native slots. "decide" picks the Ad Manager or AdMob view and unit id. Exceptions are caught
     * and printed.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                // Destroys the previous rectangle view of the same kind before replacing it,
                // because each list change can call this again.
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner",""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            }else {
                // The AdMob branch uses its own field, adView_rectangle_banner, so each branch
                // destroys only its own earlier view.
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner",""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads a native ad for the empty-list state, with a unit id chosen by "decide". The slots are
     * only switched when an ad arrives, so a failed load leaves them as they were and only logs an
     * error.
     */
    private void LoadAdMobNativeAd()
    {
        AdLoader.Builder builder;
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native",""));
        }else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native",""));
        }

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Runs when the ad arrives, not when the request is made, so the native
                        // slot becomes visible only once there is content for it.
                        rel_native_ad  = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);
                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                        rel_ad_layout = findViewById(R.id.ad_layout_banner);
                        rel_ad_layout.setVisibility(View.GONE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Clears any earlier native view from the frame so only one template is
                        // shown.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                });
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // Re-reads "decide" so the request type matches the unit id chosen for the builder above.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        }else {
            admob_native_ad_request = new AdRequest.Builder()
                    .build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds the loaded native ad's assets to the template views. The ad is kept in a field so
     * onDestroy, or the next loaded ad, can destroy it.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;
        // Looks up each asset view in the inflated template; the casts below assume the template
        // uses these view types.
        View nativeAdIcon = adView.findViewById(R.id.ad_app_icon);
        nativeAdIcon.setEnabled(false);
        View nativeAdHeadline = adView.findViewById(R.id.ad_headline);
        nativeAdHeadline.setEnabled(false);
        View nativeAdBody = adView.findViewById(R.id.ad_body);
        nativeAdBody.setEnabled(false);
        View nativeAdAppStore = adView.findViewById(R.id.tertiary);
        nativeAdAppStore.setEnabled(false);
        View nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(nativeAdIcon);
        adView.setHeadlineView(nativeAdHeadline);
        adView.setBodyView(nativeAdBody);
        adView.setCallToActionView(nativeAdCallToAction);
        adView.setAdvertiserView(nativeAdAppStore);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) nativeAdHeadline).setText(nativeAd.getHeadline());
        ((TextView) nativeAdBody).setText(nativeAd.getBody());

        Button adCallToActionButton = ((Button) nativeAdCallToAction);
        adCallToActionButton.setText(nativeAd.getCallToAction());

        TextView secondaryTextView = ((TextView) nativeAdAppStore);
        // This advertiser text is replaced further down by secondaryText, which is the store or
        // the advertiser or empty.
        secondaryTextView.setText(nativeAd.getAdvertiser());
        NativeAd.Image icon = nativeAd.getIcon();
        // An ad without an icon hides the icon view instead of leaving an empty image.
        if (icon == null) {
            nativeAdIcon.setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdIcon).setImageDrawable(icon.getDrawable());
            nativeAdIcon.setVisibility(View.VISIBLE);
        }
        String secondaryText = "";
        // The secondary line shows the store only when there is a store and no advertiser. With
        // both present, the advertiser wins; with neither, the line is empty.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(nativeAdAppStore);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(nativeAdAppStore);
            secondaryText = nativeAd.getAdvertiser();
        }
        secondaryTextView.setText(secondaryText);
        TextView descriptionTextView = ((TextView) nativeAdBody);
        // The body view is hidden when its text is empty, for example when the ad has no body.
        if (descriptionTextView.getText().toString().isEmpty())
            nativeAdBody.setVisibility(View.GONE);
        else
            nativeAdBody.setVisibility(View.VISIBLE);
        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // finished layout.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is empty. For example, store
     * "Google Play" with advertiser "" gives true, and both non-empty gives false.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Releases every ad this screen may hold: the native ad, both rectangle banners, and the
     * adaptive banner held as the first child of the banner slot.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
        if (adView_rectangle_banner != null)
            adView_rectangle_banner.destroy();
        if (adx_adView_rectangle_banner != null)
            adx_adView_rectangle_banner.destroy();
        // rel_ad_layout stays null when no ad path ran, so it is checked before its child is read.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView)
            ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The rectangle banners pause on every pause and resume in onResume. The native ad stays
        // until a new one replaces it or onDestroy destroys it.
        if (adView_rectangle_banner != null)
            adView_rectangle_banner.pause();
        if (adx_adView_rectangle_banner != null)
            adx_adView_rectangle_banner.pause();
    }

    /*....................Interstitial Ad.....................*/

    private void LoadAdMobInterstitialAd() {
        // Loading is asynchronous and the field is set only in the callback, so a back press
        // before the load finishes leaves without an ad. Load errors set the field to null;
        // exceptions here are printed.
        try {
            if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Ad Manager branch, used when "decide" is "0" or unset, with the ADX_interstitial
                // unit.
                AdManagerInterstitialAd.load(this,myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest,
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
            }else {
                // AdMob branch for any other "decide" value, with the ADMOB_interstitial unit.
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this,myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest,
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
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only if the branch's ad has loaded and the whole app process is at
     * least STARTED, that is, in the foreground. Otherwise it leaves at once through BackScreen.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (admanager_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else
                    BackScreen();
            } else
                BackScreen();
        }else {
            if (admob_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else
                    BackScreen();
            } else
                BackScreen();
        }
    }

    /**
     * Attaches a callback so the screen closes after the ad is dismissed or fails to show. Setting
     * is_show_open_ad false while the ad is up is undone when BackScreen runs.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        // The screen is left only after the ad is dismissed or fails to show.
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field once shown means a second back press cannot show the
                        // same ad again.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        // As in the Ad Manager branch, the screen closes only after the ad is
                        // dismissed or fails to show.
                        BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                        BackScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared on show for the same reason as in the Ad Manager branch.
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
        // An interstitial is tried only when Show_Inter_Back is true, the user is flagged as a
        // store user and REMOVE_ADS is false. Any other combination goes straight to BackScreen.
        if (EUGeneralHelper.Show_Inter_Back){
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                boolean isRemoveAds = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
                if (!isRemoveAds) {
                    ShowAdMobInterstitialAd();
                } else
                    BackScreen();
            }else
                BackScreen();
        }else
            BackScreen();
    }

    /**
     * The single exit point for back navigation here. It restores is_show_open_ad to true and
     * clears Show_Inter_Back, which stays false until other code sets it again.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        // The exit transition is applied right after finish so it animates this screen's close.
        AppConstants.overridePendingTransitionExit(GroupExpHistoryActivity.this);
    }
}
