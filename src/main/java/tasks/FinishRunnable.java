package tasks;

import android.app.Activity;

/** Closes the screen it was posted for (kind 2: the prediction screen, after a prediction). */
public final class FinishRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public FinishRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not read; every kind just closes the screen.
        activity.finish();
    }
}
