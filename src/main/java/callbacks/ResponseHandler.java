package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

import logging.AdLog;
import logging.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The refer screen's answer to get_refer_data (kind 29): fills in the code, totals, title and campaign
 * dates. Moved here unchanged from MultiPurposeHandler.onResponse, whose other roles the app does not use.
 */
public final class ResponseHandler implements Response.Listener {
    public final int kind;
    public Object target;

    public ResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Object response) {
        // Expects JSON with non-empty userinfo and referinfo arrays and reads only element 0 of
        // each. A missing key or an empty array throws JSONException, which is printed after
        // closing the dialog. A null response throws NullPointerException at getClass().
        String str = (String) response;
        // Logging and the response hook run before the dialog closes, including for responses that
        // later fail to parse.
        AdLog.log("Volley resp USER SCORE");
        str.getClass();
        AdManager.onResponseReceived();
        try {
            ((ReferFriendActivity) this.target).progressDialog.dismiss();
            // Every value is read before any view is touched, so a JSONException leaves all of the
            // screen's texts as they were.
            JSONObject root = new JSONObject(str);
            JSONArray userInfoArray = root.getJSONArray("userinfo");
            JSONObject userInfo = userInfoArray.getJSONObject(0);
            String referralCode = userInfo.getString("referral_code");
            String referredBy = userInfo.getString("referred_by");
            String referTitle = userInfo.getString("refer_title");
            String campaignDuration = userInfo.getString("campaign_duration");
            JSONArray referInfoArray = root.getJSONArray("referinfo");
            JSONObject referInfo = referInfoArray.getJSONObject(0);
            String totalReferral = referInfo.getString("total_referral");
            String totalEarned = referInfo.getString("total_earned");
            ((ReferFriendActivity) this.target).referralCodeText.setText(referralCode);
            ((ReferFriendActivity) this.target).totalReferralsText.setText(totalReferral);
            ((ReferFriendActivity) this.target).totalEarnedText.setText(totalEarned);
            ((ReferFriendActivity) this.target).referTitleText.setText(referTitle);
            ((ReferFriendActivity) this.target).campaignDurationText.setText(String.format("Refer between: %s", campaignDuration));
            // A referred_by longer than 3 characters counts as referred: the question goes GONE
            // and the referrer is shown. "abc" still shows the yes button.
            if (referredBy.length() > 3) {
                ((ReferFriendActivity) this.target).wereYouReferredLayout.setVisibility(View.GONE);
                ((ReferFriendActivity) this.target).referredDataLayout.setVisibility(View.VISIBLE);
                ((ReferFriendActivity) this.target).referredByText.setText(String.format("Referred by: %s", referredBy));
                // Returning here leaves the yes button's visibility untouched.
                return;
            }
            ((ReferFriendActivity) this.target).referYesButton.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // The dialog is dismissed again here; the screen shows no error message for a bad
            // response.
            e.printStackTrace();
            ((ReferFriendActivity) this.target).progressDialog.dismiss();
        }
    }
}
