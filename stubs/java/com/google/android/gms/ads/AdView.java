/*
 * Stand-in for the Google Mobile Ads SDK's AdView (the SDK is not served by any registry here).
 * An empty banner view: loadAd finds no ad, so nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad comes; with no listener to tell, the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
