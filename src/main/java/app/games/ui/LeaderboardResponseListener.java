/*
 * Fills the leaderboard sheet from the server's user-info JSON, writing into the views that
 * LeaderboardClickListener stored on the activity. It expects three parts: a userinfo object
 * (rank, totalscore, last_quiz_id, running_week), a leaderboard array of entries with name and
 * totalscore, and a lastweek array with at least one entry that has a name. As a coin-count
 * listener it also shows coins in scoreInfoTop.
 */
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

public final class LeaderboardResponseListener implements Response.Listener, CountListener{
    public final MultiGameMainActivity activity;
    
    public LeaderboardResponseListener(MultiGameMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCount(int coins){
        activity.scoreInfoTop.setText(String.valueOf(coins));
    }

    @Override
    public final void onResponse(Object response) {

        // Volley's StringRequest delivers the body as a String, so this cast holds for the request
        // built in LeaderboardClickListener.
        String message = (String) response;
        AdLog.tag("USERINFO");
        message.getClass();
        LogWriter.log();
        try {
            JSONObject json = new JSONObject(message);
            JSONObject userObject = json.getJSONObject("userinfo");

            // getString throws JSONException for a missing key, so all four userinfo keys must be
            // present. Otherwise every update after this point is skipped.
            String userRank = userObject.getString("rank");
            String totalScore = userObject.getString("totalscore");
            String lastQuizId = userObject.getString("last_quiz_id");
            String runningWeek = userObject.getString("running_week");

            activity.coinText.setText(userRank);
            activity.scoreInfo.setText(totalScore);
            activity.balanceText.setText("Week #" + runningWeek + " Top 10 Leaderboard");
            activity.timerText.setText("Your Stat for Week #" + runningWeek);

            JSONArray leaders = json.getJSONArray("leaderboard");
            StringBuilder leaderboardList = new StringBuilder();
            // Each entry becomes one line numbered from 1, for example "#1. name: Score 120", and
            // an empty array leaves the list text empty.
            for (int i = 0; i < leaders.length(); i++){
                JSONObject leader = leaders.getJSONObject(i);
                String leaderName = leader.getString("name");
                String leaderScore = leader.getString("totalscore");
                leaderboardList.append("❇️ #").append(i + 1).append(". ").append(leaderName).append(": Score ").append(leaderScore).append("\n");
            }
            activity.pointsText.setText(leaderboardList);

            JSONArray lastWeek = json.getJSONArray("lastweek");
            // An empty lastweek array makes getJSONObject(0) throw. The winner views are then left
            // as they were, and only the catch block runs.
            JSONObject lastWeekWinner = lastWeek.getJSONObject(0);
            String lastWeekWinnerName = lastWeekWinner.getString("name");
            activity.lastWeekWinnerText.setText(lastWeekWinnerName);
            activity.lastWeekWinnerText.setVisibility(View.VISIBLE);
            activity.rankText.setVisibility(View.VISIBLE);

            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
