/*
 * Runs a sign-in screen. onCreate initialises Firebase and builds a LoginRouter, which listens for
 * auth-state changes only between onResume and onPause. onActivityResult handles the sign-in
 * result for request code 1: on success it moves on to RedirectActivity, and when the user
 * cancelled it goes back.
 */
package com.fenrivik.NtcNcellServiceRemover.worldcup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

import java.util.Arrays;
import java.util.List;

import app.referral.LoginRouter;

public class FirebaseUIActivity extends AppCompatActivity {
    public FirebaseAuth auth;
    public LoginRouter authListener;

    /**
     * Two sign-in providers are offered, email and Google; their order is the order shown to the
     * user.
     */
    public final List providers = Arrays.asList(new AuthUI.IdpConfig[]{new AuthUI.IdpConfig.EmailBuilder().build(), new AuthUI.IdpConfig.GoogleBuilder().build()});

    @Override
    public final void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        // Results for any other request code get only the superclass handling.
        if (code == 1) {
            IdpResponse authResponse = IdpResponse.fromResultIntent(data);
            // finish removes this screen from the back stack, so pressing back from
            // RedirectActivity does not return to sign-in.
            if (result == RESULT_OK) {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser user = auth.getCurrentUser();
                Intent intent = new Intent(this, RedirectActivity.class);
                startActivity(intent);
                finish();
            } else {
                // A null response means the flow was cancelled, for example with the back button,
                // so this screen is left as well.
                if (authResponse == null) {
                    onBackPressed();
                    return;
                }
                int errorCode = authResponse.getError().getErrorCode();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the add in onResume, so the listener is registered once per visible period
        // and is not called while the screen is paused.
        auth.removeAuthStateListener(authListener);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_firebase_ui);
        // The app is initialised before getInstance is called, and authListener is ready before
        // the first onResume, which always follows onCreate.
        FirebaseApp.initializeApp(this);
        auth = FirebaseAuth.getInstance();
        authListener = new LoginRouter(this, 1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        auth.addAuthStateListener(authListener);
    }
}
