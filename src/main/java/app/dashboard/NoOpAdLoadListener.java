/*
 * Ignores ad load failures; every other AdListener callback keeps its inherited behaviour.
 */
package app.dashboard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoOpAdLoadListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
