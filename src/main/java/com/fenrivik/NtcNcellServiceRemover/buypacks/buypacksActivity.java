/*
 * Lists packs for an operator and category passed in the Intent extras. onCreate reads and
 * normalises those extras, titles the toolbar, shows a progress dialog and sends a Volley GET to
 * an address under ApiConfig.baseUrl. The response text goes to DispatchHandler and failures go to
 * PackListener. The options menu wires a search box to another PackListener and opens an
 * InfoDialog from its info item.
 */
package com.fenrivik.NtcNcellServiceRemover.buypacks;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import app.dashboard.AdHelper;

import app.dispatch.DispatchHandler;

import logging.AdLog;
import logging.AdManager;

import info.InfoDialog;

import packs.PackAdapter;
import packlist.PackListener;

public class buypacksActivity extends AppCompatActivity {

    /**
     * Fixed when the activity is constructed; the single request in onCreate fetches this address.
     */
    public final String jsonUrl = ApiConfig.baseUrl + "/YOUR_BIN_ID";
    public PackAdapter adapter;
    public RecyclerView recyclerView;
    public TextView lastUpdatedText;
    /**
     * A raw list, created empty in onCreate before the request is sent.
     */
    public ArrayList packs;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;

    /**
     * Used only when the activity starts without any extras.
     */
    public static final int defaultSimSlot = 0;
    /**
     * category stays null when the activity starts without extras.
     */
    public String operator, category;
    public int simSlot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_packs);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            operator = "ncell";
            simSlot = defaultSimSlot;
        } else {
            // getInt returns 0 when SIMSLOT is absent, which matches defaultSimSlot.
            operator = extras.getString("OPERATOR").toLowerCase();
            simSlot = extras.getInt("SIMSLOT");
            //replacing all the unwanted text in String
            category = extras.getString("CATEGORY").replace("• ", "").replace("Packs", "").replaceAll("\\s", "").toLowerCase();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //  for back icon
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title uses the raw extras rather than the lowercased fields, so the original
        // capitalisation and bullet are kept.
        if (extras != null)
            toolbar.setTitle(extras.getString("OPERATOR") + ": Buy " + extras.getString("CATEGORY"));

        //Progress Dialog
        progressDialog = new ProgressDialog(this);
        // Shown with no message before the request is queued; nothing in this class dismisses it.
        progressDialog.show();

        AdLog.log("JSON");
        AdManager.update();
        AdLog.log("JSON CATEGORY");
        AdManager.update();



        //Initiate RequestQueue
        Volley.newRequestQueue(this);

        lastUpdatedText = findViewById(R.id.last_updated_data_voice);

        // Get a recyclerView instance
        recyclerView = findViewById(R.id.recyclerviewsm);
        // Set the recyclerView LinearLayoutManager
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        packs = new ArrayList();
        DispatchHandler listener = new DispatchHandler(this, 24);
        // Because it is passed here as Volley's error listener and later as the SearchView query
        // listener, PackListener must implement both interfaces.
        PackListener errorListener = new PackListener(this);
        // A GET request: the response goes to the DispatchHandler while
        // failures go to the PackListener.
        StringRequest request = new StringRequest(Request.Method.GET, jsonUrl, listener, errorListener);
        //Sending Request to load the packs
        Volley.newRequestQueue(this).add(request);
        AdHelper.showAdViewInActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up behaves the same as Back.
        onBackPressed();
        return true;
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // The cast works only if the menu XML declares androidx SearchView as this item's action
        // view class.
        SearchView searchView = (SearchView) menu.findItem(R.id.actionSearch).getActionView();
        searchView.setQueryHint("Search Products");
        // A new PackListener, separate from the one used as the error listener in onCreate.
        searchView.setOnQueryTextListener(new PackListener(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Only the info item has an action here.
        if (item.getItemId() == R.id.info_pack)
            InfoDialog.show(this, "This is just a text to explain about how we get pack and update.");
        return true;
    }
}
