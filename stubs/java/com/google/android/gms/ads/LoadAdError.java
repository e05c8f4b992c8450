/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served by any registry here).
 * Every load in the stand-in fails with one of these, saying there are no ads here.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load reports; 3 is the real SDK's "no fill" code. */
    public static LoadAdError noAds() {
        return new LoadAdError(3, "No ads here: the ads SDK is a stand-in", "com.google.android.gms.ads");
    }
}
