/*
 * Reacts to a reported coin count by showing the score panel of one of three game screens,
 * choosing the screen from kind and casting target to it. A failed score request is logged with a
 * fixed message, and then AdManager.reset() is called.
 */
package app.games.ui;

import android.view.View;

import com.fenrivik.multigaminglibmod.games.SpinActivity;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import listeners.CountListener;
import logging.AdLog;
import logging.AdManager;

public final class GameCallbackHandler implements CountListener, Response.ErrorListener {
    /**
     * Public and not final, so it can be changed after construction to switch which cast onCount
     * uses.
     */
    public int kind;
    public final Object target;

    public GameCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCount(int coins) {
        // kind must match target's real class: kind 0 with anything but a SpinActivity throws
        // ClassCastException at the cast. Any value other than 0 or 1 is treated as the slot
        // machine.
        switch (kind) {
            case 0:
                SpinActivity spinActivity = (SpinActivity) target;
                spinActivity.scoreLayout.setVisibility(View.VISIBLE);
                spinActivity.scoreText.setText(String.valueOf(coins));
                return;
            case 1:
                ChickenBonesActivity chickenBonesActivity = (ChickenBonesActivity) target;
                chickenBonesActivity.scoreLayout.setVisibility(View.VISIBLE);
                chickenBonesActivity.scoreSpinScreen.setText(String.valueOf(coins));
                return;
            default:
                SlotMachineActivity slotMachineActivity = (SlotMachineActivity) target;
                slotMachineActivity.scoreLayout.setVisibility(View.VISIBLE);
                slotMachineActivity.winScoreTextView.setText(String.valueOf(coins));
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdLog.log("volley error USER SCORE");
        volleyError.toString();
        AdManager.reset();
    }


}
