/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): told about banner and native ad loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
