/*
 * Shows the saved expense groups and lets the user add a group through a dialog, delete one after
 * a confirmation dialog, or open a group's member screen by tapping it. The list comes from
 * LiveData observed in onCreate, so inserts and deletes made through the view model redraw the
 * list without a manual refresh. On each resume, stored flags, connectivity and preference strings
 * decide whether a banner and an interstitial are loaded, and the "decide" preference picks Ad
 * Manager or AdMob. Back navigation may show the loaded interstitial first, and every exit path
 * ends in BackScreen, which toggles the shared Show_Inter_Back flag.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.GroupExpenseAdapter;
import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.viewmodel.GroupExpenseViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityAddGroupExpBinding;
import com.telvinix.splitbill.expense.manager.databinding.CustomDeleteDialogBinding;
import com.telvinix.splitbill.expense.manager.databinding.CustomDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Registers itself with GroupExpenseAdapter as the OnItemClickListener, so row taps and delete
 * taps from the list arrive in onItemClick and onDeleteClick below.
 */
public class AddGroupExpActivity extends BaseActivity implements OnItemClickListener{

    ActivityAddGroupExpBinding binding;
    GroupExpenseViewModel groupExpenseViewModel;
    GroupExpenseAdapter adapter;
    /**
     * Holds the last value passed to onItemClick, which is forwarded as the GroupId extra.
     */
    int position;
    /**
     * Looked up again on each banner load or hide; onDestroy reads it to release the attached ad
     * view, and it stays null if neither has run.
     */
    RelativeLayout rel_ad_layout;
    MyPref myPref;
    com.google.android.gms.ads.AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdRequest admob_interstitial_adRequest;
    /**
     * Each interstitial field is null until its load callback succeeds, and goes back to null on a
     * failed load or once the ad has been shown, so a non-null value means an ad is ready to show.
     */
    AdManagerInterstitialAd admanager_interstitial;
    com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddGroupExpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shared flag that DisplayInterstitialAd sets to false while an interstitial is on screen
        // and BackScreen sets back to true.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);
        groupExpenseViewModel = new ViewModelProvider(this).get(GroupExpenseViewModel.class);
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        toolBar();
        getGroupList();

        binding.btnCreateGroup.setOnClickListener(view -> createGroup());
    }

    /**
     * Opens a dialog that touches outside cannot dismiss but the back key can; Save creates a
     * group only for a non-empty name not already stored.
     */
    private void createGroup() {
        CustomDialogBinding dialogBinding = CustomDialogBinding.inflate(LayoutInflater.from(AddGroupExpActivity.this));
        AlertDialog dialog = new AlertDialog.Builder(AddGroupExpActivity.this, R.style.TransparentDialog).create();
        dialog.setView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialogBinding.tvTitle.setText("Add Group");

        dialogBinding.rlCancel.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.rlSave.setOnClickListener(view -> {
            if (!dialogBinding.etName.getText().toString().isEmpty()) {
                // The DAO is queried directly in the click handler, and only a result of 0 lets
                // the insert go ahead; any other value shows the duplicate message instead.
                int is_already_exist = TipNSplitDatabase.getInstance(AddGroupExpActivity.this).groupExpenseDao().isDataExist(dialogBinding.etName.getText().toString());

                if (is_already_exist == 0) {

                    // The creation time is kept as a string in day/month/year order with 24-hour
                    // time, formatted with the device locale.
                    String createdDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                    GroupExpenseModel groupExpenseModel = new GroupExpenseModel();
                    groupExpenseModel.setGroup_name(dialogBinding.etName.getText().toString());
                    groupExpenseModel.setCreated_date(createdDate);

                    // No list update is needed here; the insert reaches the LiveData observed in
                    // getGroupList, which rebuilds the adapter.
                    groupExpenseViewModel.insert(groupExpenseModel);
                }else {

                    Toast.makeText(AddGroupExpActivity.this, "This group name is already in the list please give another name of group", Toast.LENGTH_SHORT).show();
                }

                // The dialog closes after both a successful insert and the duplicate message; only
                // an empty name keeps it open.
                dialog.dismiss();
            }

            else {
                Toast.makeText(this, "Please Fill the Field", Toast.LENGTH_SHORT).show();
            }

        });

        dialog.show();
    }

    private void getGroupList() {

        // The observer is bound to this activity's lifecycle, and each emission builds a fresh
        // adapter from the full list instead of updating the old one.
        groupExpenseViewModel.getAllGroupExpense().observe(this, groupExpenseModels -> {

            if (!groupExpenseModels.isEmpty()) {

                binding.myRecyclerview.setVisibility(View.VISIBLE);
                adapter = new GroupExpenseAdapter(this, groupExpenseModels, this);
                binding.myRecyclerview.setAdapter(adapter);

            } else {

                // An empty list only hides the RecyclerView; the previous adapter stays attached
                // until a non-empty list arrives.
                binding.myRecyclerview.setVisibility(View.GONE);
            }

        });

    }

    @SuppressLint("SetTextI18n")
    private void toolBar() {

        binding.myToolbar.pageTitle.setText("Add Group Data");
        // The toolbar back arrow goes through onBackPressed, so it follows the same interstitial
        // logic as the system back key.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onItemClick(int pos, View view) {

        position = pos;
        Intent intent = new Intent(AddGroupExpActivity.this, AddMemberActivity.class);
        // The GroupId extra carries the int the adapter reported as pos, unchanged.
        intent.putExtra("GroupId", position);
        startActivity(intent);
        AppConstants.overridePendingTransitionEnter(AddGroupExpActivity.this);

    }

    @Override
    public void onDeleteClick(int data_id) {

        deleteAllData(data_id);

    }

    /**
     * Asks for confirmation first; Done closes the dialog and then deletes the group whose id the
     * adapter passed in, and the observed list then drops the row.
     */
    private void deleteAllData(int data_id) {

        CustomDeleteDialogBinding dialogBinding = CustomDeleteDialogBinding.inflate(LayoutInflater.from(AddGroupExpActivity.this));
        AlertDialog dialog = new AlertDialog.Builder(AddGroupExpActivity.this, R.style.TransparentDialog).create();
        dialog.setView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        dialogBinding.tvTitle.setText("Delete Group");
        dialogBinding.tvMsg.setText("Are You Sure You Want to Delete These Group?");

        dialogBinding.rlCancel.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.rlDone.setOnClickListener(view -> {

            dialog.dismiss();
            groupExpenseViewModel.deleteGroup(data_id);

        });

        dialog.show();

    }

    @Override
    protected void onResume() {

        try {
            // Both the superclass call and the ad setup sit inside the try, so an exception from
            // either is caught and only converted to a string.
            super.onResume();

            // Runs on every resume, so the banner is destroyed and rebuilt each time the screen
            // comes back to the front.
            AdMobConsent();

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ads load only when REMOVE_ADS is false and the device is online; in every other case the ad
     * container is hidden.
     */
    private void AdMobConsent() {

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

    /**
     * When GOOGLE_PLAY_STORE_USER_ONLY is false the container is hidden; when it is true and the
     * preference equals "5", nothing is loaded and the container's visibility is left unchanged.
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

            // The interstitial is loaded only while Show_Inter_Back is true, which is the same
            // flag onBackPressed checks before trying to show one.
            if (EUGeneralHelper.Show_Inter_Back) {

                LoadAdMobInterstitialAd();
            }

            // The banner is skipped when the same preference equals "4", independently of the
            // interstitial.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {

                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches follow the same steps: destroy any ad view at index 0, clear the container,
     * then add a full-width adaptive banner whose unit id comes from preferences, with an empty
     * default.
     */
    private void LoadAdMobBannerAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);

        } else {

            banner_adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner still attached when the activity ends, matching the destroy done
        // before each reload.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // Display metrics give the width used below API 30; from API 30 on, the current window
        // bounds replace it, which also follows a resized window.
        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();

            widthPixels = bounds.width();
        }

        // Converts pixels to dp for the adaptive size; for example, 1080 px at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Collapses the ad container so it takes no layout space.
     */
    private void HideViews() {

        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Loading is asynchronous; the result only becomes available in the callbacks, which store the
     * ad or clear the field, so a back press before onAdLoaded finds null and exits directly.
     */
    private void LoadAdMobInterstitialAd() {

        try {

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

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

                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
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
     * Shows the ad only when one is loaded and the app process is at least STARTED; otherwise it
     * leaves the screen at once through BackScreen.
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
     * Reached only from ShowAdMobInterstitialAd after its non-null check; the callback makes both
     * dismissal and a failure to show end in BackScreen, so the screen closes after the ad.
     */
    private void DisplayInterstitialAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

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
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            admanager_interstitial.show(this);
            // Set after show is called, so the shared flag stays false until BackScreen restores
            // it on dismissal or failure.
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
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Does not call the superclass; each branch ends in BackScreen, either directly or after the
     * interstitial, and BackScreen finishes the activity.
     */
    @Override
    public void onBackPressed() {

        // The interstitial is attempted only when Show_Inter_Back is true,
        // GOOGLE_PLAY_STORE_USER_ONLY is true and REMOVE_ADS is false.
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

    private void BackScreen() {

        EUGeneralHelper.is_show_open_ad = true;

        // Toggles the shared flag on every exit; for example, leaving with it true sets it to
        // false, so on that next pass LoadAd skips the interstitial and onBackPressed exits
        // directly.
        if (EUGeneralHelper.Show_Inter_Back) {

            EUGeneralHelper.Show_Inter_Back = false;

        } else {

            EUGeneralHelper.Show_Inter_Back = true;
        }

        finish();
        // The exit animation is applied right after finish, pairing with the enter transition used
        // when opening AddMemberActivity.
        AppConstants.overridePendingTransitionExit(this);
    }
}
