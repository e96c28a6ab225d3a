/*
 * Stand-in for FirebaseUI Auth's FirebaseUiException (com.firebase.ui.auth): a sign-in error with its code.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode) {
        super("sign-in error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
