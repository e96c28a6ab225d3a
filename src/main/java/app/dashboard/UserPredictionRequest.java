/*
 * Builds a Volley form POST in "userprediction" mode carrying a user id, a game id and an integer
 * prediction. Volley reads getParams when encoding the body, and each call builds a new map with a
 * new AdHelper.createSignedToken value.
 */
package app.dashboard;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import observable.ObservableValue;

import java.util.HashMap;
import java.util.Map;

public final class UserPredictionRequest extends StringRequest {
    public final String gameId;
    public final int prediction;
    public final String userId;

    public UserPredictionRequest(String url, Response.Listener listener, ObservableValue errorListener, String userId, String gameId, int prediction) {
        super(Request.Method.POST, url, listener, errorListener);
        this.userId = userId;
        this.gameId = gameId;
        this.prediction = prediction;
    }

    @Override
    public Map getParams() {
        HashMap params = new HashMap();
        params.put("uid", this.userId);
        params.put("mode", "userprediction");
        params.put("gameid", this.gameId);
        // The prediction is sent as decimal text, so 7 becomes "7".
        params.put("prediction", String.valueOf(this.prediction));
        params.put("apikey", AdHelper.createSignedToken());
        return params;
    }
}
