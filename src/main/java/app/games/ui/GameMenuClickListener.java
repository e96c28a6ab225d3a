package app.games.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;
import com.fenrivik.multigaminglibmod.games.SpinActivity;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;

/**
 * One listener type serves every game tile; the index chosen at construction decides which game
 * screen a click opens.
 */
public final class GameMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MultiGameMainActivity activity;
    public final Bundle extras;

    public GameMenuClickListener(MultiGameMainActivity activity, Bundle extras, int index) {
        this.index = index;
        this.activity = activity;
        this.extras = extras;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Bundle bundle = this.extras;
        MultiGameMainActivity multiGameMainActivity = this.activity;
        switch (i) {
            case 0:
                multiGameMainActivity.startActivity(new Intent(multiGameMainActivity, (Class<?>) SpinActivity.class));
                // The bundle is the one passed in and is written to, not copied, so every click
                // overwrites the same click_event key.
                bundle.putString("click_event", "multigame_spin_the_wheel");
                multiGameMainActivity.analytics.logEvent("ncellntc_click", bundle);
                return;
            case 1:
                multiGameMainActivity.startActivity(new Intent(multiGameMainActivity, (Class<?>) ScratchCardActivity.class));
                bundle.putString("click_event", "multigame_scratch_and_win");
                multiGameMainActivity.analytics.logEvent("ncellntc_click", bundle);
                return;
            case 2:
                multiGameMainActivity.startActivity(new Intent(multiGameMainActivity, (Class<?>) SlotMachineActivity.class));
                bundle.putString("click_event", "multigame_slots");
                multiGameMainActivity.analytics.logEvent("ncellntc_click", bundle);
                return;
            case 3:
                multiGameMainActivity.startActivity(new Intent(multiGameMainActivity, (Class<?>) ChickenBonesActivity.class));
                bundle.putString("click_event", "multigame_chicken_bones");
                multiGameMainActivity.analytics.logEvent("ncellntc_click", bundle);
                return;
            // Any index other than 0 to 3, including negative ones, opens the dragon tiger game.
            default:
                multiGameMainActivity.startActivity(new Intent(multiGameMainActivity, (Class<?>) DragonTigerCardActivity.class));
                bundle.putString("click_event", "multigame_dragon_tiger");
                multiGameMainActivity.analytics.logEvent("ncellntc_click", bundle);
                return;
        }
    }
}
