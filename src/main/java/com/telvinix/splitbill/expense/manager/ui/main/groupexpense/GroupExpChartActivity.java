/*
 * Shows a donut pie chart of expense totals per category, either for all data or for one chosen
 * group, with two lists beside it: one of category totals and one of category percentages. It also
 * runs banner and interstitial ads. onCreate loads the groups into a horizontal selector whose
 * first entry, id -1, stands for all data, and draws the chart for that entry. A tap in the
 * selector clears the shared lists and redraws. Each redraw runs setChart, then setData, then
 * setChartData, which fills entries, colorArray, categoryModels and category_data before
 * initRecyclerView binds the lists. Ads are requested in onResume, and leaving may first show a
 * loaded interstitial before BackScreen finishes the activity.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.AdapterView;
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
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.ChartCategoryListAdapter;
import com.telvinix.splitbill.expense.manager.adapter.NameListAdapter;
import com.telvinix.splitbill.expense.manager.adapter.PercentListAdapter;
import com.telvinix.splitbill.expense.manager.database.viewmodel.ExpenseViewModel;
import com.telvinix.splitbill.expense.manager.database.viewmodel.GroupExpenseViewModel;
import com.telvinix.splitbill.expense.manager.databinding.ActivityGroupExpChartBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.CategoryModel;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.ColorShadeModel;
import com.telvinix.splitbill.expense.manager.model.DataModel;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.ui.BaseActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
 * Acts as its own listener for chart taps, adapter-view selection and list item clicks.
 * onValueSelected, both onNothingSelected methods and onDeleteClick do nothing.
 */
public class GroupExpChartActivity extends BaseActivity implements OnChartValueSelectedListener, AdapterView.OnItemSelectedListener, OnItemClickListener {

    ActivityGroupExpChartBinding binding;
    private PieChart chart;

    /**
     * Holds one row per category from the MyData arrays, carrying its total for the current scope,
     * or 0 where it has none. It is rebuilt on each redraw and sorted largest first for the totals
     * list.
     */
    ArrayList<DataModel> category_data = new ArrayList<>();
    /**
     * Holds the per-category totals for the current scope; its index order is the slice order of
     * entries.
     */
    List<CategoryTotalModel> categoryTotalModelList = new ArrayList<>();
    ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Sum of all slice amounts; it is the divisor for percentages and is also handed to
     * ChartCategoryListAdapter.
     */
    float subTotal = 0;

    List<GroupExpenseModel> groupExpenseModelList = new ArrayList<>();
    GroupExpenseViewModel groupExpenseViewModel;
    ExpenseViewModel expenseViewModel;

    /**
     * Labels for the group selector; index 0 is "All Data" and each later index matches the id at
     * the same position in category_id.
     */
    ArrayList<String> category = new ArrayList<>();
    /**
     * Group ids parallel to category; the -1 at index 0 makes setChartData ask for totals over all
     * expenses instead of one group.
     */
    List<Integer> category_id = new ArrayList<>();
    NameListAdapter spinnerArrayAdapter;

    ChartCategoryListAdapter adapter;
    PercentListAdapter percentListAdapter;

    /**
     * Slice colors, appended as category names match the palette; the data set reads them by slice
     * index.
     */
    ArrayList<Integer> colorArray = new ArrayList<>();
    /**
     * Rows for the percentage list; setChartData only appends to it, so it has to be cleared
     * before a redraw.
     */
    ArrayList<CategoryModel> categoryModels = new ArrayList<>();

    MyPref myPref;
    RelativeLayout rel_ad_layout;
    AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    /**
     * Each interstitial field holds the last loaded ad. It is null before a load succeeds, after a
     * load fails, and once the ad has been shown.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdRequest admob_interstitial_adRequest, banner_adRequest;
    InterstitialAd admob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupExpChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(GroupExpChartActivity.this);
        // Sets the shared is_show_open_ad flag on entry; DisplayInterstitialAd sets it false when
        // an interstitial shows, and BackScreen sets it true again.
        EUGeneralHelper.is_show_open_ad = true;
        // Initialize all views
        chart = binding.chart1;

        groupExpenseViewModel = new ViewModelProvider(GroupExpChartActivity.this).get(GroupExpenseViewModel.class);
        expenseViewModel = new ViewModelProvider(GroupExpChartActivity.this).get(ExpenseViewModel.class);
        // The view model returns the group list directly, so the selector is filled right away in
        // the loop below.
        groupExpenseModelList = groupExpenseViewModel.getGroupExpense();

        // The "All Data" label and its -1 id are added first so that position 0 in both lists is
        // the all-data chart.
        category.add("All Data");
        category_id.add(-1);
        for (int i = 0; i < groupExpenseModelList.size(); i++) {
            category.add(groupExpenseModelList.get(i).getGroup_name());
            category_id.add(groupExpenseModelList.get(i).getGroup_id());
        }

        setSpinnerData();
        toolBar();
    }

    /**
     * Binds the group names to a horizontal RecyclerView, then draws the chart for position 0, the
     * all-data view.
     */
    private void setSpinnerData() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(GroupExpChartActivity.this, LinearLayoutManager.HORIZONTAL, false));
        spinnerArrayAdapter = new NameListAdapter(GroupExpChartActivity.this, category, GroupExpChartActivity.this, "Group");
        binding.rvList.setAdapter(spinnerArrayAdapter);

        // These lists are emptied because setChartData only appends to them; colorArray and
        // categoryModels are still empty here, as this runs once from onCreate.
        categoryTotalModelList.clear();
        entries.clear();
        category_data.clear();
        setChart(category_id.get(0));
    }

    /**
     * Restyles the chart on every redraw and then loads the data for the given group id, where -1
     * means all data.
     */
    private void setChart(int id) {
        // Percent mode makes the chart treat slices as shares of the total; the values themselves
        // are not drawn, since setData turns value drawing off.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // The hole covers 58% of the radius and the translucent ring reaches 61%, leaving a thin
        // see-through white band around the center text.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // add a selection listener
        chart.setOnChartValueSelectedListener(this);

        // The slices animate in over 1400 ms on each redraw, because setChart runs for every
        // selection.
        chart.animateY(1400, Easing.EaseInOutQuad);

        // The legend is styled here, but setData disables it later, so these settings have no
        // visible effect.
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // entry label styling
        chart.setEntryLabelColor(Color.BLUE);
        chart.setEntryLabelTextSize(12f);

        setData(id);
    }

    /**
     * Fills the shared lists for one scope. For example, with amounts 30 and 90, entries gets two
     * slices, subTotal becomes 120, and the percentage rows get 25 and 75.
     */
    private void setChartData(int id) {
        if (id == -1) {
            categoryTotalModelList = expenseViewModel.getCategoryTotal();
        } else {
            categoryTotalModelList = expenseViewModel.groupNameWiseTotal(id);
        }


        ArrayList<ColorShadeModel> colorPallete = MyData.getColorPallete(GroupExpChartActivity.this);

        subTotal = 0;
        for (int i = 0; i < categoryTotalModelList.size(); i++) {
            // The slice label is empty; category names and colors reach the user through the two
            // lists instead.
            entries.add(new PieEntry((float) categoryTotalModelList.get(i).getAmount_total(), ""));
            subTotal += (float) categoryTotalModelList.get(i).getAmount_total();

            // A category gets a color only when its name equals a palette catName, and each match
            // appends one color. So colorArray stays aligned with entries only when every category
            // matches exactly one palette entry.
            for (int j = 0; j < colorPallete.size(); j++) {
                if (categoryTotalModelList.get(i).getExp_category().equals(colorPallete.get(j).catName)) {
                    colorArray.add(colorPallete.get(j).chartColor);
                }
            }
        }

        for (int i = 0; i < entries.size(); i++) {
            // Converts a slice to a percentage of subTotal. If every amount is zero, the float
            // division yields NaN instead of throwing.
            float perc = (entries.get(i).getValue() * 100) / subTotal;
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setPercent(perc);

            // A row gets a color and name only from a palette match; otherwise it keeps the
            // model's default values.
            for (int j = 0; j < colorPallete.size(); j++) {
                if (categoryTotalModelList.get(i).getExp_category().equals(colorPallete.get(j).catName)) {
                    categoryModel.setC_colors(colorPallete.get(j).chartColor);
                    categoryModel.setCat_name(categoryTotalModelList.get(i).getExp_category());
                }
            }

            categoryModels.add(categoryModel);
        }


        // Adds a fresh row for every MyData category with a zero total. This relies on nameArray,
        // drawableArray, colorLightArray and colorArray having the same length, since index i
        // reads all four.
        for (int i = 0; i < MyData.nameArray.length; i++) {
            category_data.add(new DataModel(MyData.nameArray[i], MyData.drawableArray[i], 0, MyData.colorLightArray[i], MyData.colorArray[i]));
        }

        // Copies each total onto the row with the same name. A category in the database that is
        // missing from nameArray does not appear in this list.
        for (int i = 0; i < category_data.size(); i++) {
            for (int j = 0; j < categoryTotalModelList.size(); j++) {
                if (category_data.get(i).getName().equals(categoryTotalModelList.get(j).getExp_category())) {
                    category_data.get(i).setTot_amount(categoryTotalModelList.get(j).getAmount_total());
                }
            }
        }

        initRecyclerView();
    }


    /**
     * setChartData must run first, because it fills entries and colorArray, which the data set
     * reads next.
     */
    private void setData(int id) {
        setChartData(id);
        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A tapped slice moves outward by 5 units from the center.
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);

        dataSet.setColors(colorArray);

        PieData data = new PieData(dataSet);
        // Replaces any previous data, so each selection shows only the newly built slices.
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.getLegend().setEnabled(false);
        chart.getDescription().setText("");
        chart.setCenterText("Group\nExpense\nChart");
        chart.setCenterTextColor(ContextCompat.getColor(GroupExpChartActivity.this, R.color.txt_color));
        chart.setCenterTextSize(15f);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.bold);

        chart.setCenterTextTypeface(typeface);
        // Forces a redraw, so the new data and center text appear.
        chart.invalidate();
    }


    /**
     * Binds both lists, each sorted largest first, and hides a list when it has no rows.
     */
    private void initRecyclerView() {
        binding.rvCategoryList.setLayoutManager(new LinearLayoutManager(this));
        category_data.sort(new Comparator<DataModel>() {
            @Override
            public int compare(DataModel minVal, DataModel maxVal) {
                // The arguments are compared in reverse to sort in descending order. For example,
                // totals 50, 200 and 0 end up as 200, 50, 0.
                return Double.compare(maxVal.getTot_amount(), minVal.getTot_amount());
            }
        });

        if (!category_data.isEmpty()) {
            binding.rvCategoryList.setVisibility(View.VISIBLE);
            adapter = new ChartCategoryListAdapter(GroupExpChartActivity.this, category_data, subTotal);
            binding.rvCategoryList.setAdapter(adapter);
        } else {
            binding.rvCategoryList.setVisibility(View.GONE);
        }


        categoryModels.sort(new Comparator<CategoryModel>() {
            @Override
            public int compare(CategoryModel minVal, CategoryModel maxVal) {
                // Same reversed comparison, here by percentage, so the biggest share is listed
                // first.
                return Double.compare(maxVal.getPercent(), minVal.getPercent());
            }
        });

        if (!categoryModels.isEmpty()) {
            binding.rvCatList.setVisibility(View.VISIBLE);
            percentListAdapter = new PercentListAdapter(GroupExpChartActivity.this, categoryModels);
            binding.rvCatList.setAdapter(percentListAdapter);
        } else {
            binding.rvCatList.setVisibility(View.GONE);
        }
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Group Expense Chart");
        // The toolbar back arrow goes through onBackPressed, so it follows the same interstitial
        // rules as the system back key.
        binding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes category_id, so position 0 draws the all-data chart.
        Log.e("data:", "" + category_id.get(position));
        categoryTotalModelList.clear();
        entries.clear();
        category_data.clear();
        setChart(category_id.get(position));
    }

    /**
     * Handles a tap in the group list. pos is an index into category and category_id, where 0
     * means all data.
     */
    @Override
    public void onItemClick(int pos, View v) {
        Log.e("category_id:", "category_id--> " + category_id.get(pos));
        categoryTotalModelList.clear();
        // All five lists are cleared because setChartData and setData append to them or read them;
        // stale rows would otherwise mix with the new group's data.
        categoryModels.clear();
        entries.clear();
        colorArray.clear();
        category_data.clear();
        setChart(category_id.get(pos));
    }

    @Override
    public void onDeleteClick(int data_id) {

    }

    @Override
    protected void onResume() {
        // Runs the ad flow each time the screen returns to the foreground; any exception from it
        // or from super.onResume is swallowed.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Shows ads only when the REMOVE_ADS flag is false and the device is online; in every other
     * case the ad container is hidden.
     */
    private void AdMobConsent() {
        boolean app_purchase = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (!app_purchase)   //if app purchase done then ads will not show
        {
            boolean check_net = EUGeneralClass.isOnline(this);
            if (check_net)
                AdsProcess();
            else
                HideViews();
        } else
            HideViews();
    }

    /**
     * Loads ads only for users with the Play Store flag set. With pref value "5", nothing loads,
     * and the container keeps its visibility from the layout.
     */
    private void AdsProcess() {
        boolean play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        if (play_store_user) //for google play store user
        {
            String mPref_with_html_code = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            // "5" loads no ads at all
            if (!mPref_with_html_code.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else
            HideViews();

    }

    /**
     * Loads the interstitial only when Show_Inter_Back is set, so it is ready for onBackPressed.
     * The banner loads independently.
     */
    private void LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back)    //show interstitial
            {
                LoadAdMobInterstitialAd();
            }

            String mPref_with_html_code = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            // "4" skips the banner
            if (!mPref_with_html_code.equalsIgnoreCase("4"))
                LoadAdMobBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void LoadAdMobBannerAd() {
        // A "decide" value of "0", which is also the default, selects an Ad Manager banner; any
        // other value selects an AdMob banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Destroys any earlier ad view before removing it, because onResume can rebuild the
            // banner many times during the screen's life.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            // The ad unit id comes from preferences and defaults to an empty string.
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, layoutParams);

        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, layoutParams);
        }
    }

    /**
     * Returns an adaptive anchored banner size as wide as the screen in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Calculate the screen width for Android 11+ (API level 30 and above)
            WindowMetrics currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = currentWindowMetrics.getBounds();
            widthPixels = bounds.width();
        }

        // Converts pixels to dp by dividing by density. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks up the container fresh, so it works even when no banner was ever built.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);

    }

    /**
     * Starts an asynchronous load; the callback stores the ad, or null on failure, in the field
     * that ShowAdMobInterstitialAd checks later.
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
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
     * Shows the interstitial only if one has loaded and the app is in the foreground; otherwise it
     * leaves the screen at once.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // A process lifecycle of at least STARTED means some activity of the app is
                // visible, so showing a full-screen ad is appropriate.
                boolean isAppInForegoround = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isAppInForegoround) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                boolean isAppInForeground = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isAppInForeground) {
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
     * Callers reach this only with a non-null ad of the chosen type. The screen closes from the
     * dismiss or failure callback, not right after show.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        // The screen is closed only once the ad is dismissed or fails to show, so
                        // the user returns after the ad.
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

            // Show the ad
            admanager_interstitial.show(this);
            // Clears the shared flag once an interstitial is shown; BackScreen sets it back to
            // true.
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            // Show the ad
            admob_interstitial.show(this);
            // Same flag handling as the Ad Manager branch above.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rel_ad_layout is null if neither the ad path nor HideViews ever ran, so it is checked
        // before destroying the banner.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView)
            ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    /**
     * Offers an interstitial only when Show_Inter_Back is set, the Play Store flag is true and
     * REMOVE_ADS is false; every other path closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        if (EUGeneralHelper.Show_Inter_Back) //show interstitial
        {
            boolean play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
            if (play_store_user) //for play store user
            {
                boolean app_purchase = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
                if (!app_purchase)   //if app purchase done then ads will not show
                {
                    ShowAdMobInterstitialAd();       //show InterstitialAd
                } else   //app purchase done -> no ads
                    BackScreen();
            } else   //for not play store user
                BackScreen();
        } else    //don't show interstitial
            BackScreen();
    }

    /**
     * Resets the shared ad flags, clearing Show_Inter_Back so later back presses skip the
     * interstitial until it is set again. It then finishes the activity with the exit transition.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
