/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdView (the SDK is not served by any registry
 * here). An empty Ad Manager banner view, like the AdView stand-in: loadAd finds no ad, so nothing
 * shows.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdView;

/**
 * This extends AdView, while the SDK's AdManagerAdView extends BaseAdView directly.
 */
public final class AdManagerAdView extends AdView {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
