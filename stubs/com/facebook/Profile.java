/*
 * Stand-in for the Facebook SDK's com.facebook.Profile: the profile of the plain local account that the
 * LoginButton stand-in signs in.
 */
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        // The profile is held only in memory, unlike the SDK, which caches it.
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The picture is the stand-in server's placeholder for every account. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse(com.fenrivik.NtcNcellServiceRemover.ApiConfig.baseUrl + "/profile.png?id=" + id + "&width=" + width + "&height=" + height);
    }
}
