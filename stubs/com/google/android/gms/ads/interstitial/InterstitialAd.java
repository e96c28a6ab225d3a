/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial), which no registry
 * serves: load() reports a loaded ad on the main thread; show() reports it shown, then closed.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import fullscreen.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback loadCallback) {
        // This always loads; the ad unit and request are ignored.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }
}
