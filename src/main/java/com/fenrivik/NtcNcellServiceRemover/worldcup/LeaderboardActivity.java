package com.fenrivik.NtcNcellServiceRemover.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.fenrivik.NtcNcellServiceRemover.R;

import ui.BaseActivity;

import java.util.ArrayList;

import api.Constants;
import api.ListRequest;

import app.dashboard.AdHelper;

import adapters.FeedAdapter;

import handlers.DelayedAction;

import app.dispatch.DispatchHandler;

import network.HttpRequestQueue;

public class LeaderboardActivity extends BaseActivity {
    /**
     * Shares the same API base URL as the prediction screens; the request kind is chosen by the
     * last argument of ListRequest.
     */
    public final String leaderboardUrl = Constants.apiUrl;
    public HttpRequestQueue requestManager;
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
        attachToolbar(toolbar);
        getAppBar().setHomeAsUpEnabled(true);
        // The progress dialog is shown before the request starts; the DelayedAction callback is
        // expected to dismiss it once data arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        requestManager = f_2.k(this);
        recyclerView = findViewById(R.id.recyclerviewsm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList();
        // The final 1 selects the leaderboard listing, while the prediction list uses 2 on the
        // same URL.
        ListRequest request = new ListRequest(leaderboardUrl, new DelayedAction(this, 1), new DispatchHandler(this, 27), 1);
        requestManager.add(request);
        AdHelper.showAdViewInActivity(this);
    }
}
