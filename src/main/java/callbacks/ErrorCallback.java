package callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

/** add_refer_code did not reach the server. */
public final class ErrorCallback implements Response.ErrorListener {
    public final ReferFriendActivity activity;

    public ErrorCallback(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the toast so the screen is usable again; nothing here
        // retries the request.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Cannot connect to server. Please try again later.", Toast.LENGTH_SHORT).show();
    }
}
