package com.fenrivik.NtcNcellServiceRemover.quiz;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/** Posts one finished quiz: the player, the score (0-100) and the time taken. */
public final class AddScoreRequest extends StringRequest {
    public final QuizResultActivity activity;
    public final String uid;
    public final String score;
    public final String timeTaken;

    public AddScoreRequest(QuizResultActivity activity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String uid, String score, String timeTaken) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.uid = uid;
        this.score = score;
        this.timeTaken = timeTaken;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("score", score);
        params.put("timetaken", timeTaken);
        params.put("apikey", ApiConfig.getApiKey());
        return params;
    }
}
