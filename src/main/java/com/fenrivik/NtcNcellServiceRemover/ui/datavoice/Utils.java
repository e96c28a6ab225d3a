/*
 * Produces Feed lists in two ways. One reads a JSON array from a bundled asset, loads it whole
 * into a string and maps each element with Gson. The other fetches a JSON array over the network.
 * The asset path is synchronous and returns null on failure; the network path returns a list at
 * once and fills it later in its response callback.
 */
package com.fenrivik.NtcNcellServiceRemover.ui.datavoice;

import android.content.Context;
import android.util.Log;

import b.z.t;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model.Feed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Utils {

    public static final String TAG = "Utils";

    /**
     * Reads the asset named news.json as a top-level JSON array and maps each element to Feed. Any
     * exception while reading or parsing, including an unreadable asset, makes it return null
     * rather than a partial list.
     */
    public static List<Feed> loadFeeds(Context context) {
        try {
            Gson gson = new GsonBuilder().create();
            JSONArray feedArray = new JSONArray(loadJSONFromAsset(context, "news.json"));
            List<Feed> feedModelList = new ArrayList<>();

            for (int i = 0; i < feedArray.length(); i++) {
                feedModelList.add(gson.fromJson(feedArray.getString(i), Feed.class));
            }
            return feedModelList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String loadJSONFromAsset(Context context, String jsonFileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFileName);
            // available() is taken as the whole file size, and a single read call is relied on to
            // fill the buffer before the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }



    /**
     * Queues a GET for a JSON array and returns feedList straight away. The list is empty at
     * return and only gets its Feed entries when the response listener runs later, so callers must
     * read it after that.
     */
    public static List<Feed> sendRequest(Context context){
        RequestQueue requestQueue = t.b(context);
        final List<Feed> feedList = new ArrayList<>();


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://api.npoint.io/YOUR_BIN_ID", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    Gson gson = new GsonBuilder().create();
                    // A JSONException stops the loop partway, and the feeds already added stay in
                    // the list.
                    for (int i = 0; i < response.length(); i++){
                        String valueString = response.getString(i);
                        Feed feed = gson.fromJson(valueString, Feed.class);

                        feedList.add(feed);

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

        requestQueue.add(jsonArrayRequest);
        return feedList;
    }
}
