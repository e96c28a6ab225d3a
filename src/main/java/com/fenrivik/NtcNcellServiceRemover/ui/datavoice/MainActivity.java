/*
 * Lists data and voice packs for one operator. onCreate reads the operator key from the launching
 * intent, creates a Volley queue and calls sendReqCache. sendReqCache fetches a JSON document
 * through CacheRequest and takes the array stored under that operator key. For each feed it adds a
 * HeadingView followed by an InfoView per item. CacheRequest caches responses for fixed times
 * whatever the server headers say, so repeat visits can be answered from the cache.
 */
package com.fenrivik.NtcNcellServiceRemover.ui.datavoice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model.Feed;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model.Info;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public Context mContext;

    public Toolbar toolbar;
    public ExpandablePlaceHolderView mExpandableView;
    public List<Feed> feedList;
    public RequestQueue requestQueue;
    public static final String TAG = "MAINACTIVITY";
    public String operator;
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_voice);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Buy Data and Voice Packs");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext = getApplicationContext();
        mExpandableView = findViewById(R.id.expandablePlaceHolder);


        // Read Bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras a fixed default operator key is used; otherwise the key comes from the
        // OPERATOR entry.
        if (bundle == null) {
            operator = "ncell";
        } else {
            operator = bundle.getString("OPERATOR");
        }

        // The queue and feedList are created before sendReqCache because its response listener
        // writes to both.
        requestQueue = Volley.newRequestQueue(this);
        feedList = new ArrayList<>();
        sendReqCache(operator);

        app.dashboard.AdHelper.showAdViewInActivity(this);
    }


    /**
     * A request whose result is the raw NetworkResponse, leaving decoding to the listener. Its
     * cache entry lifetimes are set here rather than taken from the server.
     */
    public class CacheRequest extends Request<NetworkResponse> {


        public final Response.Listener<NetworkResponse> mListener;
        public final Response.ErrorListener mErrorListener;

        @Override
        public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {

            // Parsing the headers first keeps fields Volley can use, such as the ETag. When they
            // mark the response as not cacheable the result is null, and a blank entry is made so
            // the response is still cached.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            if (cacheEntry == null) {
                cacheEntry = new Cache.Entry();
            }

            // With now at t, softTtl is t + 180000 ms and ttl is t + 172800000 ms. Within 3
            // minutes the cache answers alone. Between 3 minutes and 48 hours the cached copy is
            // delivered and then refreshed from the network. After that only the network is used.
            final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
            final long cacheExpired = 48 * 60 * 60 * 1000; // in 48 hours this cache entry expires completely
            long now = System.currentTimeMillis();
            final long softExpire = now + cacheHitButRefreshed;
            final long ttl = now + cacheExpired;

            cacheEntry.data = response.data;
            cacheEntry.softTtl = softExpire;
            cacheEntry.ttl = ttl;
            String headerValue;
            // Date and Last-Modified are kept so Volley can send a conditional request when it
            // refreshes the entry.
            headerValue = response.headers.get("Date");
            if (headerValue != null) {
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            headerValue = response.headers.get("Last-Modified");
            if (headerValue != null) {
                cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            // Storing the headers lets the listener still read the charset when the response comes
            // from the cache.
            cacheEntry.responseHeaders = response.headers;

            // Returning the entry with the success makes Volley store it under this request's
            // cache key.
            return Response.success(response, cacheEntry);
        }

        @Override
        public void deliverResponse(NetworkResponse response) {
            mListener.onResponse(response);
        }

        /**
         * Errors go to the stored listener; the same listener is also handed to the super
         * constructor.
         */
        @Override
        public void deliverError(VolleyError error) {
            mErrorListener.onErrorResponse(error);
        }

        @Override
        public VolleyError parseNetworkError(VolleyError volleyError) {
            return super.parseNetworkError(volleyError);
        }

        public CacheRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
            super(method, url, errorListener);

            mListener = listener;
            mErrorListener = errorListener;

        }
    }

    /**
     * Shows a progress dialog and queues a CacheRequest for the pack document. On each response it
     * rebuilds feedList and the view from the array under the given operator key. The dialog is
     * dismissed on success, on a parse failure and on a network error.
     */
    public void sendReqCache(final String operator){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Services...");
        progressDialog.show();

        CacheRequest cacheRequest = new CacheRequest(Request.Method.GET, ApiConfig.baseUrl + "/datavoice.json", new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                JSONObject feedJson = null;
                // A soft-expired cache entry is delivered and then its refresh, so each delivery
                // replaces the rows.
                feedList.clear();
                mExpandableView.removeAllViews();
                try {
                    // The body is decoded with the charset named in the response headers, falling
                    // back to Volley's default when none is given.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    feedJson = new JSONObject(jsonString);
                    try{
                        Gson gson = new GsonBuilder().create();
                        // If the document has no key for this operator, a JSONException is thrown
                        // and caught below, leaving the list and view empty.
                        JSONArray jsonArray = feedJson.getJSONArray(operator);
                        // Each element is turned back into text and mapped to Feed by Gson. The
                        // heading is added before its items because the expandable view attaches
                        // children to the nearest preceding parent.
                        for (int i = 0; i < jsonArray.length(); i++){
                            String valueString = jsonArray.getString(i);
                            Feed feed = gson.fromJson(valueString, Feed.class);

                            feedList.add(feed);
                            mExpandableView.addView(new HeadingView(mContext, feed.getHeading()));

                            for (Info info : feed.getInfoList()){
                                mExpandableView.addView(new InfoView(mContext, info, feed));
                            }
                        }
                    }catch (JSONException err){
                        err.printStackTrace();
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        requestQueue.add(cacheRequest);
    }



    /**
     * Does the same fetch and rendering as sendReqCache, but through a plain JsonObjectRequest
     * with no custom cache lifetimes and no progress dialog. It does not clear anything, so each
     * response appends to whatever feedList and the view already hold. Errors are only logged.
     */
    public void sendRequest(final String operator){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiConfig.baseUrl + "/datavoice.json", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    Gson gson = new GsonBuilder().create();
                    JSONArray jsonArray = response.getJSONArray(operator);
                    for (int i = 0; i < jsonArray.length(); i++){
                        String valueString = jsonArray.getString(i);
                        Feed feed = gson.fromJson(valueString, Feed.class);

                        feedList.add(feed);
                        mExpandableView.addView(new HeadingView(mContext, feed.getHeading()));

                        for (Info info : feed.getInfoList()){
                            mExpandableView.addView(new InfoView(mContext, info, feed));
                        }
                    }
                }catch (JSONException err){
                    err.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Volley Error: ", error.toString());
            }
        });

        requestQueue.add(jsonObjectRequest);
    }
}
