/*
 * Lists the PDF files saved under one named folder inside the app's History directory, lets the
 * user open one or delete them all, and shows ads around that list. onCreate builds the folder
 * path from the "NAME" extra, and each onResume rescans it into pdfList and then runs the ad chain
 * AdMobConsent, AdsProcess and LoadAd. Whether pdfList is empty decides between a banner and a
 * native or rectangle ad. A back press or a PDF click stores action_name, which BackScreen reads
 * to either finish or open PDFViewerActivity. Only the back path may show an interstitial first,
 * and the static EUGeneralHelper flags carry state across screens.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.adapter.PdfHistoryAdapter;
import com.telvinix.splitbill.expense.manager.databinding.ActivityPdfHistoryBinding;
import com.telvinix.splitbill.expense.manager.databinding.PdfDelDialogBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnPDFClick;
import com.telvinix.splitbill.expense.manager.model.CustomModel;
import com.telvinix.splitbill.expense.manager.pdf.view.PDFViewerActivity;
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

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This activity is passed to PdfHistoryAdapter as its context and, through the OnPDFClick
 * interface, as the receiver of onPDFClick.
 */
public class PdfHistoryActivity extends BaseActivity implements OnPDFClick {
    ActivityPdfHistoryBinding binding;
    PdfHistoryAdapter pdfHistoryAdapter;
    /**
     * relativePath is set once in onCreate and read again by every loadSavedPdf. Name comes from
     * the "NAME" extra; if that extra is absent, string concatenation makes the last path segment
     * the text null.
     */
    String relativePath,Name;
    File file,storeFilePath;
    /**
     * Set by onPDFClick and read only in the CLICK branch of BackScreen.
     */
    Uri pdfUri;
    /**
     * Shared list: loadSavedPdf clears and refills it, deleteAllData walks it to delete files,
     * LoadAd checks whether it is empty to pick the ad type, and the adapter is built from it.
     */
    ArrayList<CustomModel> pdfList = new ArrayList<>();
    /////////////////////////////////// ADX AND ADMOB /////////////////////////////////////////
    MyPref myPref;
    /**
     * The three ad containers: the adaptive banner, the medium rectangle and the native ad. Each
     * loader makes its own container visible and sets the other two to GONE.
     */
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner, rel_ad_layout;
    // AdMob
    AdView adView_rectangle_banner;
    AdRequest banner_adRequest, rectangle_banner_adRequest;
    AdRequest admob_native_ad_request;
    NativeAd ad_mob_native_ad;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    // ADX
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request;
    AdManagerAdRequest admanager_banner_request;
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Reloaded from the "PdfHistoryActivity" pref on every resume. It is used only when pdfList is
     * empty: "n" picks the native ad, "r" picks the rectangle, and any other value loads neither.
     */
    String value;
    /**
     * action_name starts as BACK. onBackPressed and onPDFClick overwrite it before calling
     * BackScreen, which compares it with these two constants.
     */
    String action_name = "BACK", BACK = "BACK", CLICK = "CLICK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /////////////////////////////////// ADX AND ADMOB /////////////////////////////////////////
        myPref = new MyPref(this);
        // Set true here and again on a BACK finish; DisplayInterstitialAd sets it false right
        // after showing an interstitial.
        EUGeneralHelper.is_show_open_ad = true;

        Name=getIntent().getStringExtra("NAME");
        binding.rvPdfHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPdfHistory.setHasFixedSize(true);
        // historyPath creates the History folder if needed, but the Name subfolder is never
        // created here. If that subfolder is missing, listFiles returns null and the list stays
        // empty.
        File historyDirectory = historyPath(this);
        relativePath =  historyDirectory +File.separator+Name;
        binding.rvPdfHistory.setLayoutManager(new LinearLayoutManager(this));
        // Wires the toolbar buttons once. The list itself is loaded in onResume, not here, so it
        // is refreshed every time the screen returns.
        toolBar();
    }

    /**
     * Clearing first keeps repeated calls from piling up entries. Without it, two resumes over
     * three PDFs would list six rows.
     */
    private void loadSavedPdf() {
        pdfList.clear();
        File appDirectory = new File(relativePath);
        getPdfList(appDirectory);
        // The delete-all icon is shown only when there is at least one PDF, so deleteAllData is
        // reached from the toolbar only with a non-empty pdfList.
        if (!pdfList.isEmpty()) {
            binding.animationView.setVisibility(View.GONE);
            binding.rvPdfHistory.setVisibility(View.VISIBLE);
           binding.myToolbar.ivDeleteAll.setVisibility(View.VISIBLE);
            // A new adapter is made on each non-empty load, so it always holds the freshly filled
            // pdfList.
            pdfHistoryAdapter = new PdfHistoryAdapter(this, pdfList);
            binding.rvPdfHistory.setAdapter(pdfHistoryAdapter);
        } else {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.myToolbar.ivDeleteAll.setVisibility(View.GONE);
            binding.rvPdfHistory.setVisibility(View.GONE);
            Log.e("sdf", "==>");
        }
    }

    /**
     * Walks the tree depth first, so PDFs in nested subfolders are listed too. The order follows
     * listFiles, which the Java library does not guarantee to be sorted.
     */
    private void getPdfList(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    getPdfList(f);
                } else {
                    // A model is filled for every file, but it is added only if the text after the
                    // last dot in the whole path is exactly ".pdf". For example, "bill.pdf" is
                    // kept, while "bill.PDF" and "bill.txt" are skipped because the check is
                    // case-sensitive.
                    CustomModel pdfModel = new CustomModel();
                    pdfModel.setName(f.getName());
                    pdfModel.setPath(f.getPath());
                    pdfModel.setSize(fileSize(f.length()));
                    // Stored as Date.toString text in the device's default time zone, not as a
                    // timestamp.
                    pdfModel.setDate(getLastModifiedDate(new File(f.getPath())).toString());
                    Log.d("filepath:", "" + Uri.parse(f.getAbsolutePath()));
                    String filePath = f.getPath();
                    String extension = filePath.substring(filePath.lastIndexOf("."));
                    if (extension.equals(".pdf")) {
                        pdfList.add(pdfModel);
                    }
                }
            }
        }
    }

    /**
     * Goes through Calendar only to turn the lastModified milliseconds into a Date. For a file
     * that no longer exists, lastModified is 0, which gives the epoch.
     */
    public static Date getLastModifiedDate(File f) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(f.lastModified());
        Date lastModifiedDate = calendar.getTime();
        return lastModifiedDate;
    }

    /**
     * Picks the unit from floor(log base 1024 of size), then divides by 1024 to that power. For
     * 1536 bytes the ratio is about 1.06, so the group is 1 and the result is 1536/1024 = "1.5
     * kB". For 1023 bytes the group is 0, giving "1,023 B". A size of zero or less returns "0"
     * with no unit.
     */
    public static String fileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private void toolBar() {
        binding.myToolbar.pageTitle.setText("Pdf History");
        // The toolbar back arrow goes through onBackPressed, so it takes the same interstitial
        // decision as the system back key.
        binding.myToolbar.back.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.myToolbar.ivDeleteAll.setOnClickListener(view -> {
            deleteAllData();
        });
    }

    /**
     * Only the paths in pdfList are deleted, which means only the .pdf files found by the last
     * scan. Folders and files that are not PDFs stay.
     */
    private void deleteAllData() {
        // This local binding hides the activity's binding field inside the method, so every
        // binding reference below points to the dialog layout.
        PdfDelDialogBinding binding = PdfDelDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        alertDialog.setView(binding.getRoot());
        // The dialog closes with the back key or Cancel, but a tap outside it does not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        binding.tvTitle.setText("Delete PDF");
        binding.tvMsg.setText("Are You Sure You Want To Delete All PDF Files??");
        binding.rlCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        binding.rlDone.setOnClickListener(v -> {
            // Only paths that still exist are deleted. Each failed delete shows its own toast, and
            // the "All pdf deleted" toast below still appears after the loop whatever the outcome.
            for (int i = 0; i < pdfList.size(); i++) {
                String filename = String.valueOf(pdfList.get(i).getPath());
                File file = new File(filename);
                Log.d("path", "" + file);
                boolean deleted = false;
                if (file.exists()) {
                    deleted = file.delete();
                    if (!deleted) {
                        Toast.makeText(getApplicationContext(), "Files Not Deleted", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            Toast.makeText(this, " All pdf deleted", Toast.LENGTH_SHORT).show();
            // The rescan makes the list show what actually remains on disk. If PDFs survived,
            // loadSavedPdf builds a new adapter for them; if none are left, it hides the list
            // instead.
            loadSavedPdf();
            pdfHistoryAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
        });
        alertDialog.show();
    }


    /**
     * Deletes only the direct children of the folder. File.delete fails on a non-empty directory,
     * so subfolders that hold files stay. The toast appears whenever the folder can be listed,
     * whether or not each delete succeeded.
     */
    public void deleteFolder(File file) {
        if (file.exists()) {
            File[] contents = file.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    f.delete();
                }
                Toast.makeText(this, " All pdf deleted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds <app-specific external files dir>/<app_name>/History and creates it with mkdirs if it
     * is missing. The result of mkdirs is not checked.
     */
    public File historyPath(Context c) {
        String path = c.getExternalFilesDir(c.getString(R.string.app_name)).getAbsolutePath() + File.separator +"History";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void onPDFClick(Uri uriReceiver) {
        // Setting CLICK makes BackScreen open the viewer instead of finishing. This path calls
        // BackScreen directly, so no interstitial is shown before opening a PDF.
        pdfUri = uriReceiver;
        action_name = CLICK;
        BackScreen();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so files added or removed while the user was on another screen
        // show up. It also runs before LoadAd, which needs pdfList already filled.
        loadSavedPdf();
        try {
            super.onResume();
            // value is read before AdMobConsent so LoadAd sees this resume's setting. The ""
            // default keeps it non-null for equalsIgnoreCase.
            value = myPref.getPref("PdfHistoryActivity", "");
            // Restarts the rectangle ad views that onPause paused.
            if (adView_rectangle_banner != null) adView_rectangle_banner.resume();
            if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.resume();
            AdMobConsent();
        } catch (Exception e) {
            // Any exception from super.onResume or the ad setup is caught and not reported, so the
            // list stays usable when ad loading throws.
            e.toString();
        }
    }

    // AdMob
    private void AdMobConsent() {
        // The gates run in order: REMOVE_ADS hides all ad containers, then having no connection
        // hides them, and only otherwise are ads requested.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                /*Internet Not Available*/
                HideViews();
            }
        }
    }

    // Ads
    private void AdsProcess() {
        // Only users flagged GOOGLE_PLAY_STORE_USER_ONLY get ads. For them, a Check_R0_N1_RN2_NR3
        // value of "5" skips loading entirely without calling HideViews, so the containers keep
        // their current visibility.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            /*Not Play Store user*/
            HideViews();
        }
    }

    // Load AD
    private void LoadAd() {
        try {
            // The interstitial is preloaded only when Show_Inter_Back is set, so one is ready if
            // the next back press shows it.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // With PDFs listed, a banner loads unless Check_R0_N1_RN2_NR3 is "4". With an empty
            // list, value chooses instead: for example, "N" loads the native ad because the
            // comparison ignores case.
            if (!pdfList.isEmpty()) {
                if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                    LoadAdMobBannerAd();
                }
            } else {
                if (value.equalsIgnoreCase("n")) {
                    LoadAdMobNativeAd();
                } else if (value.equalsIgnoreCase("r")) {
                    Load_Rectangle_Banner_Ad();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ad Mob Banner Ad
    private void LoadAdMobBannerAd() {
        // The "decide" pref, defaulting to "0", selects Ad Manager with the ADX_ unit ids. Any
        // other value selects AdMob with the ADMOB_ ids. Every loader in this class uses the same
        // switch.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            // Ad mob Layouts
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);

            // Old views are destroyed and cleared before adding the new banner, because this runs
            // on every resume and would otherwise stack banners.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adManagerAdView = new AdManagerAdView(this);
            adManagerAdView.setAdSize(getAdSize());
            adManagerAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adManagerAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adManagerAdView, params);

        } else {
            banner_adRequest = new AdRequest.Builder().build();

            // Ad mob Layouts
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
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        }
    }

    /**
     * Converts the available width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.75 gives 392 dp. From Android 11 (R) it uses the current window bounds, which
     * can be narrower than the display, for example in split screen.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = (int) (getWindowManager().getCurrentWindowMetrics().getBounds().width() / density);
        } else {
            adWidth = (int) (widthPixels / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only hides the three containers; ad views already inside them are not destroyed here.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    // Rectangle Banner AD
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // Add the Ad Manager rectangle banner
                if (adx_adView_rectangle_banner != null) adx_adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);

            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                // Add the AdMob Banner Ad
                if (adView_rectangle_banner != null) adView_rectangle_banner.destroy();
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ad Mob Native Ad
    private void LoadAdMobNativeAd() {
        // The builder's unit id and the request type below both come from "decide", so an Ad
        // Manager unit is always paired with an AdManagerAdRequest and an AdMob unit with an
        // AdRequest.
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this,
                    myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this,
                    myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Visibility changes only once an ad has arrived. On failure the listener below
                // just logs, so the containers keep whatever state they had.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                Drawable newbackground = getResources().getDrawable(R.drawable.big_native_background);
                frameLayout.setBackground(newbackground);
                // The view is inflated without a parent and then replaces any earlier native view
                // in the frame, because removeAllViews runs before addView.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    // Ad Mob Native Ad
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Only one native ad is kept at a time: the previous one is destroyed when a new one
        // arrives, and onDestroy destroys the last one.
        if (ad_mob_native_ad != null) ad_mob_native_ad.destroy();
        ad_mob_native_ad = nativeAd;
        // Set the ad assets.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        // The icon, headline, body, tertiary and media views are disabled, while the
        // call-to-action button is left enabled.
        adView.findViewById(R.id.ad_app_icon).setEnabled(false);
        adView.findViewById(R.id.ad_headline).setEnabled(false);
        adView.findViewById(R.id.ad_body).setEnabled(false);
        adView.findViewById(R.id.tertiary).setEnabled(false);
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        // A null icon hides the icon view instead of leaving an empty slot.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The tertiary line shows the store, or else the advertiser
        String description;
        // When the ad has a store but no advertiser, the tertiary view is registered as the store
        // view and shows the store name. When an advertiser is present, it shows the advertiser.
        // When both are empty, it shows an empty string.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adView.getAdvertiserView());
            description = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adView.getAdvertiserView());
            description = nativeAd.getAdvertiser();
        } else {
            description = "";
        }
        ((TextView) adView.getAdvertiserView()).setText(description);
        // The body is hidden when its text is empty, which also covers a null body, because
        // TextView shows null as empty text.
        if (((TextView) adView.getBodyView()).getText().toString().isEmpty()) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true only when the store text is non-empty and the advertiser text is empty or null.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad_layout_banner child is destroyed only if it is an ad view. The native ad and both
        // rectangle views are destroyed separately below.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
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
        // Rectangle ads pause on pause and resume in onResume. The native ad stays until a new
        // one replaces it or onDestroy destroys it.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.pause();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.pause();
        }
    }

    // Load Add MOB Interstitial Ad
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        // The admanager_interstitial reference will be null until
                        // an ad is loaded.
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        admanager_interstitial = null;
                    }
                });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The admob_interstitial reference will be null until
                        // an ad is loaded.
                        admob_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        admob_interstitial = null;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show Interstitial Ad
    private void ShowAdMobInterstitialAd() {
        // Check if Advance InterstitialAd Ad loaded
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Check the lifecycle state before showing the Ad
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    /* Finish With BackScreen */
                    BackScreen();
                }
            } else {
                /* Finish With BackScreen */
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                // Check the lifecycle state before showing the Ad
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    /* Finish With BackScreen */
                    BackScreen();
                }
            } else {
                /* Finish With BackScreen */
                BackScreen();
            }
        }
    }

    // Show Interstitial Ad
    private void DisplayInterstitialAd() {
        // After show is called, BackScreen runs from the dismiss or the failed-to-show callback,
        // so the screen closes only once the ad is gone. The reference is cleared on show, so it
        // cannot be shown twice.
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admanager_interstitial.show(this);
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    // Ad OnBackPressed Override method
    @Override
    public void onBackPressed() {
        // BACK is set before anything else, so a BackScreen that runs later from an ad callback
        // finishes the screen instead of opening the viewer.
        action_name = BACK;
        /* Check whether the interstitial is due on this back press */
        if (EUGeneralHelper.Show_Inter_Back) {
            /* Check Play Store User */
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                /* Not removal ads user */
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    /* Show Interstitial Ad */
                    ShowAdMobInterstitialAd();
                } else {
                    /* Finish With BackScreen */
                    BackScreen();
                }
            } else {
                /* Finish With BackScreen */
                BackScreen();
            }
        } else {
            /* Finish With BackScreen */
            BackScreen();
        }
    }

    private void BackScreen() {
        // On BACK, Show_Inter_Back is flipped, so the interstitial attempt alternates between back
        // presses. For example, true shows an ad and leaves false, and the next back press skips
        // the ad and leaves true.
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            if (EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = false;
            } else {
                EUGeneralHelper.Show_Inter_Back = true;
            }
            finish();
            AppConstants.overridePendingTransitionExit(this);
        }else if (action_name.equals(CLICK)) {
            // A CLICK sets Show_Inter_Back to true, so the next back press is eligible for an
            // interstitial. This activity is not finished, so it resumes and rescans when the
            // viewer closes.
            EUGeneralHelper.Show_Inter_Back = true;
            Intent i = new Intent(this, PDFViewerActivity.class);
            i.putExtra(PDFViewerActivity.PDF_FILE_URI, pdfUri);
            startActivity(i);
            AppConstants.overridePendingTransitionEnter(this);
        }
    }


}
