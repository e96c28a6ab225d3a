/*
 * Opens one of five mini-game screens when a menu item is tapped and records the tap as an
 * analytics event. Each listener is built with a fixed index that chooses the game. onClick starts
 * that game's activity first. It then puts a game-specific click_event string into the extras
 * Bundle and logs it under one event name through the main activity's analytics field.
 */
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

public final class GameMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MultiGameMainActivity activity;
    /**
     * Reused on every click and changed in place. Each tap overwrites click_event, so the Bundle
     * keeps the last tapped game's value, and any other listener given the same Bundle sees that
     * change.
     */
    public final Bundle extras;

    public GameMenuClickListener(MultiGameMainActivity activity, Bundle extras, int index) {
        this.index = index;
        this.activity = activity;
        this.extras = extras;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 3 open spin, scratch, slots and chicken bones. Any other value, negative
        // ones included, opens the dragon tiger screen.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, SpinActivity.class));
                extras.putString("click_event", "multigame_spin_the_wheel");
                activity.analytics.logEvent("ncellntc_click", extras);
                return;
            case 1:
                activity.startActivity(new Intent(activity, ScratchCardActivity.class));
                extras.putString("click_event", "multigame_scratch_and_win");
                activity.analytics.logEvent("ncellntc_click", extras);
                return;
            case 2:
                activity.startActivity(new Intent(activity, SlotMachineActivity.class));
                extras.putString("click_event", "multigame_slots");
                activity.analytics.logEvent("ncellntc_click", extras);
                return;
            case 3:
                activity.startActivity(new Intent(activity, ChickenBonesActivity.class));
                extras.putString("click_event", "multigame_chicken_bones");
                activity.analytics.logEvent("ncellntc_click", extras);
                return;
            default:
                activity.startActivity(new Intent(activity, DragonTigerCardActivity.class));
                extras.putString("click_event", "multigame_dragon_tiger");
                activity.analytics.logEvent("ncellntc_click", extras);
                return;
        }
    }
}
