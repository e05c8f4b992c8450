/*
 * Runs a bill-splitting screen: the user enters a bill amount, tip percentage and head count, and
 * calculate() derives the tip, the total and each person's share and swaps the input panel for a
 * result panel. The result can be shared as plain text, saved as a dated entry through
 * SaveBillViewModel, or handed to SplitBillTextComposer for a PDF. Each resume decides from stored
 * flags and preferences whether to show a banner and preload an interstitial, with the "decide"
 * preference choosing between Ad Manager and AdMob ad objects. Navigation runs through
 * action_name: callers set it, then BackScreen() acts on it, either directly or after an
 * interstitial closes.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.viewmodel.SaveBillViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivitySplitBillBinding;
import com.telvinix.splitbill.expense.manager.model.SaveBillModel;
import com.telvinix.splitbill.expense.manager.pdf.composer.SplitBillTextComposer;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SplitBillActivity extends BaseActivity {
    /**
     * Working values for the calculation, shared between calculate() and the step buttons, which
     * read the fields back and overwrite them with the parsed field text.
     */
    double val = 0.0;
    double percent = 0.0;
    double Tip = 0.0;
    int numberOfPeople = 0;
    double totalVal = 0.0;
    double TotalPerPerson = 0.0;
    MyPref myPref;

    SaveBillViewModel saveBillViewModel;


    AdRequest banner_adRequest;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    RelativeLayout rel_ad_layout;
    /**
     * Pending destination read by BackScreen(), one of BACK, HISTORY or PDF; it starts as BACK,
     * and onBackPressed() resets it to BACK before any ad is shown.
     */
    String action_name = "BACK";
    String BACK = "BACK";
    String HISTORY = "HISTORY";
    String PDF = "PDF";
    /**
     * The two ad families are kept in separate fields, and each method reads the pair that matches
     * the current "decide" preference.
     */
    AdManagerAdRequest admanager_banner_request;
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    ActivitySplitBillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplitBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myPref = new MyPref(SplitBillActivity.this);
        EUGeneralHelper.is_show_open_ad = true;

        saveBillViewModel = new ViewModelProvider(SplitBillActivity.this).get(SaveBillViewModel.class);

        // History and PDF set their destination and go to BackScreen() directly, so only the back
        // path can show an interstitial first.
        binding.btnSaveBill.setOnClickListener(v -> saveBill());
        binding.btnBillHistory.setOnClickListener(v -> {
            action_name = HISTORY;
            BackScreen();
        });

        binding.btnGeneratePdf.setOnClickListener(v -> {
            action_name = PDF;
            BackScreen();

        });
        binding.btnShare.setOnClickListener(v -> shareData(v));

        toolBar();

    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Split Bill");
        binding.myToolbar.back.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.myToolbar.ivHistory.setVisibility(View.VISIBLE);
        binding.myToolbar.ivHistory.setOnClickListener(v -> {
            action_name = HISTORY;
            BackScreen();
        });
    }


    //Calculation Method
    public void calculate(View v) {

        // Validation works on the raw text: the bill or tip counts as missing when it is empty or
        // exactly "0", and the head count when it is empty or parses to zero. Checking the head
        // count keeps the later division from running with zero people, and the isEmpty test runs
        // before Integer.parseInt so an empty field never reaches the parser.
        if (binding.value.getText().toString().equals("0") || binding.value.getText().toString().isEmpty() ||
                binding.tipPercentage.getText().toString().isEmpty() || binding.tipPercentage.getText().toString().equals("0") ||
                binding.numOfPeople.getText().toString().isEmpty() || Integer.parseInt(binding.numOfPeople.getText().toString()) == 0) {
            Toast.makeText(getApplicationContext(), "Enter all Values", Toast.LENGTH_SHORT).show();
            binding.llcAnswer.setVisibility(View.GONE);
            binding.llcData.setVisibility(View.VISIBLE);
        } else {

            // hideKeyboard runs first because it needs a focused view, and the next steps hide the
            // input panel that may hold that focus.
            hideKeyboard(SplitBillActivity.this);
            binding.llcAnswer.setVisibility(View.VISIBLE);
            binding.llcData.setVisibility(View.GONE);

            //Set Values to Variables
            // Variables take input from user
            val = Double.parseDouble(binding.value.getText().toString());
            // The stepper methods can also have written these values, so they are parsed again
            // from the current text rather than taken from the fields.
            percent = Double.parseDouble(binding.tipPercentage.getText().toString());
            numberOfPeople = Integer.parseInt(binding.numOfPeople.getText().toString());

            //result
            Tip = ((val * percent) / 100);
            // Worked example: a bill of 200 with a 10 percent tip gives a tip of 20 and a total of
            // 220, and with 4 people each person pays 55.
            totalVal = ((val * percent) / 100) + val;
            TotalPerPerson = totalVal / numberOfPeople;

            //Set Values to TextView
            binding.Total.setText("" + String.valueOf(round(totalVal)));
            // Each figure is rounded separately through round(), so the shown per-person amount is
            // rounded from the unrounded total, not from the rounded one.
            binding.tip.setText("" + String.valueOf(round(Tip)));
            binding.totalPerPerson.setText("" + round(TotalPerPerson));

            binding.tvData.setText("Tip Percentage: " + binding.tipPercentage.getText().toString() + "\n\n" +
                    "Total Amount:" + binding.value.getText().toString());
        }
    }


    //Amount Up
    public void amountDueUp(View view) {
        // An empty field is first filled with "0.0", the text of String.valueOf(0.00), and is not
        // stepped on that tap; the next tap steps from there, 0.0 to 1.0.
        if (binding.value.getText().toString().equals("")) {
            binding.value.setText(String.valueOf(0.00));
        } else {
            val = Double.parseDouble(binding.value.getText().toString());
            if (val >= 0.00) {
                val = val + 1.00;
            }
            binding.value.setText(String.valueOf(val));
        }
    }


    //Amount Down
    public void amountDueDown(View view) {
        if (binding.value.getText().toString().equals("")) {
            binding.value.setText(String.valueOf(0.00));
        } else {
            val = Double.parseDouble(binding.value.getText().toString());
            // The value drops by one only when it is above zero, so an amount of 0.0 stays at 0.0.
            if (val > 0.00) {
                val = val - 1.00;
            }
            binding.value.setText(String.valueOf(val));
        }
    }


    //Tip Percentage Up
    public void tipUp(View view) {
        // Works the same way as the amount steppers, on the tip percentage: empty text becomes
        // "0.0", and later taps add one when the value is zero or more.
        if (binding.tipPercentage.getText().toString().equals("")) {
            binding.tipPercentage.setText(String.valueOf(0.00));
        } else {
            percent = Double.parseDouble(binding.tipPercentage.getText().toString());
            if (percent >= 0.00) {
                percent = percent + 1.00;
            }
            binding.tipPercentage.setText(String.valueOf(percent));
        }
    }


    // Tip Percentage Down
    public void tipDown(View view) {
        if (binding.tipPercentage.getText().toString().equals("")) {
            binding.tipPercentage.setText(String.valueOf(0.00));
        } else {
            percent = Double.parseDouble(binding.tipPercentage.getText().toString());
            // Lowers the percentage only while it is above zero, so repeated taps at 0.0 leave it
            // unchanged.
            if (percent > 0.00) {
                percent = percent - 1.00;
            }
            binding.tipPercentage.setText(String.valueOf(percent));
        }
    }


    // Number of People Up
    public void numUp(View view) {
        // An empty field counts as zero here. The placeholder "1" written just below is then
        // replaced by the stepped count, 0 + 1 = 1, so the first tap on an empty field shows 1.
        numberOfPeople = binding.numOfPeople.getText().toString().isEmpty() ? 0 : Integer.parseInt(binding.numOfPeople.getText().toString());
        if (binding.numOfPeople.getText().toString().equals("")) {
            binding.numOfPeople.setText("1");
        }

        // Steps from the count shown, so a typed count is the starting point.
        if (numberOfPeople >= 0) {
            numberOfPeople = numberOfPeople + 1;
        }
        binding.numOfPeople.setText(String.valueOf(numberOfPeople));

    }


    // Number of People Down
    public void numDown(View view) {
        numberOfPeople = binding.numOfPeople.getText().toString().isEmpty() ? 0 : Integer.parseInt(binding.numOfPeople.getText().toString());
        if (binding.numOfPeople.getText().toString().equals("")) {
            binding.numOfPeople.setText("1");
        }

        // The head count is lowered only while it is above one, so a shown count of 1 stays at 1.
        // This keeps the divisor in calculate() at one or more when the field started from a typed
        // count.
        if (numberOfPeople > 1) {
            numberOfPeople = numberOfPeople - 1;
        }
        binding.numOfPeople.setText(String.valueOf(numberOfPeople));
    }


    //To hide keyboard
    public static void hideKeyboard(Activity activity) {
        // Works for any activity given to it, not only this one. Objects.requireNonNull throws a
        // NullPointerException when no view has focus while the input method is accepting text.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm.isAcceptingText()) { // verify if the soft keyboard is open
            imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
        }
    }


    /**
     * Rounds to at most two decimals by formatting and parsing back, for example 33.3333 becomes
     * "33.33" and then 33.33, and 5.0 formats as "5". Locale.US fixes the decimal separator as a
     * dot, so Double.valueOf can parse the text whatever the device locale is.
     */
    double round(double number) {
        String temp = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
        return Double.valueOf(temp);
    }


    /**
     * Builds the message from the text currently shown in the input and result fields, not from
     * the double fields, so it reports exactly what the user sees, and opens the system chooser
     * with it as a text/plain send intent.
     */
    public void shareData(View v) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        String shareBody = "Bill Amount: " + binding.value.getText().toString() + "\n" +
                "Tip Percentage: " + binding.tipPercentage.getText().toString() + "\n" +
                "Total Amount: " + binding.Total.getText().toString() + "\n" +
                "No. of People: " + binding.numOfPeople.getText().toString() + "\n" +
                "Each Person Pays: " + binding.totalPerPerson.getText().toString() + "\n";

        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Split Bills");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share..."));
    }

    /**
     * Stores the same five labelled lines that shareData() sends, with a day-first,
     * seconds-precision timestamp in the device locale. Persistence goes through the view model's
     * insert, and the toast is shown right after that call returns.
     */
    private void saveBill() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String currentDate = sdf.format(new Date());


        SaveBillModel saveBillModel = new SaveBillModel();
        saveBillModel.setBill_data("Bill Amount: " + binding.value.getText().toString() + "\n" +
                "Tip Percentage: " + binding.tipPercentage.getText().toString() + "\n" +
                "Total Amount: " + binding.Total.getText().toString() + "\n" +
                "No. of People: " + binding.numOfPeople.getText().toString() + "\n" +
                "Each Person Pays: " + binding.totalPerPerson.getText().toString() + "\n");
        saveBillModel.setBill_date(currentDate);

        saveBillViewModel.insert(saveBillModel);
        Toast.makeText(this, "Data Save", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns to the input panel and clears the three input fields; the double fields keep their
     * last values until the next calculate() or step.
     */
    public void reCalculate(View view) {
        binding.llcAnswer.setVisibility(View.GONE);
        binding.llcData.setVisibility(View.VISIBLE);

        binding.value.getText().clear();
        binding.tipPercentage.getText().clear();
        binding.numOfPeople.getText().clear();
    }


    /**
     * Every resume, including the return from the history or PDF screens, goes through the ad
     * decision again, so the banner and interstitial state are rebuilt each time.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The banner container is hidden whenever ads are removed or the device is offline, so it
     * takes no space on screen.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(SplitBillActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Ads load only when the GOOGLE_PLAY_STORE_USER_ONLY flag is set. The stored
     * Check_R0_N1_RN2_NR3 value "5" skips loading but leaves the container as it is, while an
     * unset flag hides it.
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
     * The interstitial is only preloaded when Show_Inter_Back is set, which BackScreen() does on
     * the way to history or PDF, so it is ready when the user later presses back here. A stored
     * value of "4" suppresses only the banner.
     */
    private void LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void LoadAdMobBannerAd() {

        // Runs on every onResume. The banner of an earlier resume is destroyed and removed, so
        // banners do not stack in the container when the screen comes back.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            //setup AdMob
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Only the first child is checked, because each pass leaves at most one banner in the
            // container.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            // The banner is sized through getAdSize() from the current window width before
            // loading, and is attached at full width with its height wrapping the loaded ad.
            AdManagerAdView mAdView = new AdManagerAdView(SplitBillActivity.this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner",""));
            mAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams AdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, AdParams);

        } else {
            //setup AdMob
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView mAdView = new AdView(SplitBillActivity.this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            mAdView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams AdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, AdParams);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner currently in the container when the screen is destroyed; the null
        // check covers a screen destroyed before any resume set rel_ad_layout.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    /**
     * Converts the window width from pixels to density-independent pixels, the unit the adaptive
     * banner API expects.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int adWidthPixels = displayMetrics.widthPixels;

        // From API 30 the window bounds replace the display width, so a window narrower than the
        // display, such as in split screen, gets a banner that fits it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            adWidthPixels = bounds.width();
        }
        float density = displayMetrics.density;
        // Worked example: 1080 pixels at a density of 2.625 gives 411 dp, since the int cast drops
        // the fraction.
        int adWidth = (int) (adWidthPixels / density);

        // Call the function to return an adaptive banner sized to the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks the container up again instead of relying on rel_ad_layout, which is only set once
     * some ad path has run.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
    }


    /**
     * The load is asynchronous: the callbacks store the ad when it loads or clear the field when
     * loading fails, so a back press before loading finishes sees null and navigates without an
     * ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
                //setup AdMob
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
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
                //setup AdMob
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest,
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
     * Shows the interstitial only when one is loaded for the selected ad family and the app
     * process is at least STARTED, meaning visible. Otherwise it goes straight to BackScreen(), so
     * the back press always leads somewhere.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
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
     * Here navigation is deferred: BackScreen() runs from the dismissed or failed-to-show callback
     * rather than right away. is_show_open_ad is cleared once show is requested.
     */
    private void DisplayInterstitialAd() {

        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (admanager_interstitial != null) {
                // The callback is attached before show() so the dismiss and failure events, which
                // trigger the pending navigation, are not missed.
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
                        // Clearing the field once the ad has shown means the same ad object is not
                        // reused; a new one comes only from a later preload.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            admanager_interstitial.show(SplitBillActivity.this);
            EUGeneralHelper.is_show_open_ad = false;

        } else {
            // Mirrors the Ad Manager branch above, using the AdMob interstitial field.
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

            admob_interstitial.show(SplitBillActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }

    /**
     * Always records BACK as the destination. An interstitial is attempted only when
     * Show_Inter_Back is set, the store-user flag is on and ads are not removed; in every other
     * case the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        action_name = BACK;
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
     * Central navigation step, reached directly or from the interstitial callbacks, that acts on
     * action_name. An unmatched value does nothing.
     */
    private void BackScreen() {

        // Leaving the screen clears Show_Inter_Back and sets is_show_open_ad again before
        // finishing, and the exit transition is applied after finish().
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            EUGeneralHelper.Show_Inter_Back = false;
            finish();
            AppConstants.overridePendingTransitionExit(SplitBillActivity.this);
        } else if (action_name.equals(HISTORY)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(SplitBillActivity.this, SaveBillHistoryActivity.class));
            AppConstants.overridePendingTransitionEnter(SplitBillActivity.this);
        } else if (action_name.equals(PDF)) {
            // The composer gets the same five displayed strings that sharing and saving use;
            // pdf_back_inter is cleared and Show_Inter_Back set before it starts.
            EUGeneralHelper.pdf_back_inter = false;
            EUGeneralHelper.Show_Inter_Back = true;
            new SplitBillTextComposer(SplitBillActivity.this, binding.value.getText().toString(),
                    binding.tipPercentage.getText().toString(), binding.Total.getText().toString(),
                    binding.numOfPeople.getText().toString(), binding.totalPerPerson.getText().toString());
            AppConstants.overridePendingTransitionEnter(SplitBillActivity.this);
        }


    }


}
