/*
 * Handles clicks on the Dragon Tiger screen's controls, with actionId choosing the control. It
 * reads and writes the activity's fields directly: betAmount and its label, gameCode, selectedSide
 * and the sound preference. A plain bet registers a mode-0 BetResultCallback on scoreObservable,
 * which checks the coins and starts the round. The video bet hands off to showRewardedAd instead.
 */
package app.games.ui;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;

import prefs.PreferenceUtils;
import ussd.UssdSender;

public final class DragonTigerButtonListener implements View.OnClickListener {
    /**
     * 0 lowers the bet, 1 toggles sound, 2 bets, 3 bets through an ad, 4 to 6 pick Dragon, Draw
     * and Tiger, and any other value raises the bet.
     */
    public final int actionId;
    public final DragonTigerCardActivity activity;
    public DragonTigerButtonListener(DragonTigerCardActivity activity,int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int current = activity.betAmount;
                int lowered = current - 10;
                activity.betAmount = lowered;
                // The bet never drops below 10 here. For example, 15 becomes 5 and is clamped to
                // 10, and 10 becomes 0 and is clamped back to 10.
                if (lowered < 10) {
                    activity.betAmount = 10;
                }
                activity.betAmountView.setText(String.valueOf(activity.betAmount));
                return;
            case 1:
                // A missing preference counts as 1 (on), so the first press turns sound off.
                if (PreferenceUtils.getInt(activity, "dragon_sound_on_off", 1) == 1) {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "dragon_sound_on_off", 0);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_off);
                } else {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "dragon_sound_on_off", 1);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_on);
                }
                return;
            case 2:
                // gameCode is set before the side check, so it changes even when the bet is
                // refused.
                activity.gameCode = 81;
                // selectedSide -1 means no side has been picked yet, so the bet is refused with a
                // message.
                if (activity.selectedSide == -1) {
                    UssdSender.showMessage(activity,"Do you want to bet on Dragon or Tiger? Please choose one!");
                    return;
                }
                // The stake is read back from the label text, and parseInt throws
                // NumberFormatException if that text is not a whole number.
                activity.betAmount = Integer.parseInt(activity.betAmountView.getText().toString());
                // Each press registers a new mode-0 callback, which does the coin check and the
                // debit.
                activity.scoreObservable.observe(activity, new BetResultCallback(this,0));
                return;
            case 3:
                activity.gameCode = 82;
                if (activity.selectedSide == -1) {
                    UssdSender.showMessage(activity,"Do you want to bet on Dragon or Tiger? Please choose one!");
                    return;
                } else {
                    activity.showRewardedAd();
                    return;
                }
            case 4:
                // The side indices 0, 1 and 2 must match the selectedSide values the countdown
                // timer compares against for Dragon, Draw and Tiger.
                DragonTigerCardActivity.selectSide(activity, activity.dragonView, 0);
                return;
            case 5:
                DragonTigerCardActivity.selectSide(activity, activity.drawView, 1);
                return;
            case 6:
                DragonTigerCardActivity.selectSide(activity, activity.tigerView, 2);
                return;
            default:
                // Raising the bet has no upper cap and adds 10 per press, so 10 becomes 20.
                int increased = activity.betAmount + 10;
                activity.betAmount = increased;
                activity.betAmountView.setText(String.valueOf(increased));
                return;
        }
    }
}
