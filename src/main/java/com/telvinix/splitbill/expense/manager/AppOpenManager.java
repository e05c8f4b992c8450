package com.telvinix.splitbill.expense.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralClass;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad each time the app comes to the foreground, when the same checks the screens
 * make allow ads, and shows it over the current activity once it has loaded.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    private Activity currentActivity;

    /**
     * Registering here means each instance loads and shows its own ad on every return to the
     * foreground, so one instance per process is expected.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** The process's ON_START: the first activity of the app has become visible. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Ads load only if every check passes. The store flag must be set true, because its
        // default of false skips loading.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(myApplication)) {
                if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                    MyPref myPref = new MyPref(myApplication);
                    // "5" skips all ad loading, as it does on every screen.
                    if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                        // Screens clear this while their interstitial is up, so no app-open ad
                        // comes over or straight after it.
                        if (EUGeneralHelper.is_show_open_ad) {
                            LoadAppOpenAd(myPref);
                        }
                    }
                }
            }
        }
    }

    /**
     * The "decide" pref picks the ad stack as it does on the screens: "0" (also the default) means
     * Ad Manager with the ADX_ unit, any other value AdMob with the ADMOB_ unit.
     */
    private void LoadAppOpenAd(MyPref myPref) {
        // The ad is shown over whichever activity is current when it loads, not the one current at
        // request time. If none is current, the loaded ad is dropped.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                if (currentActivity != null) {
                    appOpenAd.show(currentActivity);
                }
            }
        };
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            AdManagerAdRequest admanager_request = new AdManagerAdRequest.Builder().build();
            AppOpenAd.load(myApplication, myPref.getPref("ADX_appopen", ""), admanager_request, loadCallback);
        } else {
            AdRequest admob_request = new AdRequest.Builder().build();
            AppOpenAd.load(myApplication, myPref.getPref("ADMOB_appopen", ""), admob_request, loadCallback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // This is set when an activity starts, so the activity is already known when the process
        // ON_START that follows it triggers a load.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // This clears only when the current activity is destroyed. A newer activity may already
        // have started before an older one is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
