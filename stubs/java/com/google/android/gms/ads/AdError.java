/*
 * Stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served by any registry here).
 * Holds the code, message and domain of an error; the stand-in's loads pass it on as LoadAdError.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
