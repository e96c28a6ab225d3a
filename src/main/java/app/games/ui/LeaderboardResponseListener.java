package app.games.ui;

import android.view.View;

import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

import com.android.volley.Response;

import listeners.CountListener;
import logging.AdLog;
import logging.LogWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the leaderboard sheet from a JSON reply and also shows a count in the top score view.
 */
public final class LeaderboardResponseListener implements Response.Listener, CountListener{
    public final MultiGameMainActivity activity;
    
    public LeaderboardResponseListener(MultiGameMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCount(int i){
        activity.scoreInfoTop.setText(String.valueOf(i));
    }

    @Override
    public final void onResponse(Object response) {

        String userInfoLog = "USERINFO";
        String message = (String) response;
        AdLog.tag(userInfoLog);
        message.getClass();
        LogWriter.log();
        try {
            // Any missing key throws JSONException; the catch still closes the progress dialog, so
            // it never stays up.
            JSONObject obj = new JSONObject(message);
            JSONObject userObject = obj.getJSONObject("userinfo");

            String userRank = userObject.getString("rank");
            String totScore = userObject.getString("totalscore");
            String lastQuizId = userObject.getString("last_quiz_id");
            String runningWeek = userObject.getString("running_week");

            activity.coinText.setText(userRank);
            activity.scoreInfo.setText(totScore);
            activity.balanceText.setText("Week #" + runningWeek + " Top 10 Leaderboard");
            activity.timerText.setText("Your Stat for Week #" + runningWeek);

            JSONArray leaders = obj.getJSONArray("leaderboard");
            StringBuilder leaderboardList = new StringBuilder();
            for (int i = 0; i < leaders.length(); i++){
                JSONObject LeaderBoard = leaders.getJSONObject(i);
                String profileNames = LeaderBoard.getString("name");
                String profilePoints = LeaderBoard.getString("totalscore");
                leaderboardList.append("❇️ #").append(i + 1).append(". ").append(profileNames).append(": Score ").append(profilePoints).append("\n");
            }
            activity.pointsText.setText(leaderboardList);

            JSONArray lstwekwinnerArray = obj.getJSONArray("lastweek");
            // An empty "lastweek" array throws here and skips the winner and its label.
            JSONObject lstwekwinnerItem = lstwekwinnerArray.getJSONObject(0);
            String lstwekwinnrname = lstwekwinnerItem.getString("name");
            activity.lastWeekWinnerText.setText(lstwekwinnrname);
            activity.lastWeekWinnerText.setVisibility(View.VISIBLE);
            activity.rankText.setVisibility(View.VISIBLE);

            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
