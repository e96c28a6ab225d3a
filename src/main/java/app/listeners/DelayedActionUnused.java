package app.listeners;

import com.onesignal.k_2;

// Left out of the build (pom excludes): the OneSignal role of DelayedAction, moved here unchanged. Nothing
// in the app builds a DelayedAction from a OneSignal object.
public final class DelayedActionUnused {

    /**
     * Kind 10 matches no numbered case, so every switch takes its default branch.
     */
    public DelayedAction(k_2 source) {
        this.kind = 10;
        // The OneSignal object becomes the target that the default branches act on.
        this.target = source;
    }
}
