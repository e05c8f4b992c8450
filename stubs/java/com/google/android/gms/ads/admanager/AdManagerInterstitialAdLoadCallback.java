/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAdLoadCallback (the SDK is not
 * served by any registry here). Subclassed by the app; the stand-in only ever calls onAdFailedToLoad.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
