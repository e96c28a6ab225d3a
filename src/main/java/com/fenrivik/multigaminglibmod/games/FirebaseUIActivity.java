/*
 * Takes the result of a sign-in flow with request code 1 and, on success, sends the signed-in
 * user's profile on for syncing before moving to MultiGameMainActivity. A successful result reads
 * the current FirebaseUser, fills in placeholders for a missing phone or photo, and forces a fresh
 * ID token whose success listener receives the profile together with the device's Android ID.
 * onCreate keeps the sender extra and the FirebaseAuth instance and creates a LoginRouter. That
 * listener is added in onResume and removed in onPause, so it is registered only while the screen
 * is in the foreground.
 */
package com.fenrivik.multigaminglibmod.games;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.List;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;

import app.referral.LoginRouter;

import sync.ProfileSyncListener;

public class FirebaseUIActivity extends AppCompatActivity {

    /**
     * Email is the only sign-in provider in this list.
     */
    public final List<AuthUI.IdpConfig> authProviders = Arrays.asList(new AuthUI.IdpConfig[]{
            new AuthUI.IdpConfig.EmailBuilder().build()
    });

    /**
     * Taken from the extra ACTIVITY_SENDER; it stays null when the intent carries no extras.
     */
    public String senderName;
    public FirebaseAuth auth;
    public LoginRouter authStateListener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code get only the superclass handling.
        if (requestCode == 1) {
            // FirebaseUI returns null here when the user left the flow without signing in.
            IdpResponse response =  IdpResponse.fromResultIntent(data);
            if (resultCode == Activity.RESULT_OK) {


                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                // Without a current user no profile is sent, but the app still moves on to the
                // main screen below.
                if (firebaseUser != null) {
                    String userName = firebaseUser.getDisplayName();
                    String userPhone = firebaseUser.getPhoneNumber();
                    // Missing phone and photo URI are replaced with the placeholders "N/A" and
                    // "NA", so the values passed to the token listener are never null.
                    if (userPhone == null) {
                        userPhone = "N/A";
                    }

                    String photoUrl = "NA";
                    Uri photoUri = firebaseUser.getPhotoUrl();
                    if (photoUri != null) {
                        photoUrl = photoUri.toString();
                    }

                    String userEmail = firebaseUser.getEmail();

                    // "android_id" is the key of Settings.Secure.ANDROID_ID.
                    String deviceId =  Settings.Secure.getString(
                            getContentResolver(), "android_id");


                    // Passing true forces a token refresh. The listener runs asynchronously,
                    // possibly after this activity has finished, and runs only on success.
                    firebaseUser.getIdToken(true).addOnSuccessListener(new ProfileSyncListener(this, userEmail, userName, userPhone, photoUrl, deviceId, 11));



                }


                // Navigation does not wait for the token request to finish.
                startActivity(new Intent(FirebaseUIActivity.this, MultiGameMainActivity.class));
                finish();



            } else {
                // Sign in failed
                if (response == null) {
                    // User pressed the back button.
                    onBackPressed();
                    return;
                }
                // Code 1 does nothing and code 0 is only logged; in every failure case the
                // activity stays open.
                int errorCode = response.getError().getErrorCode();
                if(errorCode == 1){

                }else if (errorCode == 0) {
                    Log.d("ERROR", String.valueOf(errorCode));

                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so the listener is not kept while the screen is paused.
        auth.removeAuthStateListener(authStateListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_ui);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            senderName = bundle.getString("ACTIVITY_SENDER");
        }

        auth = FirebaseAuth.getInstance();
        authStateListener = new LoginRouter(this, 2);

    }

    @Override
    public final void onResume() {
        super.onResume();
        auth.addAuthStateListener(authStateListener);
    }


}
