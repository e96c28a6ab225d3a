/*
 * Handles taps on the four controls of the spin screen, chosen by index: a sound toggle, a free
 * spin allowed once an hour, a score observer, and a spin unlocked by a rewarded ad once a minute.
 * Both spin paths read the last-use time in seconds from preferences and store the gap in the
 * activity's elapsedSeconds. Each then either starts its spin after hiding the buttons and setting
 * gameCode, or shows a top notice with the remaining wait as HH:MM:SS. Only a granted spin or a
 * shown ad writes the new timestamp back, so the wait restarts from that press.
 */
package app.games.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.SpinActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.dashboard.FullScreenAdCallback;
import receiver.AlarmReceiver;
import notice.NoticeBuilder;
import logging.AdLog;
import logging.AdManager;
import app.listeners.DelayedAction;
import prefs.PreferenceUtils;

public final class SpinButtonClickListener implements View.OnClickListener {
    public final int index;
    public final SpinActivity activity;

    public SpinButtonClickListener(SpinActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView imageView;
        int iconRes;
        switch (index) {
            case 0:
                // The stored flag is 1 for sound on. Any other value counts as off, and this press
                // turns it back to 1.
                if (PreferenceUtils.getInt(activity, "spin_sound_on_off", 1) == 1) {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "spin_sound_on_off", 0);
                    imageView = activity.soundToggleIcon;
                    iconRes = R.drawable.ic_sound_off;
                } else {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "spin_sound_on_off", 1);
                    imageView = activity.soundToggleIcon;
                    iconRes = R.drawable.ic_sound_on;
                }
                imageView.setImageResource(iconRes);
                return;
            case 1:
                // Times are whole seconds held as int preferences. Example: a claim stored 1800
                // seconds ago gives elapsedSeconds 1800 and remainingSeconds 1800, formatted as
                // 00:30:00.
                long lastClaim = PreferenceUtils.getInt(activity, "dailyspinreward", 1571838933);
                long now = System.currentTimeMillis() / 1000;
                activity.elapsedSeconds = (int) (now - lastClaim);
                int remainingSeconds = 3600 - activity.elapsedSeconds;
                String waitText = String.format("%02d:%02d:%02d", Integer.valueOf(remainingSeconds / 3600), Integer.valueOf((remainingSeconds / 60) % 60), Integer.valueOf(remainingSeconds % 60));
                Intent intent = new Intent(activity, AlarmReceiver.class);
                intent.putExtra("activity", 1);
                // Reminder alarm fires when the next spin is due: an hour after this press when the
                // spin is granted, else an hour after the last claim.
                PendingIntent broadcast = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, (activity.elapsedSeconds > 3600 ? now : lastClaim) * 1000 + 3600000, broadcast);
                // Strictly greater, so at exactly 3600 seconds the notice shows 00:00:00 instead
                // of spinning. The notice branch runs only when elapsed is at most 3600, so its
                // text is never negative.
                if (activity.elapsedSeconds > 3600) {
                    if (PreferenceUtils.getInt(activity, "spin_sound_on_off", 1) == 1) {
                        activity.soundPool.play(activity.spinWheelSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    activity.gameCode = 21;
                    activity.buttonsLayout.setVisibility(View.GONE);
                    // The claim is recorded before rotateTo is called, so the hour runs from this
                    // press.
                    PreferenceUtils.putInt(activity.getApplicationContext(), "dailyspinreward", (int) now);
                    int spinIndex = SpinActivity.pickRandomIndex(activity);
                    activity.luckyWheel.rotateTo(spinIndex);
                    return;
                }
                NoticeBuilder claimedNotice = new NoticeBuilder(activity);
                claimedNotice.setTitle("You just claimed the offer!");
                claimedNotice.setMessage("You need to wait " + waitText + " for your next spin.");
                claimedNotice.setGravity(Gravity.TOP);
                claimedNotice.setIcon(R.drawable.ic_info);
                claimedNotice.setBackgroundColor(R.color.red_500);
                claimedNotice.setDuration(10000L);
                claimedNotice.show();
                return;
            case 2:
                // Reads nothing now. It only registers a DelayedAction, built from this listener
                // and 7, as an observer of scoreObservable with the activity as owner.
                activity.scoreObservable.observe(activity, new DelayedAction(this, 7));
                return;
            default:
                long lastReward = PreferenceUtils.getInt(activity, "SPIN_WAIT_REWARDED", 1571838933);
                long nowSeconds = System.currentTimeMillis() / 1000;
                activity.elapsedSeconds = (int) (nowSeconds - lastReward);
                // Same scheme with a 60-second wait: a reward stored 45 seconds ago gives
                // waitSeconds 15 and the text 00:00:15.
                int waitSeconds = 60 - activity.elapsedSeconds;
                String rewardWaitText = String.format("%02d:%02d:%02d", Integer.valueOf(waitSeconds / 3600), Integer.valueOf((waitSeconds / 60) % 60), Integer.valueOf(waitSeconds % 60));
                AdLog.instance.getClass();
                // An ad load is requested on every press of this button, whether or not the wait
                // has passed.
                AdManager.loadAd(new Object[0]);
                if (activity.elapsedSeconds > 60) {
                    if (PreferenceUtils.getInt(activity, "spin_sound_on_off", 1) == 1) {
                        activity.soundPool.play(activity.spinWheelSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    activity.gameCode = 23;
                    activity.buttonsLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAd = activity.rewardedAd;
                    // If no ad is ready yet, only a load is requested and the buttons come back,
                    // without resetting the wait timer below.
                    if (rewardedAd == null) {
                        AdManager.loadAd();
                        activity.buttonsLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // The FullScreenAdCallback built with the activity and 3 receives the ad's
                        // full-screen events, and SpinRewardCallback receives the earned reward.
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 3));
                        activity.rewardedAd.show(activity, new SpinRewardCallback(activity));
                    }
                    // Reached only after show was called on a ready ad, so the minute restarts
                    // only when an ad was actually offered.
                    PreferenceUtils.putInt(activity.getApplicationContext(), "SPIN_WAIT_REWARDED", (int) nowSeconds);
                    return;
                }
                NoticeBuilder waitNotice = new NoticeBuilder(activity);
                waitNotice.setTitle("Please wait!");
                waitNotice.setMessage("You need to wait " + rewardWaitText + " for your next spin.");
                waitNotice.setGravity(Gravity.TOP);
                waitNotice.setIcon(R.drawable.ic_info);
                waitNotice.setBackgroundColor(R.color.orange_500);
                waitNotice.setDuration(5000L);
                waitNotice.show();
                return;
        }
    }
}
