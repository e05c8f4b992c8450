/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd (the SDK is not served by any
 * registry here). load never gives an ad: it reports a LoadAdError to the callback, later on the
 * main thread as the real SDK does. No instance exists, so nothing shows.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerAdRequest,
                            final AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(LoadAdError.noAds());
            }
        });
    }
}
