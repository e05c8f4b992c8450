/*
 * Shows a PDF file as a swipeable pager of page images, with an optional banner and back-press
 * interstitial ad around it. onCreate validates the intent extra, renders every page to a bitmap
 * through PDFUtil into a static list, then installs a state pager adapter whose fragments read
 * that list by position, plus a transformer that slides each page's number label. onResume uses
 * saved flags and network state to either hide the ad area or load a banner and, when the back
 * flag is set, an interstitial. On back press that interstitial is shown if it loaded and the
 * process is started, and BackScreen closes the screen on every path. Static fields carry the
 * bitmap list, the last created page and the page labels between the activity and its nested
 * classes.
 */
package com.telvinix.splitbill.expense.manager.pdf.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.ActivityPdfViewerBinding;
import com.telvinix.splitbill.expense.manager.pdf.custom.TouchImageViewFling;
import com.telvinix.splitbill.expense.manager.pdf.utils.PDFUtil;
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

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;

public class PDFViewerActivity extends BaseActivity {

    /**
     * Intent extra key; the value must be a Uri whose getPath names a local file, because onCreate
     * builds a File straight from that path, so a URI whose path is not a real file ends the
     * activity.
     */
    public static final String PDF_FILE_URI = "pdfFileUri";
    private static final String TAG = "PDFViewerActivity";
    /**
     * Rendered pages shared by the adapter's count and every page fragment; onCreate replaces the
     * whole list rather than appending, and being static it is also what the next viewer instance
     * starts from until it renders its own file.
     */
    private static LinkedList<Bitmap> pdfBitmapList = new LinkedList<>();
    ActivityPdfViewerBinding activityPdfViewerBinding;
    /**
     * Set from the URI path in onCreate; stays null when the extra or its path is missing.
     */
    private File pdfFile = null;
    /**
     * One-based number of the page the adapter created last.
     */
    public static int lastCreatedPage;
    /**
     * Static labels that point at the views of whichever PdfPageFragment created its view most
     * recently; tv_page_two holds the total page count.
     */
    public static TextView tv_page_one, tv_page_two;
    MyPref myPref;

    // AdMob Ads
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    Button btn_save_pdf;


    //Adx Ads
    AdManagerAdRequest admanager_banner_request;

    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Holds an Ad Manager interstitial only between a successful load and the moment it is shown;
     * both the failed-load callback and the shown callback set it back to null.
     */
    AdManagerInterstitialAd admanager_interstitial = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPdfViewerBinding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(activityPdfViewerBinding.getRoot());
        myPref = new MyPref(PDFViewerActivity.this);
        // Set true here and in BackScreen, and false right after an interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;
        toolBar();
        
        // Each of the checks below ends the activity before any view pager setup, so the viewer
        // only renders when the extra holds a URI whose path names an existing, readable PDF.
        if (!getIntent().hasExtra(PDF_FILE_URI)) {
            new IllegalStateException("set PdfViewerActivity.PDF_FILE_URI before using PdfViewerActivity").printStackTrace();
            finish();
            return;
        }
        Uri pdfFileUri = getIntent().getParcelableExtra(PDF_FILE_URI);
        if (pdfFileUri == null || pdfFileUri.getPath() == null) {
            new IllegalStateException("pdf File Uri is null").printStackTrace();
            finish();
            return;
        }
        this.pdfFile = new File(pdfFileUri.getPath());
        if (!pdfFile.exists()) {
            new IllegalStateException("File Does Not Exist.").printStackTrace();
            finish();
            return;
        }
        try {
            // Every page is rendered to a bitmap up front; a file that can't be rendered is
            // reported and ends the activity, like the checks above.
            pdfBitmapList = PDFUtil.pdfToBitmap(pdfFile);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "This PDF could not be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // With this behavior only the visible page's fragment is resumed; the state adapter
        // destroys fragments outside the offscreen window and recreates them through getItem when
        // the user swipes back.
        activityPdfViewerBinding.viewPagerPdfViewer.setAdapter(new PDFViewerPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // The true flag makes the pager draw its pages in reverse order.
        activityPdfViewerBinding.viewPagerPdfViewer.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    private void toolBar() {
        activityPdfViewerBinding.myToolbar.pageTitle.setText("PDF Viewer");
        // The toolbar arrow goes through onBackPressed, so it follows the same ad path as the
        // system back key.
        activityPdfViewerBinding.myToolbar.back.setOnClickListener(view -> onBackPressed());
    }

    public File getPdfFile() {
        return pdfFile;
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns, so the banner is rebuilt on each resume; an
        // exception from the superclass call or the ad setup is caught and dropped.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    private void AdMobConsent() {
        // Checks run in order: purchased ad removal, then connectivity, then the store-user flag
        // in AdsProcess; each failing check hides the ad layout.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            // remove ads not purchased by user
            if (!EUGeneralClass.isOnline(this)) {
                // no network connection
                HideViews();
            } else {
                AdsProcess();
            }
        } else {
            // remove ads purchased by user
            HideViews();
        }
    }

    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            // When this pref equals "5", ignoring case, nothing is loaded, and unlike the other
            // branches the ad layout's visibility is left unchanged.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial is preloaded only under the same Show_Inter_Back flag that
            // onBackPressed checks before showing it.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // A pref value of "4" skips the banner but still allows the interstitial above.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd() {
        // The "decide" pref selects the ad source: "0" or unset uses the Ad Manager units, any
        // other value uses the AdMob units; the interstitial load and show methods use the same
        // switch, so the value must not change between them.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Destroying the banner left by an earlier resume and clearing the layout leaves
            // exactly one ad view in it after each call.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            // The ad unit id comes from prefs; an unset pref gives an empty id.
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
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

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the banner needs releasing here; rel_ad_layout stays null if the ad setup never
        // ran.
        if (rel_ad_layout != null && rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
    }

    private void HideViews() {
        // Looked up again each time because the field is still null when this runs before any
        // banner was built.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    // Start Interstitialad back
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Loading is asynchronous; the field changes only when one of the callbacks below
                // fires, so a back press before that finds it null.
                AdManagerInterstitialAd.load(this,
                        myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                // The admanager_interstitial reference will be null until
                                // an ad is loaded.
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The admob_interstitial reference will be null until
                                // an ad is loaded.
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowAdMobInterstitialAd() {
        // An ad is shown only if it has loaded and the process is at least STARTED; otherwise the
        // screen closes at once, so back never waits for a load.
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
     * Called only from ShowAdMobInterstitialAd after it checked the same network's field for null.
     * Dismissal and show failure both end in BackScreen, so the screen closes only after the ad is
     * gone.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // The callbacks set above fire later; the flag is set false right after show and
            // restored to true in BackScreen when the ad ends.
            admanager_interstitial.show(PDFViewerActivity.this);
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // Same sequence as the Ad Manager branch, using the AdMob interstitial field.
            admob_interstitial.show(PDFViewerActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is only attempted when the back flag is set, the user is marked as a
        // store user and ads have not been removed; every other path goes straight to BackScreen.
        // With the ad, the screen closes when it is dismissed or fails to show.
        if (EUGeneralHelper.Show_Inter_Back) {
            // Mirrors the checks in AdMobConsent and AdsProcess, except for the network and the
            // "Check_R0_N1_RN2_NR3" pref, which only gate loading.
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
        // While this stays false, later LoadAd and onBackPressed calls in this process skip the
        // interstitial.
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
        // The exit animation is applied right after finish so it replaces the default close
        // transition.
        AppConstants.overridePendingTransitionExit(PDFViewerActivity.this);
    }

    /**
     * On API 30 and up the width comes from the current window bounds, which can be narrower than
     * the display in multi-window. Pixels are turned into dp for the adaptive banner, e.g. 1080 px
     * at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            widthPixels = displayMetrics.widthPixels;

        }

        float density = displayMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The page count and each page's bitmap both come from the static pdfBitmapList, so the
     * adapter holds no page data itself.
     */
    private static class PDFViewerPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fragmentManager;

        public PDFViewerPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
            fragmentManager = fm;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position travels in the fragment arguments, so a fragment recreated from saved
            // state can still find its page.
            Fragment fragment = new PdfPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(PdfPageFragment.ARG_POSITION, position);
            fragment.setArguments(bundle);
            // Records the page created, not the page on screen; because neighbors are created
            // ahead, swiping to page 3 can create page 4 and leave this at 4.
            lastCreatedPage = position + 1;
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the shared static list, filled in onCreate.
            return pdfBitmapList.size();
        }

    }

    /**
     * The position the pager passes is the page's offset from center: 0 is centered, -1 is one
     * full page to the left and 1 one full page to the right.
     */
    private static class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Runs on every scroll frame for every attached page; each page's label shows the
            // one-based number its fragment stored as the view's tag.
            ((TextView) page.findViewById(R.id.tv_page_one)).setText("" + page.getTag());

            View pdfPageNumber = page.findViewById(R.id.textViewPdfViewerPageNumber);
            final float height = page.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                pdfPageNumber.setTranslationY(0f);

            } else if (position <= 1) { // [-1,1]

                // The shift is height times the absolute offset, e.g. a 1600 px page at position
                // -0.25 moves its label down 400 px; at 0 the label sits in place and at plus or
                // minus 1 it is pushed a full page height down.
                pdfPageNumber.setTranslationY(Math.abs(height * -position));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                pdfPageNumber.setTranslationY(0f);
            }
        }
    }

    /**
     * Public and static with an empty constructor so the fragment manager can recreate it from
     * saved state; it reads page data from the activity's static list rather than from its
     * arguments.
     */
    public static class PdfPageFragment extends Fragment {
        public static final String ARG_POSITION = "position";

        public PdfPageFragment() {
            /* Required empty public constructor */
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_pdf_viewer, container, false);
            int position = 0;
            if (getArguments() != null) {
                // Without arguments the fragment falls back to the first page.
                position = getArguments().getInt(ARG_POSITION, 0);
            }
            // The position must be below the list size, which holds while the list is the one the
            // adapter counted.
            Bitmap pageBitmap = pdfBitmapList.get(position);
            // These views are stored in static fields, so each newly created page replaces them.
            view.setTag(position + 1);
            tv_page_one = view.findViewById(R.id.tv_page_one);
            tv_page_two = view.findViewById(R.id.tv_page_two);
            tv_page_two.setText("" + pdfBitmapList.size());
            TouchImageViewFling touchImageView = view.findViewById(R.id.imageViewItemPdfViewer);
            touchImageView.setImageBitmap(pageBitmap);

            AppCompatTextView pdfPageNumber = view.findViewById(R.id.textViewPdfViewerPageNumber);
            // For example position 2 in a 10-page file gives "3 OF 10", with the digits formatted
            // for the default locale.
            pdfPageNumber.setText(String.format(Locale.getDefault(), "%d OF %d", position + 1, pdfBitmapList.size()));
            return view;
        }

        /**
         * Empty override; all view setup happens in onCreateView.
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        }
    }
}
