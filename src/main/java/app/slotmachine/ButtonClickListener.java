package app.slotmachine;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;

import app.listeners.DelayedAction;
import prefs.PreferenceUtils;

/**
 * One listener per slot-machine button, chosen by kind: 0 toggles sound, 1 spins (after reading the
 * balance), 2 raises the bet and 3 lowers it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SlotMachineActivity activity;
    public final int kind;

    public ButtonClickListener(SlotMachineActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A missing preference counts as 1, so sound starts on. Any stored value other
                // than 1 counts as off and is switched to 1.
                if (PreferenceUtils.getInt(activity, "slot_sound_on_off", 1) == 1) {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "slot_sound_on_off", 0);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_off);
                } else {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "slot_sound_on_off", 1);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_on);
                }
                return;
            case 1:
                // DelayedAction's default branch spins once the balance covers the bet.
                activity.scoreObservable.observe(activity, new DelayedAction(this, 3));
                return;
            case 2:
                // Raising has no upper bound.
                activity.betAmount += 10;
                activity.betAmountTextView.setText(String.valueOf(activity.betAmount));
                return;
            default:
                // Lowering never goes below 10: 30 becomes 20, 20 becomes 10, 10 stays 10.
                activity.betAmount = Math.max(activity.betAmount - 10, 10);
                activity.betAmountTextView.setText(String.valueOf(activity.betAmount));
        }
    }
}
