/*
 * Shows the result of a FirebaseUI sign-in and sends the user on from there; authProviders lists
 * only the email provider. onCreate reads the optional ACTIVITY_SENDER extra and creates the
 * FirebaseAuth handle and a LoginRouter. onResume adds that router as an auth state listener and
 * onPause removes it, so it is registered only while the activity is in the foreground. For
 * request code 1 with RESULT_OK, the user's profile fields and the device's Android ID go to a
 * ProfileSyncListener once an ID token arrives, and the activity opens RedirectActivity and
 * finishes.
 */
package com.fenrivik.NtcNcellServiceRemover.games;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

import java.util.Arrays;
import java.util.List;

import app.referral.LoginRouter;

import sync.ProfileSyncListener;

public class FirebaseUIActivity extends AppCompatActivity {

    /**
     * Set in onCreate; onResume and onPause dereference it, so they depend on onCreate having run
     * first.
     */
    public FirebaseAuth firebaseAuth;
    public LoginRouter authListener;
    /**
     * Stays null when the launching intent has no extras or no ACTIVITY_SENDER key.
     */
    public String activitySender;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_ui);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            activitySender = extras.getString("ACTIVITY_SENDER");
        }

        firebaseAuth = FirebaseAuth.getInstance();
        // One instance per activity, so the object removed in onPause is the same one that
        // onResume added.
        authListener = new LoginRouter(this, 0);

    }

    //Login providers
    public final List<AuthUI.IdpConfig> authProviders =
            Arrays.asList(
                    new AuthUI.IdpConfig.EmailBuilder().build()
            );


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Returning Result from FireBaseLogin
        if (requestCode == 1) {
            // Parsed before resultCode is checked because the failure branch needs it; a null
            // response is handled as the user going back.
            IdpResponse response = IdpResponse.fromResultIntent(data);

            if(resultCode == RESULT_OK){
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                if(user != null){
                    String email = user.getEmail();
                    String name = user.getDisplayName();
                    // Missing name and photo become the placeholders N/A and NA, so the sync
                    // listener never gets null for them; email is passed as returned.
                    String displayName = name == null ? "N/A" : name;
                    Uri photoUri = user.getPhotoUrl();
                    String photoURL = photoUri == null ? "NA" : photoUri.toString();
                    //getting payload defined by service provider
                    String uid = user.getUid();

                    @SuppressLint("HardwareIds")
                    String deviceId = Settings.Secure.getString(getContentResolver() , Settings.Secure.ANDROID_ID); //android phone unique device id


                    // getIdToken(false) may reuse a cached token instead of forcing a refresh, and
                    // the listener runs asynchronously, after this method has already started
                    // RedirectActivity and finished.
                    user.getIdToken(false)
                            .addOnSuccessListener(
                                    new ProfileSyncListener(this , uid , email , displayName , photoURL , deviceId , 8));
                }


                //going to redirect activity
                startActivity(new Intent(this, RedirectActivity.class));
                // Removes this screen from the back stack, so Back from the redirect target does
                // not return here.
                finish();


            } else {
                // Sign in failed
                if (response == null) {
                    // Goes through the overridden onBackPressed below, which closes this screen
                    // and opens the dashboard.
                    onBackPressed();
                } else if (response.getError().getErrorCode() == 1){

                }else if (response.getError().getErrorCode() == 0){
                    Log.d("ERROR" , String.valueOf(response.getError().getErrorCode()));
                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        FirebaseAuth auth = this.firebaseAuth;
        LoginRouter firebaseAuthListener = this.authListener;
        auth.removeAuthStateListener(firebaseAuthListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing dashboard in the task
        // instead of stacking a new one on top.
        Intent intent = new Intent(this, NewDashboardHomeScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.firebaseAuth.addAuthStateListener(this.authListener);
    }
}
