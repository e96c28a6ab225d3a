package app.games.ui;

import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;

import scratchcard.ScratchTask;

/**
 * Holds the values for one scratch task; all fields are fixed at construction.
 */
public final class ScratchCardParams implements ScratchTask {
    public final ScratchCardActivity activity;
    public final long startTime;
    public final int count;
    public final String label;

    public ScratchCardParams(ScratchCardActivity scratchCardActivity, long j, int i, String str) {
        this.activity = scratchCardActivity;
        this.startTime = j;
        this.count = i;
        this.label = str;
    }
}
