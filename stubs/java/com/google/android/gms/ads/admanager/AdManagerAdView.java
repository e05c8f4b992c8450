/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdView (the SDK is not served by any registry
 * here). An empty Ad Manager banner view: loadAd finds no ad, so nothing shows.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public final class AdManagerAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad comes; with no listener to tell, the view stays empty. */
    public void loadAd(AdManagerAdRequest adManagerAdRequest) {
    }

    public void destroy() {
    }
}
