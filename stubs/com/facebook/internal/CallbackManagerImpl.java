/*
 * Stand-in for the Facebook SDK's com.facebook.internal.CallbackManagerImpl. The local login of the
 * LoginButton stand-in finishes at once, so no activity result is ever its own.
 */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
