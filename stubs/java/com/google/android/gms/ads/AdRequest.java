/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served by any registry here).
 * An empty request: the stand-in's loads fail whatever it holds.
 */
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
