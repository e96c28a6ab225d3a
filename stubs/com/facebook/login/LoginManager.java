/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager: logIn signs in a plain local account
 * (no Facebook server; its id and token are made locally) and logOut signs it out.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /** Signs in the local account; the same id comes back for each login of this process. */
    public LoginResult logIn(Activity activity, Collection<String> permissions) {
        // The activity and permissions are ignored; the SDK's logIn returns void and reports
        // through callbacks.
        Profile.setCurrentProfile(new Profile(LocalAccount.ID, LocalAccount.NAME));
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), LocalAccount.ID);
        AccessToken.setCurrentAccessToken(token);
        return new LoginResult(token);
    }

    public void logOut() {
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    private static final class LocalAccount {
        static final String ID = String.valueOf(1000000000L + (UUID.randomUUID().getMostSignificantBits() >>> 34));
        static final String NAME = "Local Player";
    }
}
