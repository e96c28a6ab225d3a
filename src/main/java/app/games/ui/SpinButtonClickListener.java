package app.games.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.SpinActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.dashboard.DelayedActionTask;
import receiver.AlarmReceiver;
import notice.NoticeBuilder;
import logging.AdLog;
import logging.AdManager;
import app.listeners.DelayedAction;
import prefs.PreferenceUtils;

/**
 * The index picks the button: 0 sound toggle, 1 hourly free spin, 2 delayed action, anything else
 * the ad-backed spin.
 */
public final class SpinButtonClickListener implements View.OnClickListener {
    public final int index;
    public final SpinActivity activity;

    public SpinButtonClickListener(SpinActivity spinActivity, int i) {
        this.index = i;
        this.activity = spinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView imageView;
        int iconRes;
        int action = this.index;
        SpinActivity spinActivity = this.activity;
        switch (action) {
            case 0:
                // Sound is on by default when the preference is missing.
                if (PreferenceUtils.getInt(spinActivity, "spin_sound_on_off", 1) == 1) {
                    PreferenceUtils.putInt(spinActivity.getApplicationContext(), "spin_sound_on_off", 0);
                    imageView = spinActivity.soundToggleIcon;
                    iconRes = R.drawable.ic_sound_off;
                } else {
                    PreferenceUtils.putInt(spinActivity.getApplicationContext(), "spin_sound_on_off", 1);
                    imageView = spinActivity.soundToggleIcon;
                    iconRes = R.drawable.ic_sound_on;
                }
                imageView.setImageResource(iconRes);
                return;
            case 1:
                // Times are stored as whole seconds in an int preference; the default is a fixed
                // past time, so the first claim always passes the check.
                long lastClaim = PreferenceUtils.getInt(spinActivity, "dailyspinreward", 1571838933);
                long now = System.currentTimeMillis() / 1000;
                spinActivity.elapsedSeconds = (int) (now - lastClaim);
                // Example: 600 seconds since the last claim leaves 3000, shown as 00:50:00. Past
                // the hour this goes negative, but the text is only shown while waiting.
                int remainingSeconds = 3600 - spinActivity.elapsedSeconds;
                String waitText = String.format("%02d:%02d:%02d", Integer.valueOf(remainingSeconds / 3600), Integer.valueOf((remainingSeconds / 60) % 60), Integer.valueOf(remainingSeconds % 60));
                Intent intent = new Intent(spinActivity, (Class<?>) AlarmReceiver.class);
                intent.putExtra("activity", 1);
                // Reminder alarm fires when the next spin is due: an hour after this press when the
                // spin is granted, else an hour after the last claim.
                PendingIntent broadcast = PendingIntent.getBroadcast(spinActivity, 0, intent, 201326592);
                ((AlarmManager) spinActivity.getSystemService("alarm")).set(0, (spinActivity.elapsedSeconds > 3600 ? now : lastClaim) * 1000 + 3600000, broadcast);
                // Strictly more than 3600 seconds must have passed, so exactly one hour still
                // waits.
                if (spinActivity.elapsedSeconds > 3600) {
                    if (PreferenceUtils.getInt(spinActivity, "spin_sound_on_off", 1) == 1) {
                        spinActivity.soundPool.play(spinActivity.spinWheelSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    spinActivity.gameCode = 21;
                    spinActivity.buttonsLayout.setVisibility(8);
                    // The claim time is saved only when the spin is granted, which restarts the
                    // hour.
                    PreferenceUtils.putInt(spinActivity.getApplicationContext(), "dailyspinreward", (int) now);
                    int spinIndex = SpinActivity.pickRandomIndex(spinActivity);
                    spinActivity.luckyWheel.rotateTo(spinIndex);
                    return;
                }
                NoticeBuilder claimedNotice = new NoticeBuilder(spinActivity);
                claimedNotice.setTitle("You just claimed the offer!");
                claimedNotice.setMessage("You need to wait " + waitText + " for your next spin.");
                claimedNotice.setGravity(48);
                claimedNotice.setIcon(R.drawable.ic_info);
                claimedNotice.setBackgroundColor(R.color.red_500);
                claimedNotice.setDuration(10000L);
                claimedNotice.show();
                return;
            case 2:
                spinActivity.scoreObservable.observe(spinActivity, new DelayedAction(this, 7));
                return;
            default:
                // Same rule as the hourly spin but with a 60 second gap and its own preference
                // key.
                long lastReward = PreferenceUtils.getInt(spinActivity, "SPIN_WAIT_REWARDED", 1571838933);
                long nowSeconds = System.currentTimeMillis() / 1000;
                spinActivity.elapsedSeconds = (int) (nowSeconds - lastReward);
                int waitSeconds = 60 - spinActivity.elapsedSeconds;
                String rewardWaitText = String.format("%02d:%02d:%02d", Integer.valueOf(waitSeconds / 3600), Integer.valueOf((waitSeconds / 60) % 60), Integer.valueOf(waitSeconds % 60));
                AdLog.instance.getClass();
                // An ad load is requested on every press, even when the user still has to wait.
                AdManager.loadAd(new Object[0]);
                if (spinActivity.elapsedSeconds > 60) {
                    if (PreferenceUtils.getInt(spinActivity, "spin_sound_on_off", 1) == 1) {
                        spinActivity.soundPool.play(spinActivity.spinWheelSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    spinActivity.gameCode = 23;
                    spinActivity.buttonsLayout.setVisibility(8);
                    RewardedAd rewardedAd = spinActivity.rewardedAd;
                    // If no ad is ready yet, only a load is requested and the buttons come back,
                    // without resetting the wait timer below.
                    if (rewardedAd == null) {
                        AdManager.loadAd();
                        spinActivity.buttonsLayout.setVisibility(0);
                        return;
                    } else {
                        rewardedAd.setFullScreenContentCallback(new DelayedActionTask(spinActivity, 3));
                        spinActivity.rewardedAd.show(spinActivity, new SpinRewardCallback(spinActivity));
                    }
                    PreferenceUtils.putInt(spinActivity.getApplicationContext(), "SPIN_WAIT_REWARDED", (int) nowSeconds);
                    return;
                }
                NoticeBuilder waitNotice = new NoticeBuilder(spinActivity);
                waitNotice.setTitle("Please wait!");
                waitNotice.setMessage("You need to wait " + rewardWaitText + " for your next spin.");
                waitNotice.setGravity(48);
                waitNotice.setIcon(R.drawable.ic_info);
                waitNotice.setBackgroundColor(R.color.orange_500);
                waitNotice.setDuration(5000L);
                waitNotice.show();
                return;
        }
    }
}
