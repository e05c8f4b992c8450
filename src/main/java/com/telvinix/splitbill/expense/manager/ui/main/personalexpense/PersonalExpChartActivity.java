/*
 * Shows the user's expense totals per category as a pie chart, filtered by a type chosen from a
 * horizontal list, with two lists under it: amount per category and percent per category. onCreate
 * builds the type list and then runs setChart, setData and setChartData, and setChartData ends in
 * initRecyclerView. A tap on a type stores it in MySharedPreference, clears the shared lists and
 * reruns the same chain. The accumulating lists are only appended to, so they must be cleared
 * before each rebuild. The rest of the class loads banner and interstitial ads on resume, and on
 * back press shows an interstitial or finishes through BackScreen.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.MySharedPreference;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.ChartCategoryListAdapter;
import com.telvinix.splitbill.expense.manager.adapter.NameListAdapter;
import com.telvinix.splitbill.expense.manager.adapter.PercentListAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.PersonalExpViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityChartBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.CategoryModel;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.ColorShadeModel;
import com.telvinix.splitbill.expense.manager.model.DataModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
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
import java.util.Comparator;
import java.util.List;

/**
 * onItemClick uses its position argument as an index into category, so the type list's item order
 * must match that list.
 */
public class PersonalExpChartActivity extends BaseActivity implements OnItemClickListener {

    /**
     * One row per name in MyData.nameArray, carrying that category's total or 0 when the query
     * returned none; sorted largest first before display.
     */
    ArrayList<DataModel> category_data = new ArrayList<>();
    /**
     * Replaced by the view model query on each setChartData run; index i lines up with index i of
     * entries.
     */
    List<CategoryTotalModel> categoryTotalModelList =  new ArrayList<>();
    /**
     * One pie slice per query row, in query order, appended by setChartData.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();
    ChartCategoryListAdapter adapter;
    NameListAdapter spinnerArrayAdapter;
    /**
     * Sum of all slice values, reset to 0 on each run; divisor for the percents and handed to
     * ChartCategoryListAdapter.
     */
    float subTotal = 0;
    MySharedPreference mySharedPreference;
    PersonalExpViewModel personalExpViewModel;
    /**
     * Type labels; the entry at index 0 means all totals with no type filter.
     */
    ArrayList<String> category = new ArrayList<>();
    /**
     * Slice colors, one appended for each palette entry whose catName equals a row's category, in
     * row order.
     */
    ArrayList<Integer> colorArray = new ArrayList<>();
    /**
     * Percent rows for rvCatList, sorted by percent, largest first.
     */
    ArrayList<CategoryModel> categoryModels = new ArrayList<>();

    private PieChart chart;
    ActivityChartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChartBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

         // Set here because the ad code reached from onResume reads myPref, and onResume always
         // runs after onCreate.
         myPref=new MyPref(PersonalExpChartActivity.this);
        // Static flag shared with other screens; BackScreen sets it back to true and showing an
        // interstitial sets it to false.
        EUGeneralHelper.is_show_open_ad = true;

        chart = binding.chart1;
        mySharedPreference = MySharedPreference.getPreferences(this);
        // Scoped to this activity, so the same view model survives a configuration change.
        personalExpViewModel = new ViewModelProvider(this).get(PersonalExpViewModel.class);

        // setSpinnerData draws the first chart; toolBar only wires the title and back button.
        setSpinnerData();
        toolBar();
    }

    /**
     * Called only from onCreate, so category holds exactly the three labels.
     */
    private void setSpinnerData(){
        category.add("Both Data");
        category.add("Personal");
        category.add("Group");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        spinnerArrayAdapter = new NameListAdapter(this, category,this, "Personal");
        binding.rvList.setAdapter(spinnerArrayAdapter);

        // Clears the lists setChartData appends to, so the first draw starts from empty.
        categoryTotalModelList.clear();
        entries.clear();
        category_data.clear();

        setChart();
    }

    /**
     * Runs on every type change as well, so all settings are reapplied and the 1400 ms Y animation
     * replays each time.
     */
    private void setChart(){
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // Both radii are percent of the pie radius, so 58 and 61 leave a thin translucent ring of
        // 3 percent around the white hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1400, Easing.EaseInOutQuad);

        // setData disables this legend right after, so these placement settings take no visible
        // effect.
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);

        setData();
    }

    /**
     * Picks the query from the stored type, then builds slices, colors and subTotal, then percent
     * rows, then category rows, and finally fills the lists.
     */
    private void setChartData(){

        // A stored type equal to "Both Data" asks for all totals; any other stored label is passed
        // as the type filter.
        if (mySharedPreference.getType().equals(category.get(0))) {
            categoryTotalModelList = personalExpViewModel.getCategoryTotal();
        } else {
            categoryTotalModelList = personalExpViewModel.getCategoryTypeWiseTotal(mySharedPreference.getType());
        }

        ArrayList<ColorShadeModel> colorPallete = MyData.getColorPallete(PersonalExpChartActivity.this);
        subTotal = 0;
        for(int i = 0; i < categoryTotalModelList.size(); i++){
            // The empty label keeps text off the slice; the category name is shown only in the
            // lists.
            entries.add(new PieEntry((float) categoryTotalModelList.get(i).getAmount_total(), ""));
            subTotal += (float) categoryTotalModelList.get(i).getAmount_total();

            Log.e("totAmt:",categoryTotalModelList.get(i).getAmount_total()+"");

            // A category with no palette match adds no color, so the slice takes one from the rest
            // of the list.
            for (int j = 0; j < colorPallete.size(); j++){
                if (categoryTotalModelList.get(i).getPer_exp_category().equals(colorPallete.get(j).catName)){
                    colorArray.add(colorPallete.get(j).chartColor);
                }
            }
        }

        for(int i = 0; i < entries.size(); i++){
            // Share of the whole: a slice of 25 with subTotal 200 gives 25 * 100 / 200 = 12.5; if
            // every total is 0 this is 0/0, which is NaN for floats.
            float percent = (entries.get(i).getValue() * 100) / subTotal;
            CategoryModel model = new CategoryModel();
            model.setPercent(percent);

            // Reads row i of the totals because entries were built in the same order; with no
            // palette match the model keeps its default color and name.
            for (int j = 0; j < colorPallete.size(); j++){
                if (categoryTotalModelList.get(i).getPer_exp_category().equals(colorPallete.get(j).catName)){
                    model.setC_colors(colorPallete.get(j).chartColor);
                    model.setCat_name(categoryTotalModelList.get(i).getPer_exp_category());
                }
            }

            categoryModels.add(model);
        }

        // Reads the four MyData arrays in parallel by index, so each must be at least as long as
        // nameArray.
        for (int i = 0; i < MyData.nameArray.length; i++){
            category_data.add(new DataModel(MyData.nameArray[i], MyData.drawableArray[i], 0f, MyData.colorLightArray[i], MyData.colorArray[i]));
        }

        // Categories missing from the query keep total 0; if a name appeared twice in the totals,
        // the later row's amount would win.
        for (int i = 0; i < category_data.size(); i++){
            for (int j = 0; j < categoryTotalModelList.size(); j++){
                if (category_data.get(i).getName().equals(categoryTotalModelList.get(j).getPer_exp_category())){
                    category_data.get(i).setTot_amount(categoryTotalModelList.get(j).getAmount_total());
                }
            }
        }

        // Lists are filled before setData wraps the same entries and colors into the chart.
        initRecyclerView();
    }

    private void setData() {

        // Must run first: the data set below wraps entries and colorArray as setChartData leaves
        // them.
        setChartData();

        PieDataSet dataSet = new PieDataSet(entries, null );

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // MPAndroidChart repeats this color list when it holds fewer colors than there are slices.
        dataSet.setColors(colorArray);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        // Value text is turned off, so the size and color set just above do not show.
        dataSet.setDrawValues(false);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        Description description = chart.getDescription();
        description.setText("");

        chart.setCenterText("Personal\nExpense\nChart");
        chart.setCenterTextColor(ContextCompat.getColor(this, R.color.txt_color));
        chart.setCenterTextSize(18f);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.bold);
        chart.setCenterTextTypeface(typeface);

        chart.invalidate();
    }

    /**
     * Sorts both row lists largest first, then shows each list or hides it when empty.
     */
    private void initRecyclerView() {
        binding.rvCategoryList.setLayoutManager(new LinearLayoutManager(this));

        category_data.sort(new Comparator<DataModel>() {
            @Override
            public int compare(DataModel minVal, DataModel maxVal) {
                // Arguments are compared in reverse for descending order, so a total of 70 sorts
                // before 30.
                return Double.compare(maxVal.getTot_amount(), minVal.getTot_amount());
            }
        });

        // category_data comes from MyData.nameArray, so it is empty only when that array is.
        if (!category_data.isEmpty()) {
            binding.rvCategoryList.setVisibility(View.VISIBLE);
            adapter = new ChartCategoryListAdapter(PersonalExpChartActivity.this, category_data, subTotal);
            binding.rvCategoryList.setAdapter(adapter);
        } else {
            binding.rvCategoryList.setVisibility(View.GONE);
        }


        categoryModels.sort(new Comparator<CategoryModel>() {
            @Override
            public int compare(CategoryModel minVal, CategoryModel maxVal) {
                // Same reversed comparison by percent, so 70.0 is listed before 30.0.
                return Double.compare(maxVal.getPercent(), minVal.getPercent());
            }
        });

        if (!categoryModels.isEmpty()) {
            binding.rvCatList.setVisibility(View.VISIBLE);
            PercentListAdapter percentListAdapter = new PercentListAdapter(PersonalExpChartActivity.this, categoryModels);
            binding.rvCatList.setAdapter(percentListAdapter);
        } else {
            binding.rvCatList.setVisibility(View.GONE);
        }
    }

    private void toolBar(){
        binding.myToolbar.pageTitle.setText("Personal Expense Chart");
        // Routes the toolbar arrow through onBackPressed, so it gets the same interstitial
        // handling as the system back key.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onItemClick(int pos, View v) {
        // Stores the chosen label; setChartData reads it on the redraw below.
        mySharedPreference.setType(category.get(pos));

        // All five lists are only appended to, so without this clear the new chart and lists would
        // also keep the previous type's slices, colors and rows.
        categoryTotalModelList.clear();
        categoryModels.clear();
        entries.clear();
        category_data.clear();
        colorArray.clear();

        setChart();
    }

    @Override
    public void onDeleteClick(int data_id) {
    }

    /*
   ads related code start here
   */
    AdManagerAdRequest admanager_banner_request,admanager_interstitial_adRequest;
    AdRequest banner_adRequest,admob_interstitial_adRequest;
    /**
     * Looked up again with findViewById wherever it is used, so the field always points at the ad
     * container view.
     */
    RelativeLayout rel_ad_layout;
    AdManagerInterstitialAd admanager_interstitial;
    com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;
    MyPref myPref;

    @Override
    protected void onResume() {

        // Runs the ad check on every return to the foreground, so the banner is rebuilt each time;
        // any exception thrown here is caught and ignored.
        try {
            super.onResume();
            AdMobConsent();
        }catch (Exception ex){
            ex.toString();
        }
    }
    /**
     * No ads load when the REMOVE_ADS flag is set or the device is offline; the container is
     * hidden instead.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(PersonalExpChartActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }
    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; a mode value of "5" loads nothing
     * and leaves the container as it was.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            String AD_NETWORK_MODE = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!AD_NETWORK_MODE.equalsIgnoreCase("5")) {
                LoadAd();
            }
        }else {
            HideViews();
        }
    }
    private void LoadAd() {
        try {
            // Preloads the interstitial only when Show_Inter_Back is set, so it has time to load
            // before a back press; mode "4" skips the banner.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            String AD_NETWORK_MODE = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!AD_NETWORK_MODE.equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void LoadAdMobBannerAd() {
        // A "decide" value of "0" uses an Ad Manager banner and any other value an AdMob banner;
        // both branches are otherwise the same.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request =new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The previous banner from an earlier onResume is destroyed before removal so its ad
            // view is released, not only detached.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adManagerAdview = new AdManagerAdView(PersonalExpChartActivity.this);
            adManagerAdview.setAdSize(getAdSize());
            adManagerAdview.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adManagerAdview.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adManagerAdview, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView admobadview = new AdView(PersonalExpChartActivity.this);
            admobadview.setAdSize(getAdSize());
            admobadview.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            admobadview.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(admobadview, params);
        }
    }
    /**
     * Adaptive banner width in dp: 1080 px at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;

        // From API 30 the current window bounds are used, which stay correct in split screen;
        // older versions use the display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = this.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Hides the ad container when no ad should show.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }
    /**
     * Loading is asynchronous; until a callback stores the ad, the field stays null, and a back
     * press then finishes without an ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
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
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(PersonalExpChartActivity.this, myPref.getPref("ADMOB_interstitial", ""),
                        admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Shows only when the app process is at least STARTED, meaning it is in the
                // foreground; otherwise, or with no loaded ad, the screen finishes at once.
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
     * Only called after a non-null check on the ad for the same "decide" branch, so show() runs on
     * a loaded ad.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.e("TAG", "The ad was dismissed.");
                                // Leaving the screen waits until the ad is closed.
                                BackScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e("TAG", "The ad failed to show.");
                                // If the ad cannot show, the screen still finishes so the back
                                // press is not lost.
                                BackScreen();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                admanager_interstitial = null;
                                // Clearing the reference stops the same ad from being shown twice.
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
            }
            admanager_interstitial.show(PersonalExpChartActivity.this);
            // Set false while the interstitial covers the screen; BackScreen sets it true again.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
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
            admob_interstitial.show(PersonalExpChartActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity is destroyed; the null check covers the case where
        // no banner was ever added.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }
    @Override
    public void onBackPressed() {

        // An interstitial is tried only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY are
        // both set and REMOVE_ADS is not; every other case finishes at once.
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
     * Single exit point: resets the static ad flags, finishes and plays the exit transition; with
     * Show_Inter_Back now false, later back presses skip the interstitial until other code sets it
     * again.
     */
    private void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
