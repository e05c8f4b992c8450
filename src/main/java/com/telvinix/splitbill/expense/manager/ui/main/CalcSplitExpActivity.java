/*
 * Takes one group expense, divides its amount evenly among the group's members plus one, and saves
 * the result as a bill, one split row per member and a personal expense. onCreate reads the
 * GroupId and ExpId extras and builds five view models. initViews then registers LiveData
 * observers that fill the member list and the expense name, description and amount views. The
 * Calculate button writes the per-person share into tvPay, and Save requires that value before
 * inserting records and calling BackScreen with action_name set to SAVE_BILL. onResume loads
 * banner and interstitial ads behind stored flags, and a back press may show an interstitial
 * before BackScreen finishes the screen.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.SplitExpMbrAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.ExpenseViewModel;
import com.telvinix.splitbill.expense.manager.database.viewmodel.MemberViewModel;
import com.telvinix.splitbill.expense.manager.database.viewmodel.PersonalExpViewModel;
import com.telvinix.splitbill.expense.manager.database.viewmodel.SaveExpBillViewModel;
import com.telvinix.splitbill.expense.manager.database.viewmodel.SplitMemberViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityCalcSplitExpBinding;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
import com.telvinix.splitbill.expense.manager.model.MemberModel;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;
import com.telvinix.splitbill.expense.manager.model.SplitMemberModel;
import com.telvinix.splitbill.expense.manager.pdf.composer.TestTextComposer;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class CalcSplitExpActivity extends BaseActivity {

    ActivityCalcSplitExpBinding binding;
    SplitExpMbrAdapter adapter;
    MemberViewModel memberViewModel;
    ExpenseViewModel expenseViewModel;
    SaveExpBillViewModel saveExpBillViewModel;
    SplitMemberViewModel splitMemberViewModel;
    PersonalExpViewModel personalExpViewModel;
    /**
     * groupId and expId are -1 when the launching intent lacks the extra; saveId is -1 until the
     * save observer has seen its first last-id value.
     */
    int groupId, expId, saveId;
    /**
     * Filled by the member LiveData in getGroupList; its size plus one is the divisor in
     * calculateExp, and saveSplitMember writes one split row per entry.
     */
    ArrayList<MemberModel> memberModelArrayList = new ArrayList<>();

    //edittext vals
    double val = 0;
    /**
     * Added to val as a percentage: with val 100 and percent 10, Tip is 10 and totalVal is 110;
     * the initializer sets it to 0.
     */
    double percent = 0;
    double Tip = 0;
    int numberOfPeople = 0;
    double totalVal = 0;

    //total each person spend amt
    double TotalPerPerson = 0;


    AdRequest banner_adRequest, admob_interstitial_adRequest;
    AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    RelativeLayout rel_ad_layout;

    /**
     * Selects the branch BackScreen takes: BACK finishes the screen, SAVE_BILL hands the bill
     * texts to TestTextComposer; onBackPressed resets it to BACK before any ad is shown.
     */
    String action_name = "BACK";
    String BACK = "BACK", SAVE_BILL = "SAVE_BILL";

    /**
     * Only one of these two references is used, chosen by the stored "decide" preference; each
     * stays null until its load callback delivers an ad.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalcSplitExpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myPref = new MyPref(this);
        // Shared static flag, set true on entry; DisplayInterstitialAd clears it while an
        // interstitial shows and BackScreen sets it again on the BACK path.
        EUGeneralHelper.is_show_open_ad = true;
        groupId = getIntent().getIntExtra("GroupId", -1);
        expId = getIntent().getIntExtra("ExpId", -1);
        Log.e("checkId", "group_id--> " + groupId + "  exp_id--> " + expId);
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);
        expenseViewModel = new ViewModelProvider(this).get(ExpenseViewModel.class);
        saveExpBillViewModel = new ViewModelProvider(this).get(SaveExpBillViewModel.class);
        splitMemberViewModel = new ViewModelProvider(this).get(SplitMemberViewModel.class);
        personalExpViewModel = new ViewModelProvider(this).get(PersonalExpViewModel.class);
        initViews();
    }

    private void initViews() {
        // The layout manager must be set before initRecyclerView attaches the adapter, or the list
        // has nothing to lay out its rows.
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        toolBar();
        getGroupList();

        binding.btnCalc.setOnClickListener(v -> {
            calculateExp();
        });

        binding.btnSave.setOnClickListener(v -> {
            // tvPay stays empty until calculateExp has run, so this check makes Save require a
            // calculation first.
            if (!binding.tvPay.getText().toString().isEmpty()) {
                SaveExpBillModel model = new SaveExpBillModel();
                model.setGroup_id(groupId);
                model.setCat_name(binding.tvExpName.getText().toString());
                model.setTot_exp_amt(binding.tvExpAmt.getText().toString());
                model.setEach_per_amt(binding.tvPay.getText().toString());
                model.setCat_desc(binding.tvExpDesc.getText().toString());

                // The first last-id value is the one from before this bill (null when none): the
                // bill is inserted then, and the split members are written once, under the first
                // higher id, which can be after savePersonalExpense and the PDF step below. The
                // observer is then removed, so later bills get no copy of these members.
                saveId = -1;
                saveExpBillViewModel.getLastId().observe(this, integer -> {
                    // getLastId yields null when no bill exists yet; mapping it to 0 lets the
                    // first bill's new id compare greater than the stored baseline.
                    int id = integer != null ? integer : 0;
                    Log.e("saveID", "==>" + integer);
                    if (saveId < 0) {
                        saveId = id;
                        saveExpBillViewModel.insert(model);
                    } else if (id > saveId) {
                        saveId = id;
                        saveSplitMember(saveId);
                        saveExpBillViewModel.getLastId().removeObservers(this);
                    }
                });
                // Runs right after the observer is registered, without waiting for the bill
                // insert; it parses tvPay, which at this point holds the text written by
                // calculateExp.
                savePersonalExpense();
                action_name = SAVE_BILL;
                // With SAVE_BILL set, BackScreen does not call finish; it builds the
                // TestTextComposer and applies the enter transition.
                BackScreen();
            } else {
                Toast.makeText(this, "Calculate The Data First..", Toast.LENGTH_SHORT).show();
            }

        });

        // Fires on every change to the expense table and copies the category, description and
        // amount of the row whose id equals expId; if no row matches, the three views keep their
        // layout text.
        expenseViewModel.getAllExp().observe(this, list -> {
            Log.e("dghgd", "" + list.size());
            for (ExpenseModel model : list) {
                if (model.getExp_id() == expId) {
                    binding.tvExpName.setText(model.getExp_category());
                    binding.tvExpDesc.setText(model.getExp_desc());
                    binding.tvExpAmt.setText(model.getExp_amt());
                }
            }
        });

    }

    private void saveSplitMember(int saveID) {

        // Every member gets the same split amount, read from tvPay at insert time, and each row
        // carries the bill id passed in plus this screen's groupId.
        for (int i = 0; i < memberModelArrayList.size(); i++) {
            SplitMemberModel model = new SplitMemberModel();
            model.setSplit_mbr__name(memberModelArrayList.get(i).getMember_name());
            model.setSplit_mbr__number(memberModelArrayList.get(i).getMember_number());
            model.setSplit_amount(binding.tvPay.getText().toString());
            model.setSave_id(saveID);
            model.setGroup_id(groupId);

            splitMemberViewModel.insert(model);
            Log.e("underforloop", "-->" + memberModelArrayList.get(i).getMember_name());
        }
    }

    private void savePersonalExpense() {
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text; the Save
        // handler calls this only after checking that tvPay is non-empty.
        float exp_amt = Float.parseFloat(binding.tvPay.getText().toString());
        PersonalExpModel model = new PersonalExpModel();
        model.setPer_exp_category(binding.tvExpName.getText().toString());
        model.setPer_exp_desc(binding.tvExpDesc.getText().toString());
        model.setPer_exp_amt(exp_amt);
        model.setPer_exp_type("Group");
        model.setPer_dt(System.currentTimeMillis());
        model.setExp_id(expId);
        personalExpViewModel.insert(model);

    }

    /**
     * Divides the expense amount, increased by percent, evenly across the loaded members plus one,
     * and shows the rounded share in tvPay.
     */
    public void calculateExp() {
        //we get val from our editText
        val = Double.parseDouble(binding.tvExpAmt.getText().toString());

        //get total num of ppl
        numberOfPeople = memberModelArrayList.size() + 1;
        Tip = (val * percent) / 100;
        totalVal = val + (percent * val) / 100;
        // Worked example: val 100, percent 0, 2 members gives totalVal 100 and 100 / 3 =
        // 33.333..., which round turns into 33.33.
        TotalPerPerson = totalVal / numberOfPeople;
        // Concatenating with "" uses Double.toString, so 33.33 shows as "33.33" and 12.5 as
        // "12.5"; savePersonalExpense later parses this same text back.
        binding.tvPay.setText(round(TotalPerPerson) + "");
    }

    double round(double value) {
        // Locale.US forces '.' as the decimal separator so Double.valueOf can parse the formatted
        // text on any device locale; "#.##" keeps at most two decimals using DecimalFormat's
        // default HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df.format(value));
    }

    private void getGroupList() {
        // Each emission appends the whole list to memberModelArrayList and rebuilds the adapter,
        // so the divisor in calculateExp reflects whatever has been appended so far.
        memberViewModel.getAllMember(groupId).observe(this, list -> {
            memberModelArrayList.addAll(list);
            initRecyclerView();
        });
    }

    private void initRecyclerView() {
        // With no members the list is hidden; calculateExp still works and divides by 1.
        if (!memberModelArrayList.isEmpty()) {
            binding.myRecyclerview.setVisibility(View.VISIBLE);
            adapter = new SplitExpMbrAdapter(this, memberModelArrayList);
            binding.myRecyclerview.setAdapter(adapter);

            Log.e("arraylistSize:", "if-->" + memberModelArrayList.size());

        } else {
            binding.myRecyclerview.setVisibility(View.GONE);
            Log.e("arraylistSize:", "else-->" + memberModelArrayList.size());
        }
    }

    private void toolBar() {
        // The back arrow routes through onBackPressed so it follows the same interstitial and
        // BackScreen path as the system back key.
        binding.myToolbar.pageTitle.setText("Calculate Expense");
        binding.myToolbar.back.setOnClickListener(v -> {
            onBackPressed();
        });

    }


    @Override
    protected void onResume() {
        // super.onResume runs inside the try, so any exception from it or from the ad setup is
        // swallowed and the screen keeps running.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    // Admob consent Method Start---------------
    private void AdMobConsent() {
        // Ads load only when REMOVE_ADS is false and the device is online; in both other cases the
        // ad container is hidden.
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
    // Admob consent Method End------------------

    // Ads Process Method Start-----------------
    private void AdsProcess() {
        // If the stored check value is "5", nothing loads and the container keeps its current
        // visibility; when GOOGLE_PLAY_STORE_USER_ONLY is false, the container is hidden.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }
    // Ads Process Method End-----------------

    // Load Ads Method Start--------------------
    private void LoadAd() {
        try {
            // The interstitial is preloaded only when Show_Inter_Back is true, the same flag
            // onBackPressed tests before trying to show it.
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
    // Load Ads Method End--------------------

    // AbMob Banner Ads Loading Method Start-------------------
    private void LoadAdMobBannerAd() {
        // "decide" equal to "0", also the default, selects an Ad Manager banner with the
        // ADX_banner unit id; any other value selects an AdMob banner with ADMOB_banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The banner is rebuilt on every onResume, so the previous ad view is destroyed before
            // the container is cleared, releasing it instead of only detaching it.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));              // Ad manager Banner ID
            adView.loadAd(admanager_banner_request);

            // Add the AdView to the view hierarchy. The view will have no size until
            // the ad is loaded.
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);

        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Same teardown as the Ad Manager branch, so switching "decide" between resumes also
            // destroys the other kind of banner.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));              // AdMob Banner ID
            adView.loadAd(banner_adRequest);

            // Add the AdView to the view hierarchy. The view will have no size until
            // the ad is loaded.
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last banner still attached; the null check covers screens where no ad
        // method ever looked up the container.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Below API 30 the display width is used as is.
        int adWidthPixels = displayMetrics.widthPixels;

        // From API 30 the current window bounds are used, so a split-screen window gets a banner
        // sized to its own width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {     // 30
            adWidthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        // Converts pixels to dp as the adaptive size call expects: 1080 px at density 2.625 gives
        // 411 dp.
        int adWidth = (int) (adWidthPixels / displayMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews() {
        // Looked up each time because rel_ad_layout may still be null when this is the first ad
        // method to run.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }
    // AbMob Banner Ads Loading Method End-------------------


    // AbMob Interstitial Ads Loading Method Start-------------------
    private void LoadAdMobInterstitialAd() {
        try {
            // Same "decide" switch as the banner: "0" loads an Ad Manager interstitial with
            // ADX_interstitial, otherwise an AdMob one with ADMOB_interstitial.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        // The reference stays null until an ad is loaded.
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        admanager_interstitial = null;
                    }
                });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The reference stays null until an ad is loaded.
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
    // AbMob Interstitial Ads Loading Method End-------------------

    // Show Interstitial Ads Method Start-----------------------------
    private void ShowAdMobInterstitialAd() {
        // The ad is shown only when the matching interstitial has loaded and the app process is at
        // least STARTED; every other branch calls BackScreen at once, so the back press never
        // stalls waiting for an ad.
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
    // Show Interstitial Ads Method End-----------------------------

    // Display Interstitial Ads Method Start-----------------------------
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Dismissal and show-failure both call BackScreen, so on this path the screen
                // finishes only when the ad goes away, not when show is called.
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
            // Cleared while the interstitial is on screen; BackScreen's BACK branch sets it true
            // again.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                // Mirrors the Ad Manager branch above: dismissal or failure calls BackScreen, and
                // a shown ad clears the reference.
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
    // Display Interstitial Ads Method End-----------------------------

    //--------------------Inter On Back Press Start--------------------------------------
    @Override
    public void onBackPressed() {
        // A back press always takes the BACK branch of BackScreen, even if Save set SAVE_BILL
        // earlier.
        action_name = BACK;
        // The interstitial path needs three things: Show_Inter_Back true,
        // GOOGLE_PLAY_STORE_USER_ONLY true and REMOVE_ADS false; any other combination goes
        // straight to BackScreen.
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
    //------------On Back Press End------------------------------------------------

    //-------------------Back Screen Method Start-----------------------------------------
    private void BackScreen() {
        // On BACK, Show_Inter_Back flips each time: if it was true it becomes false, so the next
        // visit loads no interstitial and its back press skips the ad, and the visit after that
        // gets one again.
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            if (EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = false;
            } else {
                EUGeneralHelper.Show_Inter_Back = true;
            }
            finish();
            AppConstants.overridePendingTransitionExit(this);
        } else if (action_name.equals(SAVE_BILL)) {
            // On SAVE_BILL, Show_Inter_Back is forced true and pdf_back_inter false, regardless of
            // their earlier values.
            EUGeneralHelper.pdf_back_inter = false;
            EUGeneralHelper.Show_Inter_Back = true;
            // Passes the expense name (in two argument positions), description, total amount, the
            // head count (members plus one, matching calculateExp's divisor) and the per-person
            // share shown in tvPay.
            new TestTextComposer(this, binding.tvExpName.getText().toString(), binding.tvExpName.getText().toString(),
                    binding.tvExpDesc.getText().toString(), binding.tvExpAmt.getText().toString(), (memberModelArrayList.size() + 1), binding.tvPay.getText().toString());
            AppConstants.overridePendingTransitionEnter(this);
        }
    }

//------------------Back Screen Method End--------------------------------------
}
