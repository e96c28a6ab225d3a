package app.dashboard;

import ads.AdLoadListener;
import ads.LoadAdError;

/**
 * Listener that ignores load failures.
 */
public final class NoOpAdLoadListener extends AdLoadListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
