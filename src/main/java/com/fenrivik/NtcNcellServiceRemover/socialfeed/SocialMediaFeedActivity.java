/*
 * Shows a vertical list for a remote feed. onCreate sets up the toolbar with an up arrow, fetches
 * a JSON array from feedUrl through a Volley queue, and adds a banner ad. DispatchHandler receives
 * the parsed array and ListenerAdapter receives any request error, and both are built with 26.
 */
package com.fenrivik.NtcNcellServiceRemover.socialfeed;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import app.dashboard.AdHelper;

import app.init.ListenerAdapter;

import adapters.FeedAdapter;

import app.dispatch.DispatchHandler;

import com.android.volley.RequestQueue;

public class SocialMediaFeedActivity extends AppCompatActivity {
    /**
     * Built once per instance from ApiConfig.baseUrl when the object is constructed, so the base
     * must already be set by then.
     */
    public final String feedUrl = ApiConfig.baseUrl + "/ncellapp/ncellntc.php?token=YOUR_TOKEN";
    public RequestQueue requestManager;
    public RecyclerView recyclerView;
    public FeedAdapter adapter;
    public ArrayList items;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_media_feed);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Social Media and Offers");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        requestManager = Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.recyclerviewsm);
        // A LinearLayoutManager made from the context alone lays the list out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Created empty before the request is queued, so it already exists when the response
        // listener runs.
        items = new ArrayList();
        JsonArrayRequest request = new JsonArrayRequest(feedUrl, new DispatchHandler(this, 26), new ListenerAdapter(this, 26));
        // Adding the request to the queue starts it, and the reply is delivered asynchronously
        // after onCreate returns.
        requestManager.add(request);
        AdHelper.showAdViewInActivity(this);
    }
}
