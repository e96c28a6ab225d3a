/*
 * Routes Volley responses, Volley errors and rewarded-ad callbacks to the screen object held in
 * target, choosing the branch by kind. Errors dismiss the target's progress dialog and log, and
 * kind 25 also shows a connection message. Successful responses either parse a JSON string into
 * Pack records and install a PackAdapter, or parse a JSONArray into FeedItems and install a
 * FeedAdapter. Each branch casts target, so the caller must pair each kind with a target of the
 * matching screen type.
 */
package app.dispatch;

import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.socialfeed.SocialMediaFeedActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.LeaderboardActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.WorlCupPredictionList;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.callbacks.CallbackDispatcher;

import logging.AdLog;
import applog.LogSink;

import adapters.FeedAdapter;
import feed.FeedItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import packs.Pack;
import packs.PackAdapter;

import com.google.android.gms.ads.rewarded.RewardItem;

import ui.Messages;

/**
 * One handler type serves many callback interfaces; the type of target depends on the constructor
 * and callback used, and kind picks the branch in onErrorResponse and onResponse.
 */
public final class DispatchHandler implements Response.Listener, Response.ErrorListener, OnUserEarnedRewardListener {
    /**
     * Set once; in onErrorResponse 25 and 27 have their own branches, while in onResponse only 24
     * does, and every other value falls to each method's default.
     */
    public final int kind;
    /**
     * Cast on every use, so a target of the wrong type for the kind's branch throws
     * ClassCastException at callback time.
     */
    public Object target;

    public DispatchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 25: AdLog.log("volley error USER SCORE"); volleyError.toString(); LogSink.debug(); ((ReferFriendActivity) this.target).progressDialog.dismiss(); Messages.show((ReferFriendActivity) this.target, "Cannot connect to server. Please try again later."); return;
            case 27: AdLog.log("Volley Error: "); String.valueOf(volleyError); LogSink.debug(); ((LeaderboardActivity) this.target).progressDialog.dismiss(); return;
            // Covers every kind other than 25 and 27, including 24, so that kind's errors must
            // come with a prediction-list target.
            default: ((WorlCupPredictionList) this.target).progressDialog.dismiss(); AdLog.log("ERROR PREDICTION"); volleyError.toString(); LogSink.write(); return;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Logs a fixed tag; the reward item's type and amount are not read.
        AdLog.log("DragonTigerCardActivity");
        LogSink.write();
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 24:
                {
                    ((buypacksActivity) this.target).progressDialog.dismiss();
                    try {
                        JSONObject json = new JSONObject((String) response);
                        // Reads json[operator][category] using the activity's fields; if either
                        // key is missing a JSONException skips the rest of the try, leaving no
                        // packs added and the last-updated text unchanged.
                        JSONArray packArray = json.getJSONObject(((buypacksActivity) this.target).operator).getJSONArray(((buypacksActivity) this.target).category);
                        String lastUpdated = json.getJSONObject("info").getString("last_updated");
                        ((buypacksActivity) this.target).lastUpdatedText.setText("Last Updated on: " + lastUpdated);
                        // Appends to the activity's existing list without clearing it, and a
                        // failure on a later element keeps the packs already added.
                        for (int i = 0; i < packArray.length(); i++) {
                            Pack pack = new Pack();
                            JSONObject packJson = packArray.getJSONObject(i);
                            pack.optionName = packJson.getString("option_name");
                            pack.ussdCode = packJson.getString("ussd_code");
                            pack.productName = packJson.getString("product_name");
                            pack.price = packJson.getLong("price");
                            ((buypacksActivity) this.target).packs.add(pack);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after the catch, so the RecyclerView gets an adapter over whatever the
                    // packs list holds even when parsing failed; the adapter's listener wraps this
                    // handler with kind 28.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(this, 28);
                    buypacksActivity activity = (buypacksActivity) this.target;
                    PackAdapter adapter = new PackAdapter();
                    adapter.context = activity;
                    adapter.packs = activity.packs;
                    adapter.listener = dispatcher;
                    activity.adapter = adapter;
                    activity.recyclerView.setAdapter(activity.adapter);
                    return;
                }
            default:
                {
                    // This branch expects the response to already be a JSONArray, not a string.
                    JSONArray array = (JSONArray) response;
                    for (int i = 0; i < array.length(); i++) {
                        FeedItem item = new FeedItem();
                        // A malformed element still yields a FeedItem, holding only the fields
                        // read before the exception.
                        try {
                            JSONObject itemJson = array.getJSONObject(i);
                            item.desc = itemJson.getString("desc");
                            item.thumb = itemJson.getString("thumb");
                            item.operator = itemJson.getString("operator");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ((SocialMediaFeedActivity) this.target).items.add(item);
                    }
                    SocialMediaFeedActivity socialMediaFeedActivity = (SocialMediaFeedActivity) this.target;
                    // Builds a new adapter over the shared items list after all elements are
                    // added, replacing any previous one.
                    socialMediaFeedActivity.adapter = new FeedAdapter(socialMediaFeedActivity, socialMediaFeedActivity.items, 0);
                    socialMediaFeedActivity.recyclerView.setAdapter(socialMediaFeedActivity.adapter);
                    return;
                }
        }
    }
}
