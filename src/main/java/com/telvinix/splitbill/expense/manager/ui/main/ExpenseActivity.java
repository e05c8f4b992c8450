/*
 * Lets the user add expenses to one group, whose id arrives as the "GroupId" intent extra, lists
 * that group's expenses, deletes one after confirmation, and runs banner and interstitial ads
 * around this. onCreate reads the group id and builds the view model, then initViews wires the add
 * button, the category picker and a LiveData observer that rebuilds the list on every emission.
 * The picker returns through startActivityForResult and onActivityResult. Each onResume walks a
 * chain of gates (AdMobConsent, AdsProcess, LoadAd) before loading ads, and the "decide" pref
 * picks the Ad Manager or AdMob path at every step. Back navigation passes through onBackPressed,
 * ShowAdMobInterstitialAd, DisplayInterstitialAd and BackScreen, which share the static flags
 * Show_Inter_Back and is_show_open_ad in EUGeneralHelper.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.ExpenseListAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.ExpenseViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityExpenseBinding;
import com.telvinix.splitbill.expense.manager.databinding.ExpenseDeleteDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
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

/**
 * Passes itself to ExpenseListAdapter as the OnItemClickListener, so the adapter's delete taps
 * arrive in onDeleteClick.
 */
public class ExpenseActivity extends BaseActivity implements OnItemClickListener {

    ActivityExpenseBinding binding;

    /**
     * Snapshots of the form, re-read on each Next click; strExpName holds the category label's
     * text, not a typed name.
     */
    String strExpName,strExpAmt,strExpDesc;

    ExpenseViewModel expenseViewModel;

    ExpenseListAdapter adapter;

    /**
     * Is -1 when the "GroupId" extra is absent, and that value is then used unchanged for both
     * insert and query.
     */
    int groupId;

    MyPref myPref;

    //Banner Ads
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;

    // Interstitial Ads
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * These stay null until a load callback fires, and go back to null on load failure or once the
     * ad has been shown.
     */
    AdManagerAdRequest admanager_interstitial_adRequest;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    /**
     * Replaced with a fresh list on every LiveData emission rather than mutated in place.
     */
    ArrayList<ExpenseModel> modelArrayList = new ArrayList<>();

    /**
     * Request code for the category picker; onActivityResult only acts on results carrying this
     * code.
     */
    int CATEGORY_ID = 2424;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref=new MyPref(this);
        // Set true on entry; DisplayInterstitialAd clears it while an interstitial is shown and
        // BackScreen sets it true again.
        EUGeneralHelper.is_show_open_ad=true;

        groupId = getIntent().getIntExtra("GroupId", -1);

        expenseViewModel = new ViewModelProvider(this).get(ExpenseViewModel.class);

        initViews();
    }

    private void initViews(){

        binding.btnNext.setOnClickListener(view ->{
            strExpAmt = binding.etExpAmt.getText().toString();
            strExpDesc = binding.etExpDesc.getText().toString();
            strExpName = binding.tvCategory.getText().toString();
            // Rejects the form while the category label still contains its placeholder text or
            // while the description or amount is blank after trimming; the amount is stored as the
            // entered text with only this blankness check.
            if (strExpName.trim().contains("Select Expense Category") || strExpDesc.trim().isEmpty()
                    || strExpAmt.trim().isEmpty()) {

                Toast.makeText(ExpenseActivity.this, "Fill the field first...", Toast.LENGTH_SHORT).show();

            } else {

                MyData.closeKeyBoard(ExpenseActivity.this);

                ExpenseModel expenseModel = new ExpenseModel();
                expenseModel.setExp_category(strExpName);
                expenseModel.setExp_desc(strExpDesc);
                expenseModel.setExp_amt(strExpAmt);
                expenseModel.setGroup_id(groupId);
                // Stamps the expense with the current time in epoch milliseconds at the moment of
                // saving.
                expenseModel.setExp_dt(System.currentTimeMillis());

                // The list is not touched here; it changes only when the observer in
                // getExpenseList receives the new data.
                expenseViewModel.insert(expenseModel);

            }
        });

        binding.tvCategory.setOnClickListener(view -> {
            // Setting this before opening the picker arms the interstitial path, so the next
            // onResume preloads one and the next back press may show it.
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(ExpenseActivity.this, CategoryListActivity.class);
            startActivityForResult(intent, CATEGORY_ID);
            AppConstants.overridePendingTransitionEnter(ExpenseActivity.this);
        });

        toolBar();

        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(ExpenseActivity.this));
        getExpenseList();
    }

    private void getExpenseList(){
        // The observer is tied to this activity's lifecycle; each emission builds a brand-new
        // adapter instead of updating the existing one.
        expenseViewModel.getAllExp(groupId).observe(this, list -> {
            modelArrayList = new ArrayList<>();
            modelArrayList.addAll(list);
            initRecyclerView();
        });
    }

    private void initRecyclerView(){
        // An empty list hides the RecyclerView, for example after the last expense is deleted; the
        // previous adapter stays attached but hidden.
        if (!modelArrayList.isEmpty()){
            binding.myRecyclerview.setVisibility(View.VISIBLE);
            adapter = new ExpenseListAdapter(this, modelArrayList, this);
            binding.myRecyclerview.setAdapter(adapter);
        }else {
            binding.myRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (resultCode == RESULT_OK) {
            // A cancelled picker or a null intent leaves the label unchanged, so the placeholder
            // check in the Next handler still blocks saving.
            if (requestCode == CATEGORY_ID && data != null) {
                // The chosen category name
                String strCategoryName = data.getStringExtra("value");

                binding.tvCategory.setText(strCategoryName);

            }
        }
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Expense Data");
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onItemClick(int pos, View v) {

    }

    @Override
    public void onDeleteClick(int data_id) {
        ExpenseDeleteDialogBinding deleteDialogBinding = ExpenseDeleteDialogBinding.inflate(LayoutInflater.from(this));
        // Built from the custom binding on a transparent style; the dialog's own buttons are
        // replaced by rlCancel and rlDone.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(deleteDialogBinding.getRoot());

        // Outside touches are ignored, but setCancelable(true) still lets the back key dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        deleteDialogBinding.tvTitle.setText("Delete Categories");
        deleteDialogBinding.tvMsg.setText("Are You Sure You Want To Delete These Categories??");

        deleteDialogBinding.rlCancel.setOnClickListener(view -> alertDialog.dismiss());
        deleteDialogBinding.rlDone.setOnClickListener(view -> {
            // Dismisses before deleting by id; the row disappears once the observer receives the
            // updated list.
            alertDialog.dismiss();
            expenseViewModel.deleteExpense(data_id);
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        try {
            // Ad loading runs on every resume, including the return from the category picker.
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    private void AdMobConsent() {
        // Gate order: the REMOVE_ADS flag hides the ad layout, being offline hides it, and only a
        // non-premium online user continues to AdsProcess.
        boolean is_premium=FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        if (!is_premium) {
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
        // Only when GOOGLE_PLAY_STORE_USER_ONLY is true are ads loaded; a pref value of "5" skips
        // loading without hiding the layout, so it keeps whatever visibility it had.
        boolean is_G_user=FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false);
        if(is_G_user) {
            String ads_check=myPref.getPref("Check_R0_N1_RN2_NR3","");
            if(!ads_check.equalsIgnoreCase("5")) {
                LoadAd();
            }
        }else{
            HideViews();
        }
    }

    private void LoadAd()
    {
        try {
            // The interstitial is preloaded only when Show_Inter_Back is set, which matches the
            // only case in which onBackPressed tries to show one.
            if(EUGeneralHelper.Show_Inter_Back)
            {
                LoadAdMobInterstitialAd();
            }
            String ads_check=myPref.getPref("Check_R0_N1_RN2_NR3","");
            // A pref value of "4" skips the banner but has no effect on the interstitial above.
            if(!ads_check.equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd()
    {
        // "decide" defaults to "0", which selects Ad Manager with the ADX_banner unit; any other
        // value selects AdMob with ADMOB_banner. The loader, the show check and the display step
        // each read the same pref, so they agree as long as it stays unchanged.
        String admob_or_admanager=myPref.getPref("decide","0");
        if(admob_or_admanager.equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Destroys the previous banner before clearing the container, so repeated resumes keep
            // at most one ad child in the layout.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, layoutParams);
        }else{
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, layoutParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rel_ad_layout is null if no ad method assigned it, for example when the pref value is
        // "5"; in that case there is nothing to destroy.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private AdSize getAdSize()
    {
        // Converts pixel width to dp for the adaptive banner, for example 1080 px at density 2.75
        // gives 392 dp; the int cast truncates any fraction.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        // On API 30 and above, the current window bounds replace the display width, so a
        // split-screen window gets a banner sized to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        int adWidth = (int) (widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews(){
        // Looks the layout up again because it may not have been assigned yet when ads are
        // disabled on the first resume.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadAdMobInterstitialAd()
    {
        try {
            String admob_or_admanager=myPref.getPref("decide","0");
            if(admob_or_admanager.equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Loading is asynchronous; if back is pressed before onAdLoaded fires, the field
                // is still null and the screen closes without an ad.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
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
            }else{
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowAdMobInterstitialAd()
    {
        String admob_or_admanager=myPref.getPref("decide","0");
        if(admob_or_admanager.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The ad is shown only while the app process is at least STARTED, i.e. in the
                // foreground; otherwise the screen closes directly.
                boolean isResume = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isResume) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }else{
            if (admob_interstitial != null) {
                boolean isResume = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isResume) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    private void DisplayInterstitialAd()
    {
        String admob_or_admanager=myPref.getPref("decide","0");
        if(admob_or_admanager.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Dismissal or a failure to show both lead to BackScreen, so the activity finishes
                // only after the ad has gone, not at the moment it is shown.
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
            admanager_interstitial.show(this);
            // Cleared while the interstitial is on screen; BackScreen sets it true again once the
            // ad closes.
            EUGeneralHelper.is_show_open_ad=false;
        }else{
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
            EUGeneralHelper.is_show_open_ad=false;
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is attempted only when Show_Inter_Back is set, the user is flagged
        // GOOGLE_PLAY_STORE_USER_ONLY and REMOVE_ADS is false; every other case closes at once.
        if (EUGeneralHelper.Show_Inter_Back) {
            boolean is_G_user=FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false);
            if(is_G_user) {
                boolean is_premium=FastSave.getInstance().getBoolean("REMOVE_ADS",false);
                if (!is_premium) {
                    ShowAdMobInterstitialAd();
                }else{
                    BackScreen();
                }
            }else{
                BackScreen();
            }
        }else{
            BackScreen();
       }
    }

    private void BackScreen()
    {
        // Flips Show_Inter_Back on each exit, so successive back exits alternate: an exit with the
        // flag true (ad path armed) leaves it false, and the next exit without an ad sets it true
        // again.
        EUGeneralHelper.is_show_open_ad = true;
        if(EUGeneralHelper.Show_Inter_Back)
        {
            EUGeneralHelper.Show_Inter_Back=false;
        }else{
            EUGeneralHelper.Show_Inter_Back=true;
        }
        // finish comes first so that the exit transition applies to this closing activity.
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
