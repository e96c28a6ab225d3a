package app.games.ui;

import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;

import com.anupkumarpanwar.scratchview.ScratchView;

/**
 * Holds the values for one scratch task; all fields are fixed at construction.
 */
public final class ScratchCardParams implements ScratchView.IRevealListener {
    public final ScratchCardActivity activity;
    public final long startTime;
    public final int coins;
    public final String waitText;

    public ScratchCardParams(ScratchCardActivity activity, long startTime, int coins, String waitText) {
        this.activity = activity;
        this.startTime = startTime;
        this.coins = coins;
        this.waitText = waitText;
    }

    /** The share revealed needs no answer here. */
    @Override
    public final void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
    }

    /** The reward runs in scratchcard.ScratchAsyncTask once a third of the card is revealed. */
    @Override
    public final void onRevealed(ScratchView scratchView) {
    }
}
