/*
 * Shows the referral screen: the user's code, who referred them, totals, campaign text and buttons
 * for sharing the code. When a Firebase user is signed in, onCreate starts a profile sync through
 * ProfileSyncListener once an ID token arrives, shows a progress dialog and queues a Volley
 * ReferDataRequest for the user's uid with a ResponseHandler and DispatchHandler. The view fields
 * are public, and the request, its handlers and the click listeners are all given this activity.
 * With no user it starts FirebaseUIActivity instead. Either way it wires the referral-code click,
 * five share buttons and a banner ad.
 */
package com.fenrivik.NtcNcellServiceRemover.games;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dashboard.AdHelper;
import callbacks.ResponseHandler;
import app.dispatch.DispatchHandler;
import app.ui.ClickHandler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import app.referral.ReferDataRequest;
import app.referral.ReferDialogClickListener;
import app.referral.ReferShareClickListener;

import sync.ProfileSyncListener;

public class ReferFriendActivity extends AppCompatActivity {


    /**
     * Each share icon is bound in onCreate to a ReferShareClickListener with its own number and
     * the same Bundle.
     */
    public ImageView viberShareButton , whatsappShareButton , messengerShareButton , facebookShareButton , otherShareButton;
    public LinearLayout wereYouReferredLayout , referralCodeLayout;
    public TextView referYesButton , referNoButton , referredByText , totalReferralsText ,
            referralCodeText , totalEarnedText , referTitleText , campaignDurationText;
    public RelativeLayout referredDataLayout;
    /**
     * Built with spinner style and a fixed message, and shown only when a user is signed in.
     */
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_a_friend);

        //Toolbar setup
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just before means getSupportActionBar returns this toolbar's bar
        // rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Refer and Earn!");

        //findViewById's
        referralCodeLayout = findViewById(R.id.referral_code_layout);
        referralCodeText = findViewById(R.id.referral_unique_code);
        wereYouReferredLayout = findViewById(R.id.were_you_referred_layout);
        referYesButton = findViewById(R.id.refer_yes_btn);
        referNoButton = findViewById(R.id.refer_no_btn);
        referredByText = findViewById(R.id.referred_by_text);
        referredDataLayout = findViewById(R.id.referred_data_available_layout);
        totalReferralsText = findViewById(R.id.tv_total_referrals);
        totalEarnedText = findViewById(R.id.tv_total_earned);
        referTitleText = findViewById(R.id.refer_title);
        campaignDurationText = findViewById(R.id.campaign_duration);

        //initiate progress dialog
        progressDialog = new ProgressDialog(ReferFriendActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting profile information");
        progressDialog.setIndeterminate(true);

        //initiate firebase analytics
        this.analytics = FirebaseAnalytics.getInstance(this);


        //getting user details
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            //user is in
            String email = user.getEmail();
            String displayName = user.getDisplayName();
            Uri photoUri = user.getPhotoUrl();
            // Unlike FirebaseUIActivity, the display name is passed as returned and may be null;
            // only the photo gets the NA placeholder.
            String photoURL = photoUri == null ? "NA" : photoUri.toString();

            //getting payload defined by service provider
            String uid = user.getUid();
            @SuppressLint("HardwareIds")
            String deviceId = Settings.Secure.getString(getContentResolver() , Settings.Secure.ANDROID_ID); //android phone unique device id


            // The sync runs asynchronously once a possibly cached token is ready and does not hold
            // up the data request below.
            user.getIdToken(false)
                    .addOnSuccessListener(
                            new ProfileSyncListener(ReferFriendActivity.this , uid , email , displayName , photoURL , deviceId , 9));


            // Shown before the request is queued so it covers the whole network round trip.
            progressDialog.show();

            //getting user profile data
            //create the request queue
            RequestQueue queue = Volley.newRequestQueue(ReferFriendActivity.this);
            // Base URL and referral path are joined with no separator added here.
            String url = ApiConfig.baseUrl+ApiConfig.referralPath;

            ReferDataRequest request = new ReferDataRequest(ReferFriendActivity.this , url, new ResponseHandler(this , 29), new DispatchHandler(ReferFriendActivity.this , 25), uid , 0);
            queue.add(request);

            //setting up buttons
            referYesButton.setOnClickListener(new ReferDialogClickListener(ReferFriendActivity.this , uid , 0));
            referNoButton.setOnClickListener(new ReferDialogClickListener(ReferFriendActivity.this , uid , 1));


        } else {
            //user is not signed in
            startActivity(new Intent(ReferFriendActivity.this , FirebaseUIActivity.class));
        }

        // This and the share buttons below are wired whether or not a user is signed in.
        referralCodeLayout.setOnClickListener(new ClickHandler(ReferFriendActivity.this , 8));


        //sharing using social media
        final Bundle bundle = new Bundle();
        // All five listeners get one shared Bundle instance, so anything one of them puts in it is
        // visible to the others.
        viberShareButton = findViewById(R.id.share_viber);
        whatsappShareButton = findViewById(R.id.share_whatsapp);
        messengerShareButton = findViewById(R.id.share_messenger);
        facebookShareButton = findViewById(R.id.share_facebook);
        otherShareButton = findViewById(R.id.share_anyother_app);
        viberShareButton.setOnClickListener(new ReferShareClickListener(this,bundle, 3));
        whatsappShareButton.setOnClickListener(new ReferShareClickListener(this, bundle, 4));
        messengerShareButton.setOnClickListener(new ReferShareClickListener(this, bundle, 0));
        facebookShareButton.setOnClickListener(new ReferShareClickListener(this, bundle, 1));
        otherShareButton.setOnClickListener(new ReferShareClickListener(this, bundle, 2));


        //adhelper
        AdHelper.addBannerAd(this, getWindow().getDecorView().getRootView());
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }


    public String getShareMessage(){
        // Reads the code view at call time, so the message carries whatever text that view holds
        // at that moment.
        return "Hi, let's earn Rs 100 recharge card together.\nUse my Referral Code for Recharge Scanner NTC/Ncell App: "+referralCodeText.getText().toString()+"\n\nDownload app from: https://short.example/app and we both will earn points.";
    }
}
