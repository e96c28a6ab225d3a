package observable;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.CountListener;

/**
 * Kind 24 reads the signed-in user's coin balance from the games server and tells a CountListener; as a
 * Volley error listener (the profile requests and the balance read) it only drops the error.
 */
public final class ObservableValue implements Response.ErrorListener {
    public final int kind;

    public ObservableValue(int kind) {
        this.kind = kind;
    }

    /**
     * GETs the balance; the reply is {"userinfo":[{"user_score":"N"}]} and N goes to the listener; a failure is
     * dropped. Nothing is asked while nobody is signed in.
     */
    public final void observe(Context context, final CountListener listener) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With nobody signed in, no request is sent and the listener is never called.
        if (user == null) return;
        // The uid is URL-encoded so it stays a single query value.
        String url = ApiConfig.baseUrl + ApiConfig.gamesPath + "?mode=userscore&uid=" + android.net.Uri.encode(user.getUid());
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // Only the first userinfo entry is read. An empty array or a missing key lands in
                // the catch, and the listener is not told.
                int score = Integer.parseInt(new JSONObject(response).getJSONArray("userinfo").getJSONObject(0).getString("user_score"));
                listener.onCount(score);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, this);
        // The application context keeps the new queue from holding on to the calling screen.
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
