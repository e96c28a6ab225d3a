package app.chickenbones;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;

import app.listeners.DelayedAction;
import prefs.PreferenceUtils;

/**
 * One listener per chicken-bones button, chosen by kind: 0 toggles sound, 1 plays (after reading
 * the balance), 2 raises the bet and 3 lowers it.
 */
public final class ChickenBonesGameListener implements View.OnClickListener {
    public final ChickenBonesActivity activity;
    public final int kind;

    public ChickenBonesGameListener(ChickenBonesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A missing preference counts as sound on (default 1); it is read through the
                // activity and written through the application context.
                if (PreferenceUtils.getInt(activity, "chicken_bone_sound_on_off", 1) == 1) {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "chicken_bone_sound_on_off", 0);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_off);
                } else {
                    PreferenceUtils.putInt(activity.getApplicationContext(), "chicken_bone_sound_on_off", 1);
                    activity.volumeIcon.setImageResource(R.drawable.ic_sound_on);
                }
                return;
            case 1:
                // DelayedAction case 8 starts the round once the balance covers the bet.
                activity.scoreObservable.observe(activity, new DelayedAction(this, 8));
                return;
            case 2:
                // Each tap raises the bet by 10, with no upper bound here.
                activity.betAmountValue += 10;
                activity.betAmount.setText(String.valueOf(activity.betAmountValue));
                return;
            default:
                // The bet never drops below 10: 10 - 10 = 0 becomes 10.
                activity.betAmountValue = Math.max(activity.betAmountValue - 10, 10);
                activity.betAmount.setText(String.valueOf(activity.betAmountValue));
        }
    }
}
