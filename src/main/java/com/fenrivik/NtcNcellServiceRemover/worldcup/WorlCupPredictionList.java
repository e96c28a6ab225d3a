/*
 * Shows the prediction list screen. onCreate queues a ListRequest for ApiConfig.baseUrl plus
 * worldCupPath, with DelayedAction and DispatchHandler callbacks built with 2 and 28 and the value
 * 2. It also wires the leaderboard control to NavigationClickListener with 0. When a user is
 * signed in, it shows the photo and name, wires logout to NavigationClickListener with 1, and
 * sends the profile with an ID token to ProfileSyncListener.
 */
package com.fenrivik.NtcNcellServiceRemover.worldcup;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import predictions.NavigationClickListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ListRequest;

import adapters.FeedAdapter;

import app.listeners.DelayedAction;

import app.dispatch.DispatchHandler;

import app.dashboard.AdHelper;

import sync.ProfileSyncListener;

public class WorlCupPredictionList extends AppCompatActivity {
    public RequestQueue requestManager;
    public RecyclerView recyclerView;
    public FeedAdapter adapter;
    public ArrayList items;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    public ImageView profilePic;
    public TextView fullName;
    public Button logoutButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wc_predictionlist);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Predict and Win!");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        // Shown before the request is queued; nothing in this class dismisses it.
        progressDialog.show();
        requestManager = Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.recyclerviewsm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Created empty before the request goes out, so it exists when a callback runs.
        items = new ArrayList();
        findViewById(R.id.leaderboard).setOnClickListener(new NavigationClickListener(this, 0));
        String url = ApiConfig.baseUrl + ApiConfig.worldCupPath;
        ListRequest request = new ListRequest(url, new DelayedAction(this, 2), new DispatchHandler(this, 28), 2);
        requestManager.add(request);
        AdHelper.showAdViewInActivity(this);
        profilePic = findViewById(R.id.profilepic);
        fullName = findViewById(R.id.fullname);
        logoutButton = findViewById(R.id.logout);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        // When nobody is signed in, the profile views stay as laid out and the logout button gets
        // no listener.
        if (user != null) {
            String displayName = user.getDisplayName();
            String email = user.getEmail();
            Uri photoUri = user.getPhotoUrl();
            // A missing photo is sent as the text "NA", but Glide below still receives the raw
            // Uri, which may be null.
            String photoUrl = photoUri == null ? "NA" : photoUri.toString();
            String uid = user.getUid();
            // Reads the platform's ANDROID_ID value for this device, which is sent along with the
            // profile.
            String deviceId = Settings.Secure.getString(this.getContentResolver(), "android_id");
            // With false, the cached ID token is used unless it has expired. ProfileSyncListener
            // gets the profile fields and the value 10, and runs only once a token arrives.
            user.getIdToken(false).addOnSuccessListener(new ProfileSyncListener(this, uid, displayName, email, photoUrl, deviceId, 10));
            // Glide ties the load to this activity's lifecycle and puts the image into profilePic
            // when it is ready.
            RequestManager imageLoader = Glide.with(this);
            RequestBuilder imageRequest = imageLoader.load(photoUri);
            imageRequest.into(profilePic);
            fullName.setText(displayName);
            logoutButton.setOnClickListener(new NavigationClickListener(this, 1));
        }
    }

    public WorlCupPredictionList() {
        String url = ApiConfig.baseUrl + ApiConfig.worldCupPath;
    }
}
