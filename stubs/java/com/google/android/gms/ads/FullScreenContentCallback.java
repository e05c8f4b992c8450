/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the SDK is not served by any
 * registry here). Subclassed by the app; no full-screen ad ever loads here, so none of it is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
