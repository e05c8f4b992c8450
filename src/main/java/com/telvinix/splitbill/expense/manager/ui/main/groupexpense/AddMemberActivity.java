/*
 * Shows the members of one group, chosen by the "GroupId" intent extra, and lets the user delete a
 * member, add more from contacts, or go on to splitting expenses, with banner and interstitial ads
 * around those moves. An observer on the member view model rebuilds the list and adapter each time
 * it delivers members. Every move off the screen goes through BackScreen, which reads action_name,
 * so each button sets action_name before calling it. onBackPressed may first show a loaded
 * interstitial and reach BackScreen only when that ad is dismissed or fails to show. The static
 * flags EUGeneralHelper.Show_Inter_Back and is_show_open_ad are shared with other screens and are
 * set here to decide when an interstitial may load and show.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static android.Manifest.permission.READ_CONTACTS;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.MemberAdapter;
import com.telvinix.splitbill.expense.manager.contactlist.ContactListActivity;
import com.telvinix.splitbill.expense.manager.database.viewmodel.MemberViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityAddMemberBinding;
import com.telvinix.splitbill.expense.manager.databinding.CustomDeleteDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.MemberModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.ui.main.ExpenseActivity;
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

/**
 * Implements OnItemClickListener so the member adapter, which receives this activity as its
 * listener, can report row taps and delete taps back here.
 */
public class AddMemberActivity extends BaseActivity implements OnItemClickListener {

    ActivityAddMemberBinding binding;
    MemberAdapter adapter;
    /**
     * Replaced with a new list on every observer call rather than refilled in place.
     */
    ArrayList<MemberModel> memberModelArrayList = new ArrayList<>();
    /**
     * Stays -1 when the launching intent carries no "GroupId" extra, and that value is passed on
     * unchanged to the view model and to both next screens.
     */
    int groupId;
    MemberViewModel memberViewModel;
    String strMember,strNumber;
    /**
     * Selects what BackScreen does and is compared by equals against BACK, ADD_MEMBER and SPLIT;
     * it starts as BACK, so a BackScreen reached without a button press finishes the screen.
     */
    String action_name = "BACK";
    String BACK = "BACK";
    String ADD_MEMBER = "ADD_MEMBER";
    String SPLIT = "SPLIT";

    // AdMob Settings
    RelativeLayout rel_ad_layout;
    /**
     * Only one request of each kind is built per load, chosen by the "decide" preference: "0"
     * picks the Ad Manager objects, any other value the AdMob ones.
     */
    AdRequest banner_adRequest;
    AdRequest admob_interstitial_adRequest;
    /**
     * Holds a loaded ad from its load callback until it is shown or a later load fails, when it is
     * set back to null.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_banner_request;
    AdManagerAdRequest admanager_interstitial_adRequest;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set true while this screen starts; DisplayInterstitialAd sets it false when an
        // interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(this);

        Intent i = getIntent();
        groupId = i.getIntExtra("GroupId",-1);
        // Scoped to this activity, so the same view model instance survives configuration changes
        // of this screen.
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);

        initViews();
    }

    private void initViews() {
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Without READ_CONTACTS the button only requests it and the contact list is opened from
        // onRequestPermissionsResult; with the permission, navigation goes through BackScreen as
        // ADD_MEMBER.
        binding.btnAddMore.setOnClickListener(view -> {
            boolean hasContactsPermission = hasPhoneContactsPermission(READ_CONTACTS);
            if (!hasContactsPermission) {
                String[] PERMISSIONS = {READ_CONTACTS};
                // Must match the request code checked in onRequestPermissionsResult.
                int REQUEST_PERMISSION = 1258;
                requestPermissions(PERMISSIONS, REQUEST_PERMISSION);
            } else {
                action_name = ADD_MEMBER;
                BackScreen();
            }
        });
        binding.btnSplit.setOnClickListener(view -> {
            action_name = SPLIT;
            BackScreen();
        });
        getGroupList();
        toolBar();
    }

    private void getGroupList() {
        // The observer is bound to this activity's lifecycle and runs each time the source emits,
        // so the screen follows inserts and deletes without a manual refresh.
        memberViewModel.getAllMember(groupId).observe(this, members -> {
            // A fresh list object each time, so the adapter built from the previous emission keeps
            // its own list while a new adapter is made.
            memberModelArrayList = new ArrayList<>();
            memberModelArrayList.addAll(members);
            initRecyclerView();
        });
    }

    private void initRecyclerView(){
        // An empty group hides both the list and the split button, so splitting cannot start with
        // no members; a non-empty list builds a new adapter every time instead of updating the old
        // one.
        if (!memberModelArrayList.isEmpty()){
            binding.btnSplit.setVisibility(View.VISIBLE);
            binding.myRecyclerview.setVisibility(View.VISIBLE);
            adapter = new MemberAdapter(this,memberModelArrayList,this);
            binding.myRecyclerview.setAdapter(adapter);
        } else {
            binding.myRecyclerview.setVisibility(View.GONE);
            binding.btnSplit.setVisibility(View.GONE);
        }
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Add Member");
        // Routes the toolbar arrow through onBackPressed so it gets the same interstitial and flag
        // handling as the system back key.
        binding.myToolbar.back.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1258 is the request code sent by the add-more button; on that result the contact list is
        // opened for this group.
        if (requestCode == 1258) {
            Intent intent = new Intent(this, ContactListActivity.class);
            intent.putExtra("GroupId",groupId);
            startActivity(intent);
        }
    }

    private boolean hasPhoneContactsPermission(String permission) {
        int ret = ContextCompat.checkSelfPermission(getApplicationContext(), permission);
        // If context hasn't permission, it will return false.
        return ret == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Row taps need no action on this screen; only delete taps are handled.
     */
    @Override
    public void onItemClick(int pos, View v) {

    }

    @Override
    public void onDeleteClick(int data_id) {
        // Receives the id of the member whose delete control was used; nothing is removed until
        // the dialog is confirmed.
        deleteAllData(data_id);
    }

    private void deleteAllData(int data_id) {
        CustomDeleteDialogBinding dialogBinding = CustomDeleteDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.setView(dialogBinding.getRoot());
        // Outside touches do not close the dialog, but it stays cancelable, so the back key still
        // closes it; in both cases nothing is deleted.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialogBinding.tvTitle.setText("Delete Group");
        dialogBinding.tvMsg.setText("Are You Sure You Want to Delete These Member?");
        dialogBinding.rlCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialogBinding.rlDone.setOnClickListener(view -> {
            dialog.dismiss();
            // Deletion happens only on Done; the refreshed member list comes back through the
            // observer set up in getGroupList.
            memberViewModel.deleteMember(data_id);
            memberModelArrayList.clear();
        });
        dialog.show();
    }

    //region========================================= Ads Controller =================================
    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Ads are reconsidered on every resume, so returning from the contact list or expense
            // screen replaces the banner and, when allowed, loads a fresh interstitial.
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    //----------------------------------------------------------------------------------------------
    private void AdMobConsent() {
        // A stored "REMOVE_ADS" of true, or no network, hides the ad container instead of loading
        // anything.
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

    //----------------------------------------------------------------------------------------------
    private void AdsProcess() {
        // Loading needs "GOOGLE_PLAY_STORE_USER_ONLY" set; when the stored check value equals "5"
        // nothing is loaded and the container is left as it is.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    //----------------------------------------------------------------------------------------------
    private void LoadAd() {
        try {
            // The interstitial is preloaded only while Show_Inter_Back is true, the same flag
            // onBackPressed reads before trying to show it.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // A stored check value of "4" skips the banner while still allowing the interstitial
            // above.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------------
    private void LoadAdMobBannerAd() {
        // Both branches run the same steps; "decide" equal to "0" uses an Ad Manager view with the
        // "ADX_banner" unit, any other value an AdMob view with "ADMOB_banner".
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // A banner left from an earlier resume is destroyed before its view is removed, so
            // repeated resumes keep one live banner in the container.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            final AdManagerAdView googleadsAdView = new AdManagerAdView(this);
            // Size and unit id are set before loadAd, since the view needs both to request an ad.
            googleadsAdView.setAdSize(getAdSize());
            googleadsAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            googleadsAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(googleadsAdView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            final AdView googleadsAdView = new AdView(this);
            googleadsAdView.setAdSize(getAdSize());
            googleadsAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            googleadsAdView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(googleadsAdView, params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rel_ad_layout is still null if no ad path looked it up, for example when the activity is
        // destroyed before its first resume.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private AdSize getAdSize() {
        // Screen width in dp; on API 30+ the current window width is used instead.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the current window's width replaces the display width, which
            // differs in multi-window mode; density still comes from the display metrics.
            widthPixels = this.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        float density = outMetrics.density;
        // Pixels divided by density give dp, truncated toward zero: 1080 px at density 2.625 gives
        // 411.43, so 411 dp is requested.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //----------------------------------------------------------------------------------------------
    private void HideViews() {
        // Looked up again here because HideViews can run before any load path has set the field.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    //----------------------------------------------------------------------------------------------
    // About InterstitialAds
    private void LoadAdMobInterstitialAd() {
        try {
            // Loading is asynchronous; the field keeps its previous value until a callback runs,
            // so a back press before the first load finishes finds null and leaves at once.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {

                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load leaves null, which makes ShowAdMobInterstitialAd
                                // skip the ad and navigate directly.
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""),
                        admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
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

    //----------------------------------------------------------------------------------------------
    private void ShowAdMobInterstitialAd() {
        // The ad is displayed only when one is loaded and the app process is at least started;
        // every other case calls BackScreen at once, so back never waits on an ad that is not
        // there.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner tracks the app as a whole, so this checks that some
                // activity of the app is in the foreground, not this one alone.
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

    //----------------------------------------------------------------------------------------------
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Callbacks are attached before show so that both a dismissal and a show failure
                // end in BackScreen, using the action_name chosen before the ad.
                admanager_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("TAG", "The ad was dismissed.");
                                // Navigation waits until the user closes the ad (or the ad fails
                                // to show), so the action chosen before the ad runs only then.
                                BackScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("TAG", "The ad failed to show.");
                                BackScreen();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown so the same ad object is not shown again; a
                                // later back press without a new load goes straight to BackScreen.
                                admanager_interstitial = null;
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
            }
            admanager_interstitial.show(this);
            // Cleared while the interstitial is up; the BACK branch of BackScreen sets it true
            // again.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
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
                                // Same clearing as the Ad Manager branch, for the AdMob ad object.
                                admob_interstitial = null;
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
            }
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Back always resets the action to BACK, overriding any ADD_MEMBER or SPLIT left over from
        // an earlier button press.
        action_name = BACK;
        // The interstitial path needs Show_Inter_Back set, the Play Store flag set and ads not
        // removed; if any check fails the screen is left at once.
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
        // BACK finishes this screen and flips Show_Inter_Back, true to false and false to true, so
        // the next reader of the flag sees the opposite of what this back press saw.
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            if (EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = false;
            } else {
                EUGeneralHelper.Show_Inter_Back = true;
            }
            finish();
            AppConstants.overridePendingTransitionExit(this);
        } else if (action_name.equals(ADD_MEMBER)) {
            // ADD_MEMBER and SPLIT keep this screen on the stack and set Show_Inter_Back true; on
            // return onResume runs again and preloads an interstitial for the next back press.
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(this, ContactListActivity.class);
            intent.putExtra("GroupId",groupId);
            startActivity(intent);
            AppConstants.overridePendingTransitionEnter(this);
        } else if (action_name.equals(SPLIT)) {
            EUGeneralHelper.Show_Inter_Back = true;
            // The expense screen receives the same group id, -1 included when none was passed in.
            Intent intent = new Intent(this, ExpenseActivity.class);
            intent.putExtra("GroupId",groupId);
            startActivity(intent);
            AppConstants.overridePendingTransitionEnter(this);
        }
    }
    //endregion
}
