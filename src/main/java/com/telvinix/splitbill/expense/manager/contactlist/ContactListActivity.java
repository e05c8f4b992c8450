/*
 * Lets the user pick entries from the list that DatabaseAdapter.getData returns and adds them as
 * members of the group whose id arrives in the "GroupId" intent extra. The list is loaded off the
 * UI thread, filtered live from the search box, and saved when the toolbar Done icon is tapped;
 * entries already stored for that group are skipped. Every time the screen resumes, stored
 * preferences decide whether a banner is shown and whether an interstitial is preloaded. Back
 * navigation may show that interstitial before finishing. BackScreen flips the static
 * EUGeneralHelper.Show_Inter_Back flag, which the next LoadAd and onBackPressed read.
 */
package com.telvinix.splitbill.expense.manager.contactlist;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.database.viewmodel.MemberViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityContactListBinding;
import com.telvinix.splitbill.expense.manager.model.MemberModel;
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
import java.util.List;

public class ContactListActivity extends BaseActivity {
    /**
     * Replaced by the loaded list in onPostExecute; it starts empty and stays empty when the load
     * returns nothing.
     */
    List<SelectUser> selectUserArrayList=new ArrayList<>();
    DatabaseAdapter mydb;
    SelectUserAdapter suAdapter;
    /**
     * Rebuilt on each Done tap so it holds only the names checked in that tap, with no leftovers
     * from earlier taps.
     */
    List<SelectUser> selectUsers = new ArrayList<>();
    MemberViewModel memberViewModel;
    /**
     * Read from the "GroupId" extra and set to -1 when the extra is absent; the duplicate check
     * and each new MemberModel both use it.
     */
    int groupId;
    ActivityContactListBinding binding;
    MyPref myPref;
    /**
     * Fetched again with findViewById before each use; onDestroy checks it for null because the
     * "5" preference path and an interstitial-only load never assign it.
     */
    RelativeLayout rel_ad_layout;



    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Set by the load callbacks and cleared on load failure or once the ad has shown, so null
     * means no ad is ready to show.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityContactListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref=new MyPref(this);
        // Set true on entry; DisplayInterstitialAd sets it false while an interstitial is up, and
        // BackScreen restores it.
        EUGeneralHelper.is_show_open_ad = true;
        mydb=new DatabaseAdapter(getApplicationContext());
        // The loader does not use groupId, so starting it before the extra is read is harmless.
        setRecyclerview();

        groupId = getIntent().getIntExtra("GroupId", -1);
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);

        // Applies the current text on demand; empty text only shows a toast and leaves whatever
        // filter the text watcher last applied.
        binding.relSearch.setOnClickListener(v -> {
            if (!binding.srchHint.getText().toString().isEmpty()) {
                if (suAdapter != null) {
                    suAdapter.filter(binding.srchHint.getText().toString());
                }
            } else {
                Toast.makeText(ContactListActivity.this, "Search Field is Empty..", Toast.LENGTH_SHORT).show();
            }
        });

        binding.srchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once contacts have been loaded
                if (suAdapter != null) {
                    suAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The Done listener is registered before loading finishes, and it reads the static
        // SelectUserAdapter.arraylist rather than suAdapter.
        addSelectedContactsOnDone();
        toolBar();
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Add Member");
        // The toolbar arrow goes through onBackPressed, so it follows the same interstitial rules
        // as the system back button.
        binding.myToolbar.back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void setRecyclerview(){
        // A fresh AsyncTask is created per call: getData runs on a background thread and
        // onPostExecute receives the result on the UI thread.
        ConttactLoader conttactLoader=new ConttactLoader();
        conttactLoader.execute();
    }

    private void addSelectedContactsOnDone(){
        // finish() only schedules the close, so the loop keeps running and every checked entry is
        // still looked up and, if new, inserted. Example: with entries A, B and C where B and C
        // are checked and C is already in the group, B is inserted, C is only logged, and the
        // screen closes. If nothing is checked, nothing is saved and the screen stays open.
        // Closing this way skips BackScreen, so Show_Inter_Back is not flipped.
        binding.myToolbar.ivDone.setOnClickListener(v->{
            selectUsers = new ArrayList<>();
            for (int i = 0; i <SelectUserAdapter.arraylist.size() ; i++) {
                if(SelectUserAdapter.arraylist.get(i).getCheckedBox()){
                    SelectUser selectUser=new SelectUser();
                    selectUser.setName(SelectUserAdapter.arraylist.get(i).getName());
                    selectUsers.add(selectUser);

                    // The lookup matches on name, phone and group together and runs synchronously
                    // on the UI thread; a result of 0 means no such member exists yet.
                    if (TipNSplitDatabase.getInstance(ContactListActivity.this).addMemberDao().isDataExist(SelectUserAdapter.arraylist.get(i).getName(),SelectUserAdapter.arraylist.get(i).getPhone(),groupId) == 0) {

                        MemberModel memberModel = new MemberModel();
                        memberModel.setMember_name(SelectUserAdapter.arraylist.get(i).getName());
                        memberModel.setMember_number(SelectUserAdapter.arraylist.get(i).getPhone());
                        memberModel.setGroup_id(groupId);
                        memberViewModel.insert(memberModel);
                        finish();
                        AppConstants.overridePendingTransitionExit(ContactListActivity.this);

                    } else {
                        Log.e("data:", "Already exist");
                        finish();
                        AppConstants.overridePendingTransitionExit(ContactListActivity.this);
                    }
                }
            }
        });
    }

    /**
     * A non-static inner class, so it can reach mydb, binding and suAdapter on the running
     * activity.
     */
    public class ConttactLoader extends AsyncTask<Void,Void, List<SelectUser>> {
        @Override
        protected  List<SelectUser> doInBackground(Void... voids) {
           return mydb.getData();
        }

        @Override
        protected void onPostExecute(List<SelectUser> SelectUserList) {
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this block at
            // once.
            runOnUiThread(()->{
                // With an empty result the Done icon is hidden and no adapter is created, so
                // searching does nothing on this screen.
                if (!SelectUserList.isEmpty()){
                    binding.myToolbar.ivDone.setVisibility(View.VISIBLE);
                    suAdapter=new SelectUserAdapter(ContactListActivity.this,SelectUserList);
                    selectUserArrayList=SelectUserList;

                    binding.contactsList.setLayoutManager(new LinearLayoutManager(ContactListActivity.this));
                    binding.contactsList.setAdapter(suAdapter);
                }else{
                    binding.myToolbar.ivDone.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onResume() {

        // super.onResume and the whole ad decision sit in one try, so any exception from ad setup
        // is swallowed and the screen keeps working without ads.
        try {

            super.onResume();
            AdMobConsent();

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * A true "REMOVE_ADS" flag or no network connection hides the ad container; otherwise
     * AdsProcess decides what to load.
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
     * Ads load only when "GOOGLE_PLAY_STORE_USER_ONLY" is true; a "Check_R0_N1_RN2_NR3" value of
     * "5" skips loading entirely and leaves the container's visibility untouched.
     */
    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {


            if (!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("5")) {
                LoadAd();
            }

        } else {
            HideViews();
        }
    }


    /**
     * The interstitial is preloaded only while Show_Inter_Back is true, which is the same
     * condition under which onBackPressed tries to show it. A "Check_R0_N1_RN2_NR3" value of "4"
     * skips only the banner.
     */
    private void LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back) {

                LoadAdMobInterstitialAd();
            }

            if (!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void LoadAdMobBannerAd() {

        // A "decide" value of "0" (the default) uses Ad Manager with the "ADX_banner" unit; any
        // other value uses AdMob with "ADMOB_banner". The interstitial load, show and display
        // methods branch on the same preference, so the ad that was loaded matches the one that is
        // shown.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")) {


            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);

            // onResume runs each time the screen returns, so the previous banner is destroyed
            // before its view is removed and replaced.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner",""));
            mAdView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);

        } else {

            banner_adRequest = new AdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);

            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            mAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner still in the container when the activity is destroyed.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    /**
     * Converts the window width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp. On API 30 and later the
     * current window bounds are used instead, and these can be narrower than the display, for
     * example in split screen.
     */
    private AdSize getAdSize() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int adWidthPixels = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            adWidthPixels = bounds.width();
        }

        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }


    /**
     * Loading is asynchronous, so a back press that comes before onAdLoaded finds the field null
     * and simply leaves the screen.
     */
    private void LoadAdMobInterstitialAd() {
        try {

            if (myPref.getPref("decide","0").equalsIgnoreCase("0")) {


                admanager_interstitial_adRequest= new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(this,myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest,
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

            }


            else {

                admob_interstitial_adRequest=new AdRequest.Builder().build();
                InterstitialAd.load(this,myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest,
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

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad only if one is loaded and the app process is at least STARTED, meaning it is in
     * the foreground; every other case goes straight to BackScreen.
     */
    private void ShowAdMobInterstitialAd() {

        if (myPref.getPref("decide","0").equalsIgnoreCase("0")) {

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
     * Callers reach this only after checking that the matching ad field is non-null. BackScreen
     * runs on dismissal or on a failure to show, so the screen closes only after the ad is gone.
     */
    private void DisplayInterstitialAd() {

        if (myPref.getPref("decide","0").equalsIgnoreCase("0")) {

            if (admanager_interstitial != null) {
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

                        // Cleared as soon as the ad appears, so the same loaded ad cannot be shown
                        // twice.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            admanager_interstitial.show(this);

            // Stays false while the interstitial is on screen; the BackScreen call triggered by
            // the dismiss or failure callback sets it back to true.
            EUGeneralHelper.is_show_open_ad = false;

        } else {

            if (admob_interstitial != null) {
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

            admob_interstitial.show(this);

            EUGeneralHelper.is_show_open_ad = false;

        }

    }

    @Override
    public void onBackPressed() {

        // The interstitial path needs all three conditions: Show_Inter_Back true,
        // "GOOGLE_PLAY_STORE_USER_ONLY" true and "REMOVE_ADS" false. Any other combination closes
        // the screen directly.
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

        // Example: the flag is true on entry, so an interstitial is preloaded and shown on back,
        // and this call turns the flag false. The next LoadAd then skips the preload and the next
        // back press just closes, which turns the flag true again.
        EUGeneralHelper.is_show_open_ad = true;
        // Alternate the flag so the back interstitial is used every other time
        if (EUGeneralHelper.Show_Inter_Back) {
            EUGeneralHelper.Show_Inter_Back = false;
        } else {
            EUGeneralHelper.Show_Inter_Back = true;
        }

        finish();
        AppConstants.overridePendingTransitionExit(ContactListActivity.this);
    }


}
