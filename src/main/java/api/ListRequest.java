package api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.dashboard.AdHelper;

/**
 * POST to the world-cup endpoint for one of its lists: mode 1 the prediction leaderboard, any other mode
 * (2) the match list. The answer is the JSON array, handed over as text.
 */
public final class ListRequest extends StringRequest {
    public final int mode;

    public ListRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Any mode other than 1, not only 2, asks for the match list.
        params.put("mode", mode == 1 ? "leaderboard" : "predictionlist");
        // A new signed token is built on each call.
        params.put("apikey", AdHelper.createSignedToken());
        return params;
    }
}
