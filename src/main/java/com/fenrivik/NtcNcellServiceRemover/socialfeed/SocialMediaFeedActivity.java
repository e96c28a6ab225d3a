package com.fenrivik.NtcNcellServiceRemover.socialfeed;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.fenrivik.NtcNcellServiceRemover.R;

import ui.BaseActivity;

import requests.FeedRequest;

import java.util.ArrayList;

import app.dashboard.AdHelper;

import app.init.ListenerAdapter;

import adapters.FeedAdapter;

import app.dispatch.DispatchHandler;

import network.HttpRequestQueue;

public class SocialMediaFeedActivity extends BaseActivity {
    public final String feedUrl = "https://feed.example/ncellapp/ncellntc.php?token=YOUR_TOKEN";
    public HttpRequestQueue requestManager;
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
        attachToolbar(toolbar);
        getAppBar().setHomeAsUpEnabled(true);
        // The request queue is created before the request is built and added below, so it must
        // stay ahead of requestManager.add.
        requestManager = f_2.k(this);
        recyclerView = findViewById(R.id.recyclerviewsm);
        // Passing 1 selects a vertical list orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList();
        // The feed request reports success and failure through two callbacks that both hold this
        // activity; the number tells each shared handler which screen it is serving.
        FeedRequest request = new FeedRequest(feedUrl, new DispatchHandler(this, 26), new ListenerAdapter(this, 26));
        requestManager.add(request);
        AdHelper.showAdInActivity(this);
    }
}
