/*
 * Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads.rewarded), which no registry serves:
 * load() reports a loaded ad; show() reports it shown, grants the reward and then reports it closed (each on
 * the main thread, as the real ads do).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import fullscreen.FullScreenAd;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Always loads, whatever the unit id or request; the real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem(1, "coins"));
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
