package com.fenrivik.NtcNcellServiceRemover.games;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

import ui.BaseActivity;

import account.AuthUser;

import profile.ProfilePayload;

import java.util.Arrays;
import java.util.List;

import signin.IdpConfig;
import signin.IdpConfigBuilder;
import signin.IdpResponse;

import referral.AuthStateHandler;

import sync.ProfileSyncListener;

/**
 * Sign-in screen. Reads who opened it from the launching intent and attaches its auth-state
 * handler only while the screen is in the foreground.
 */
public class FirebaseUIActivity extends BaseActivity {

    public FirebaseAuth firebaseAuth;
    public AuthStateHandler authListener;
    public String activitySender;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_ui);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the activity is started without extras.
            activitySender = extras.getString("ACTIVITY_SENDER");
        }

        firebaseAuth = FirebaseAuth.getInstance();
        // Created once here so the same instance is added in onResume and removed in onPause; a
        // new instance would leave the old one registered.
        authListener = new AuthStateHandler(this, 0);

    }

    //Login providers
    public final List<IdpConfig> authProviders =
            Arrays.asList(
                    new IdpConfigBuilder(3).build()
            );


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Returning Result from FireBaseLogin
        if (requestCode == 1) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            // Any non-OK result, including a cancelled sign-in, goes to the else branch instead.
            if(resultCode == RESULT_OK){
                AuthUser user = FirebaseAuth.getInstance().f;

                // The profile sync runs only when a signed-in user is present, but the redirect
                // below happens on every OK result.
                if(user != null){
                    String email = ((ProfilePayload) user).details.email;
                    String name = ((ProfilePayload) user).details.displayName;
                    // Missing name becomes "N/A", while a missing photo becomes "NA"; anything
                    // reading these values has to handle both spellings.
                    String displayName = name == null ? "N/A" : name;
                    Uri photoUri = user.getPhotoUrl();
                    String photoURL = photoUri == null ? "NA" : photoUri.toString();
                    //getting payload defined by service provider
                    String id = ((ProfilePayload) user).details.uid;

                    @SuppressLint("HardwareIds")
                    String deviceid = Settings.Secure.getString(getContentResolver() , Settings.Secure.ANDROID_ID); //android phone unique device id


                    // The profile upload waits for the ID token, so it may finish after this
                    // activity has already finished.
                    user.getIdToken()
                            .addOnSuccessListener(
                                    new ProfileSyncListener(this , id , email , displayName , photoURL , deviceid , 8));
                }


                //going to redirect activity
                startActivity(new Intent(this, RedirectActivity.class));
                finish();


            } else {
                // Sign in failed
                if (response == null) {
                    // A null response leaves through back navigation, which also sends the user to
                    // the dashboard.
                    onBackPressed();
                } else if (response.error.errorCode == 1){

                }else if (response.error.errorCode == 0){
                    Log.d("ERROR" , String.valueOf(response.error.errorCode));
                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        FirebaseAuth auth = this.firebaseAuth;
        AuthStateHandler firebaseAuthListener = this.authListener;
        // Paired with the registration in onResume so the handler is not kept alive while the
        // screen is paused.
        auth.d.remove(firebaseAuthListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // CLEAR_TOP brings back an existing dashboard instance instead of adding a new one on top.
        Intent i = new Intent(this, NewDashboardHomeScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.firebaseAuth.a(this.authListener);
    }
}
