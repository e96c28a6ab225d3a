package listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.DispatchHandler;
import app.referral.ReferDataRequest;
import callbacks.ResponseHandler;

/**
 * The server's answer to add_refer_code: on success the refer screen loads its referral data again (as in
 * its onCreate); a refusal is shown as the server's message.
 */
public final class SuccessCallback implements Response.Listener<String> {
    public final ReferFriendActivity activity;
    public final String uid;

    public SuccessCallback(ReferFriendActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // Any status but "success" is a refusal. A reply with no status at all is handled as
            // unreadable.
            if (!"success".equals(answer.getString("status"))) {
                activity.progressDialog.dismiss();
                // Falls back to a fixed text when the server sends no message.
                Toast.makeText(activity, answer.optString("message", "Referral code not accepted."), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            // An unreadable reply is shown like a failed connection.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Cannot connect to server. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog stays up on success; the reload's handlers take it over.
        String url = ApiConfig.baseUrl + ApiConfig.referralPath;
        Volley.newRequestQueue(activity).add(new ReferDataRequest(activity, url, new ResponseHandler(activity, 29),
                new DispatchHandler(activity, 25), uid, 0));
    }
}
