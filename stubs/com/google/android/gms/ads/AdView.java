/*
 * Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), which no registry serves: a plain banner
 * view of the ad size that shows as loaded when loadAd() is called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        // This only paints a grey box; the SDK needs an ad unit id first and fetches an ad.
        setBackgroundColor(Color.LTGRAY);
        setMinimumWidth((int) (adSize.getWidth() * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }
}
