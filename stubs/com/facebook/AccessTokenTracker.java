/*
 * Stand-in for the Facebook SDK's com.facebook.AccessTokenTracker: tracks from construction until
 * stopTracking() and hears every change of the current token.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    static final List<AccessTokenTracker> trackers = new ArrayList<>();

    public AccessTokenTracker() {
        trackers.add(this);
    }

    public abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    /**
     * This stub has no startTracking(), unlike the SDK's class.
     */
    public void stopTracking() {
        trackers.remove(this);
    }
}
