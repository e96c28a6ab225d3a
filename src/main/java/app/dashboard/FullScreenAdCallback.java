/*
 * Reacts to full-screen ad lifecycle events for five owners chosen by kind: 0 the AdHelper
 * interstitial slot, 1 a DragonTigerCardActivity, 2 a ScratchCardActivity, 3 a SpinActivity, and
 * any other kind the WindowHelper slot. On dismissal or show failure it nulls the owner's ad
 * reference so the spent ad is not reused, and for games dismissal also carries on with the round.
 * Some events are logged through AdLog.log followed by AdManager.recordShown, or by recordClosed
 * when a spin ad fails to show.
 */
package app.dashboard;

import android.widget.Toast;

import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;
import com.fenrivik.multigaminglibmod.games.SpinActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.games.ui.DragonTigerCountdownTimer;
import helpers.WindowHelper;
import prefs.PreferenceUtils;
import logging.AdLog;
import logging.AdManager;
import ussd.UssdSender;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * Holds an Activity for kinds 1 to 3; it is not read for kind 0 or the default.
     */
    public final Object target;

    public FullScreenAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 3:
                AdLog.log("REWARDED_ADS");
                AdManager.recordShown();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                AdHelper.interstitialAd = null;
                return;
            case 1:
                // Both branches below end with loadRewardedAd, so a new rewarded ad is requested
                // whether or not a round starts.
                DragonTigerCardActivity dragonTigerCardActivity = (DragonTigerCardActivity) target;
                dragonTigerCardActivity.rewardedAd = null;
                AdLog.log("DragonTigerCardActivity");
                AdManager.recordShown();
                dragonTigerCardActivity.gameCode = 82;
                // A selectedSide of -1 means no side was picked, so the user is only prompted.
                // Otherwise the bet is set to 100, the shuffle sound plays when the
                // "dragon_sound_on_off" preference (default 1) equals 1, and a countdown timer
                // starts.
                if (dragonTigerCardActivity.selectedSide == -1) {
                    UssdSender.showMessage(dragonTigerCardActivity, "Do you want to bet on Dragon or Tiger? Please choose one!");
                } else {
                    dragonTigerCardActivity.showRewardedAd();
                    dragonTigerCardActivity.betAmount = 100;
                    if (PreferenceUtils.getInt(dragonTigerCardActivity, "dragon_sound_on_off", 1) == 1) {
                        dragonTigerCardActivity.soundPool.play(dragonTigerCardActivity.shuffleSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    new DragonTigerCountdownTimer(dragonTigerCardActivity, 1).start();
                }
                ((DragonTigerCardActivity) target).loadRewardedAd();
                return;
            case 2:
                ScratchCardActivity scratchCardActivity = (ScratchCardActivity) target;
                scratchCardActivity.rewardedAd = null;
                // Requests the next rewarded ad right after releasing the used one.
                scratchCardActivity.loadRewardedAd();
                return;
            // Dismissing a spin ad starts the spin: a toast appears and luckyWheel rotates to an
            // index from SpinActivity.pickRandomIndex.
            case 3:
                AdLog.log("REWARDED_ADS");
                AdManager.recordShown();
                SpinActivity spinActivity = (SpinActivity) target;
                spinActivity.rewardedAd = null;
                Toast.makeText(spinActivity, "Spin Started!", Toast.LENGTH_SHORT).show();
                int index = SpinActivity.pickRandomIndex(spinActivity);
                spinActivity.luckyWheel.rotateTo(index);
                return;
            default:
                WindowHelper.cachedAd = null;
                return;
        }
    }

    /**
     * A show failure only releases the ad reference; unlike dismissal, it neither reloads nor
     * continues a game round.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                AdHelper.interstitialAd = null;
                return;
            case 1:
                AdLog.log("DragonTigerCardActivity");
                AdManager.recordShown();
                ((DragonTigerCardActivity) target).rewardedAd = null;
                return;
            case 2:
                ((ScratchCardActivity) target).rewardedAd = null;
                return;
            case 3:
                AdLog.log("REWARDED_ADS");
                AdManager.recordClosed();
                ((SpinActivity) target).rewardedAd = null;
                return;
            default:
                WindowHelper.cachedAd = null;
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 3:
                AdLog.log("REWARDED_ADS");
                AdManager.recordShown();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 1:
                AdLog.log("DragonTigerCardActivity");
                AdManager.recordShown();
                return;
            case 3:
                AdLog.log("REWARDED_ADS");
                AdManager.recordShown();
                return;
            default:
                return;
        }
    }
}
