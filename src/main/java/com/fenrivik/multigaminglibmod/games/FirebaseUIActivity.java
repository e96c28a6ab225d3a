package com.fenrivik.multigaminglibmod.games;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.R;

import app.ui.m_2;

import hb.o_2;

import ib.g0_2;
import ib.i0_2;

import java.util.Arrays;
import java.util.List;

import k5.b_2;
import k5.c_2;
import k5.i_2;

import authstate.AuthStateObserver;

import login.UserTokenListener;

public class FirebaseUIActivity extends m_2 {

    /**
     * The list holds a single sign-in provider configuration.
     */
    public final List<c_2> authProviders = Arrays.asList(new c_2[]{
            new b_2(3).h()
    });

    public String senderName;
    public FirebaseAuth auth;
    public AuthStateObserver authStateListener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 identifies the sign-in flow result; other request codes are ignored.
        if (requestCode == 1) {
            i_2 response =  i_2.b(data);
            // On success the user is sent to the main screen even if no current user is found. The
            // token request is asynchronous, so its listener may run after this activity has
            // finished.
            if (resultCode == Activity.RESULT_OK) {


                o_2 firebaseUser = FirebaseAuth.getInstance().f;

                if (firebaseUser != null) {
                    i0_2 userImpl = (i0_2) firebaseUser;
                    g0_2 userInfo = userImpl.b;
                    String userName = userInfo.c;
                    String userPhone = userInfo.t;
                    // Missing phone and provider URI are replaced with the placeholders "N/A" and
                    // "NA", so the values passed to the token listener are never null.
                    if (userPhone == null) {
                        userPhone = "N/A";
                    }

                    String providerId = "NA";
                    Uri providerUri = firebaseUser.n0();
                    if (providerUri != null) {
                        providerId = providerUri.toString();
                    }

                    String userEmail = userImpl.b.a;

                    // The device's ANDROID_ID is sent along with the profile data once the token
                    // request succeeds.
                    String uId =  Settings.Secure.getString(
                            getContentResolver(), "android_id");


                    firebaseUser.X().addOnSuccessListener(new UserTokenListener(this, userEmail, userName, userPhone, providerId, uId, 11));



                }


                startActivity(new Intent(FirebaseUIActivity.this, MultiGameMainActivity.class));
                finish();



            } else {
                // Sign in failed
                if (response == null) {
                    // User pressed the back button.
                    onBackPressed();
                    return;
                }
                int errorCode = response.t.a;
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
        // Removed here and re-added in onResume, so the listener is registered only while the
        // activity is in the foreground.
        auth.d.remove(authStateListener);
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
        // Created once in onCreate; onResume registers this same instance, which keeps the removal
        // in onPause matched to it.
        authStateListener = new AuthStateObserver(this, 2);

    }

    @Override
    public final void onResume() {
        super.onResume();
        auth.a(authStateListener);
    }


}
