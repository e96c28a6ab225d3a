/*
 * Stores each full-screen ad that the Google Mobile Ads loader delivers in one of two static
 * slots, then decides whether to show it right away. Kind 0 uses AdHelper.interstitialAd and any
 * other kind uses WindowHelper.cachedAd, each with its own counter. onAdLoaded hands the ad to
 * showAd, which attaches a FullScreenAdCallback (kind 0, or 4 for the other slot) that clears the
 * same slot on dismissal or show failure. onAdFailedToLoad clears the slot itself.
 */
package app.dashboard;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import fullscreen.FullScreenAd;
import gameconfig.SlotSymbols;
import helpers.WindowHelper;

public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final int kind;
    public final Activity activity;

    public AdLoadCallback(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The counter decides when to show. Below SlotSymbols.maxCount it only increments; otherwise
     * it resets and the ad is shown. With maxCount 3 and the counter at 0, loads one to three
     * raise it to 3 and the fourth load shows the ad, so one show happens every maxCount + 1
     * loads.
     */
    public void showAd(FullScreenAd ad) {
        switch (kind) {
            case 0:
                AdHelper.interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                if (AdHelper.adCounter < SlotSymbols.maxCount) {
                    AdHelper.adCounter++;
                } else {
                    AdHelper.adCounter = 0;
                    FullScreenAd pendingAd = AdHelper.interstitialAd;
                    if (pendingAd != null) {
                        pendingAd.show(activity);
                    }
                }
                return;
            default:
                WindowHelper.cachedAd = ad;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
                if (WindowHelper.adCounter < SlotSymbols.maxCount) {
                    WindowHelper.adCounter++;
                } else {
                    WindowHelper.adCounter = 0;
                    FullScreenAd cachedAd = WindowHelper.cachedAd;
                    if (cachedAd != null) {
                        cachedAd.show(activity);
                    }
                }
                return;
        }
    }

    /**
     * Clears the slot for this kind, so no ad from an earlier load stays stored after a failure.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                AdHelper.interstitialAd = null;
                return;
            default:
                WindowHelper.cachedAd = null;
                return;
        }
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        switch (kind) {
            case 0:
                showAd((FullScreenAd) loadedAd);
                return;
            default:
                showAd((FullScreenAd) loadedAd);
                return;
        }
    }
}
