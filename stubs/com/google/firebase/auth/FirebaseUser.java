/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth): the local account that the
 * sign-in screen stand-in makes from the name and email given to it; the id token is made locally.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String displayName, String email, String phoneNumber, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Ignores forceRefresh and makes a new token each call; the real one caches.
        return Tasks.forResult(new GetTokenResult("local-" + uid + "-" + System.currentTimeMillis()));
    }
}
