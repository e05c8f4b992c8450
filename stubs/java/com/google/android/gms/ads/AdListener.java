/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served by any registry here).
 * Subclassed by the app; the stand-in's AdLoader calls onAdFailedToLoad for every load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
