package results;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenrivik.NtcNcellServiceRemover.worldcup.PredictionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one match: team names on the choice buttons, flags, goals and, once the match is finished, up to five
 * users who predicted it right. The choices are enabled only while the match is open: status "1"
 * (predictable) and not finished.
 */
public final class PredictionResultListener implements Response.Listener<String> {
    public final PredictionActivity activity;
    public final String status;
    public final String isMatchFinished;

    public PredictionResultListener(PredictionActivity activity, String status, String isMatchFinished) {
        this.activity = activity;
        this.status = status;
        this.isMatchFinished = isMatchFinished;
    }

    @Override
    public void onResponse(String response) {
        // Closed before parsing, so even an unreadable reply clears the progress dialog.
        activity.progressDialog.dismiss();
        try {
            JSONObject match = new JSONObject(response);
            activity.country1Button.setText(match.getString("country1"));
            activity.country2Button.setText(match.getString("country2"));
            Glide.with(activity).load(match.getString("country1flag")).into(activity.country1Flag);
            Glide.with(activity).load(match.getString("country2flag")).into(activity.country2Flag);
            activity.country1Goal.setText(match.getString("country1goal"));
            activity.country2Goal.setText(match.getString("country2goal"));
            // Finished and open come from the constructor's values, not from this reply.
            boolean finished = "1".equals(isMatchFinished);
            JSONArray winners = match.getJSONArray("winners");
            TextView[] winnerViews = {activity.winnerView1, activity.winnerView2, activity.winnerView3,
                    activity.winnerView4, activity.winnerView5};
            for (int i = 0; i < winnerViews.length; i++) {
                // At most five winners are shown. Unused rows are hidden, e.g. with 2 winners rows
                // 3 to 5 are gone.
                winnerViews[i].setText(i < winners.length() ? winners.getString(i) : "");
                winnerViews[i].setVisibility(i < winners.length() ? View.VISIBLE : View.GONE);
            }
            // Winners are hidden until the match is finished, even if the reply already lists
            // them.
            activity.winnerLayout.setVisibility(finished ? View.VISIBLE : View.GONE);
            boolean open = "1".equals(status) && !finished;
            activity.country1Button.setEnabled(open);
            activity.country2Button.setEnabled(open);
            activity.drawButton.setEnabled(open);
        } catch (JSONException e) {
            // Fields set before the failing key keep their new values, and the choice buttons keep
            // their earlier state.
            Toast.makeText(activity, "Cannot load the match. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
