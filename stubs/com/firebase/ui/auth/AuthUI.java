/*
 * Stand-in for FirebaseUI Auth's AuthUI (com.firebase.ui.auth), which no registry serves: builds the intent
 * of the sign-in screen stand-in (KickoffActivity) and signs the local account out.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AuthUI {
    public static final String EMAIL_PROVIDER = "password";
    public static final Set<String> SUPPORTED_PROVIDERS = Collections.singleton(EMAIL_PROVIDER);

    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        return FirebaseAuth.getInstance().updateCurrentUser(null);
    }

    public static class IdpConfig {
        final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig(EMAIL_PROVIDER);
            }
        }

        /** Google sign-in: the stand-in's sign-in screen serves it as it serves email. */
        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    public static class SignInIntentBuilder {
        private int logo;
        private boolean smartLock = true;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            // Providers are ignored, unlike FirebaseUI, which shows a choice for each one.
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean credentials, boolean hints) {
            // Kept, but build() never reads it.
            smartLock = credentials || hints;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent();
            intent.setClassName("com.fenrivik.NtcNcellServiceRemover", KickoffActivity.class.getName());
            intent.putExtra("logo", logo);
            return intent;
        }
    }
}
