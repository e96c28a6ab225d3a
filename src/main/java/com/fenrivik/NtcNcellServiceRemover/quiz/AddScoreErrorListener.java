package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddScoreErrorListener implements Response.ErrorListener {
    public final QuizResultActivity activity;

    public AddScoreErrorListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not save your score. Please try again later.", Toast.LENGTH_SHORT).show();
    }
}
