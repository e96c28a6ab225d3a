/*
 * Callbacks for the spin screen. A coin count makes the score panel visible with the number, and
 * an earned rewarded-ad reward is logged and followed by a request to load another ad.
 */
package app.games.ui;

import android.view.View;

import com.fenrivik.multigaminglibmod.games.SpinActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import listeners.CountListener;
import logging.AdLog;
import logging.AdManager;

public final class SpinRewardCallback implements CountListener, OnUserEarnedRewardListener {
    public final SpinActivity activity;

    public SpinRewardCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCount(int coins) {
        // Same update as kind 0 of GameCallbackHandler, but bound to a SpinActivity with no kind
        // check.
        activity.scoreLayout.setVisibility(View.VISIBLE);
        activity.scoreText.setText(String.valueOf(coins));
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdLog.log("REWARDED_ADS");
        AdManager.loadAd();
        rewardItem.getAmount();
        rewardItem.getType();
    }
}
