/*
 * Stand-in for FirebaseUI Auth's IdpResponse (com.firebase.ui.auth): the result the sign-in screen stand-in
 * returns; null when the screen was left without an answer (back pressed).
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA = "com.firebase.ui.auth.IdpResponse.error";

    private final FirebaseUiException error;

    IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null) return null;
        int code = data.getIntExtra(EXTRA, -1);
        // The response carries only an error and no user, unlike FirebaseUI's.
        return new IdpResponse(code < 0 ? null : new FirebaseUiException(code));
    }

    public FirebaseUiException getError() {
        return error;
    }
}
