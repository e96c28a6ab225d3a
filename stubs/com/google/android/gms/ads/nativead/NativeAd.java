/*
 * Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead), which no registry serves: a
 * loaded native ad with a headline.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * Always "Ad", unlike the real ad, whose headline comes from the ad served.
     */
    public String getHeadline() {
        return "Ad";
    }
}
