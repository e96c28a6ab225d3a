/*
 * Stand-in for the Facebook SDK's com.facebook.AccessToken (Facebook login is not served by a registry):
 * the token of the plain local account that the LoginButton stand-in signs in; made locally.
 */
package com.facebook;

import java.util.ArrayList;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Sets the signed-in token and tells the running trackers when it changed. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        // The token is held only in memory, unlike the SDK, which caches it on disk.
        current = accessToken;
        if (old == accessToken) return;
        // Trackers are called at once on this thread, unlike the SDK, which informs them through a
        // broadcast.
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.trackers)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }
}
