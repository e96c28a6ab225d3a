/*
 * Shows the leaderboard list, reusing the social feed layout. onCreate sets up the toolbar, shows
 * a progress dialog, queues a ListRequest for ApiConfig.baseUrl plus ApiConfig.worldCupPath, and
 * adds a banner ad. The request carries DelayedAction and DispatchHandler callbacks built with 1
 * and 27, plus the value 1.
 */
package com.fenrivik.NtcNcellServiceRemover.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.ArrayList;

import api.ListRequest;

import app.dashboard.AdHelper;

import adapters.FeedAdapter;

import app.listeners.DelayedAction;

import app.dispatch.DispatchHandler;


public class LeaderboardActivity extends AppCompatActivity {
    public final String leaderboardUrl = ApiConfig.baseUrl + ApiConfig.worldCupPath;
    public RequestQueue requestManager;
    public RecyclerView recyclerView;
    public FeedAdapter adapter;
    public ArrayList items;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_media_feed);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Leaderboard");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        // Shown before the request is queued so it covers the whole load; nothing in this class
        // dismisses it.
        progressDialog.show();
        requestManager = Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.recyclerviewsm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Created empty before the request goes out, so it exists when a callback runs.
        items = new ArrayList();
        ListRequest request = new ListRequest(leaderboardUrl, new DelayedAction(this, 1), new DispatchHandler(this, 27), 1);
        requestManager.add(request);
        AdHelper.showAdViewInActivity(this);
    }
}
