package predictions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

import app.dashboard.AdHelper;

/** POST for one match (mode getprediction): its teams, flags, goals and winners, and the user's own pick. */
public final class PredictionRequest extends StringRequest {
    public final String gameId;
    public final FirebaseUser user;

    public PredictionRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                             String gameId, FirebaseUser user) {
        // As a POST, getParams below is sent as the form body.
        super(Request.Method.POST, url, listener, errorListener);
        this.gameId = gameId;
        this.user = user;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mode", "getprediction");
        // A null gameId is sent as the text "null".
        params.put("gameid", String.valueOf(gameId));
        // Without a signed-in user the match is still shown; only the user's own pick is left out.
        if (user != null) params.put("uid", user.getUid());
        // A new token is made each time the params are built, so every send carries its own.
        params.put("apikey", AdHelper.createSignedToken());
        return params;
    }
}
