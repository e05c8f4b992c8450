/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (the SDK is not served by any
 * registry here). An empty Ad Manager request; the stand-in's loads fail whatever it holds.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
