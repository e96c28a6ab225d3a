package com.fenrivik.NtcNcellServiceRemover.worldcup;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

import ui.BaseActivity;

import java.util.Arrays;
import java.util.List;

import signin.ProviderConfigBuilder;
import signin.ProviderConfig;
import signin.AuthResponse;

import login.AuthListener;

import startup.AppInitializer;

import user.AuthUser;

public class FirebaseUIActivity extends BaseActivity {
    public FirebaseAuth auth;
    public AuthListener authListener;

    /**
     * Two sign-in providers are offered, built from configuration codes 3 and 1; their order is
     * the order shown to the user.
     */
    public final List providers = Arrays.asList(new ProviderConfig[]{new ProviderConfigBuilder(3).build(), new ProviderConfigBuilder(1).build()});

    @Override
    public final void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        // Request code 1 identifies the sign-in flow; results from other requests are ignored.
        if (code == 1) {
            AuthResponse authResponse = AuthResponse.fromResultIntent(data);
            // On success the user goes to RedirectActivity and this screen finishes so Back does
            // not return to sign-in.
            if (result == RESULT_OK) {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                AuthUser user = auth.f;
                Intent intent = new Intent(this, RedirectActivity.class);
                startActivity(intent);
                finish();
            } else {
                // A missing response means the user backed out of sign-in, so the back action is
                // repeated here.
                if (authResponse == null) {
                    onBackPressed();
                    return;
                }
                int errorCode = authResponse.error.errorCode;
            }
        }
    }

    @Override
    public final void onPause() {
        // The listener is added in onResume and removed in onPause, keeping it registered only
        // while visible.
        super.onPause();
        auth.d.remove(authListener);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_firebase_ui);
        // Initialization runs before FirebaseAuth.getInstance so the auth instance can be
        // obtained.
        AppInitializer.initialize(this);
        auth = FirebaseAuth.getInstance();
        authListener = new AuthListener(this, 1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        auth.a(authListener);
    }
}
