/*
 * Stand-in for the Google Mobile Ads SDK's BaseAdView (the SDK is not served by any registry here):
 * the banner view the AdMob and Ad Manager banners share. Nothing loads, so pausing, resuming and
 * destroying have nothing to stop or release.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
