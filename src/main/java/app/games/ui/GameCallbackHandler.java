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

/**
 * The kind number picks the behaviour, and target is cast to whatever type that kind expects; a
 * mismatch throws ClassCastException.
 */
public final class GameCallbackHandler implements CountListener, Response.ErrorListener {
    public int kind;
    public final Object target;

    public GameCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCount(int i) {
        Object owner;
        int mode = this.kind;
        owner = this.target;
        // Kind 0 expects a SpinActivity, kind 1 a ChickenBonesActivity, and any other kind a
        // SlotMachineActivity.
        switch (mode) {
            case 0:
                SpinActivity spinActivity = (SpinActivity) owner;
                spinActivity.scoreLayout.setVisibility(View.VISIBLE);
                spinActivity.scoreText.setText(String.valueOf(i));
                return;
            case 1:
                ChickenBonesActivity chickenBonesActivity = (ChickenBonesActivity) owner;
                chickenBonesActivity.scoreLayout.setVisibility(View.VISIBLE);
                chickenBonesActivity.scoreSpinScreen.setText(String.valueOf(i));
                return;
            default:
                SlotMachineActivity slotMachineActivity = (SlotMachineActivity) owner;
                slotMachineActivity.scoreLayout.setVisibility(View.VISIBLE);
                slotMachineActivity.winScoreTextView.setText(String.valueOf(i));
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
