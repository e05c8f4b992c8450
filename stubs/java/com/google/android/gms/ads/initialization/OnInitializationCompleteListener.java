/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (the SDK is not served
 * by any registry here). Called by the stand-in's MobileAds.initialize.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
