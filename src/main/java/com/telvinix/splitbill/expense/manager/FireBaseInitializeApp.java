/*
 * Application subclass that runs app-wide setup once per process: it logs an app-open analytics
 * event, starts the Mobile Ads SDK, initialises FastSave storage, fills two static fields of
 * EUGeneralHelper from a string returned by a native method, records whether the app came from a
 * listed store, and then creates an AppOpenManager. The native library is loaded in a static
 * block, so it is present before onCreate calls the native method. The install check runs
 * getInstallerPackageName and then isInstalledVia, which compares the installer name against six
 * store package names. getInstance returns the instance stored in onCreate, and null before that
 * runs.
 */
package com.telvinix.splitbill.expense.manager;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseInitializeApp extends MultiDexApplication {

    public final static String CHANNEL_ID = "servicechannel";
    AppOpenManager appOpenManager;
    private static FireBaseInitializeApp fire_base_app;
    FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Installer package names accepted by isInstalledVia; matching ignores case.
     */
    private static final String google_play_store_package = "com.android.vending";
    private static final String samsung_store_package = "com.sec.android.app.samsungapps";
    private static final String amazon_store_package = "com.amazon.venezia";
    private static final String xiomi_store_package = "com.xiaomi.market";
    private static final String oppo_store_package = "com.oppo.market";
    private static final String vivo_store_package = "com.vivo.appstore";

    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fire_base_app = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "OpenApp");
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "App Open");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
            }
        });
        FastSave.init(getApplicationContext());

        /*To get Ad Mob Code*/

        String[] mobadscode = StringADMobCode().split("::");
        // The native string must contain at least one "::" separator, or reading index 1 throws
        // ArrayIndexOutOfBoundsException and onCreate fails; text after a second separator is
        // dropped.
        EUGeneralHelper.ad_mob_pub_id = mobadscode[0];
        EUGeneralHelper.file_url = mobadscode[1];

        // Any exception from the check stores true, so a failed check counts the same as a store
        // install.
        try{
            boolean IS_GOOGLEPLAY_STORE_APP_BUILD =  isInstalledViaGooglePlay(getApplicationContext());

            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",IS_GOOGLEPLAY_STORE_APP_BUILD);
        }
        catch (Exception e){
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        }

        appOpenManager = new AppOpenManager(this);


    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // during app setup.
        MultiDex.install(this);

    }

    public static boolean isInstalledViaGooglePlay(Context ctx) {
        return isInstalledVia(ctx);
    }

    public static boolean isInstalledVia(Context ctx) {
        String packageName = getInstallerPackageName(ctx);

        // Null means no installer is known; the empty string returned by getInstallerPackageName
        // on failure also ends as false, because it equals no store name.
        if (packageName == null) {
            return false;
        }

        if (packageName.equalsIgnoreCase(google_play_store_package) ||
                packageName.equalsIgnoreCase(samsung_store_package) ||
                packageName.equalsIgnoreCase(amazon_store_package) ||
                packageName.equalsIgnoreCase(xiomi_store_package) ||
                packageName.equalsIgnoreCase(oppo_store_package) ||
                packageName.equalsIgnoreCase(vivo_store_package)
        ) {
            return true;
        }
        return false;
    }


    private static String getInstallerPackageName(Context ctx) {
        try {
            String apkPackageName = ctx.getPackageName();
            PackageManager mPackageManager = ctx.getPackageManager();

            // From API 30 (R) getInstallSourceInfo is used; older versions use the deprecated
            // getInstallerPackageName, which is also the fallback when the info object is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


                PackageManager pm = ctx.getPackageManager();
                InstallSourceInfo installSourceInfo = pm.getInstallSourceInfo(apkPackageName);
                if (installSourceInfo == null) {
                    return mPackageManager.getInstallerPackageName(apkPackageName);
                }
                return installSourceInfo.getInstallingPackageName();

            } else {
                return mPackageManager.getInstallerPackageName(apkPackageName);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Reached only when the package name is not found.
        return "";
    }

    static {
        // Runs when the class initialises, so the library is loaded before any call to
        // StringADMobCode.
        System.loadLibrary("native-lib");
    }


    /**
     * Implemented in native-lib; onCreate splits its result on "::" and uses the first two parts.
     */
    public native String StringADMobCode();

}
