package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.widget.Toast;

import com.android.volley.Response;

public final class AddScoreResponseListener implements Response.Listener<String> {
    public final QuizResultActivity activity;

    public AddScoreResponseListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, "Score saved", Toast.LENGTH_SHORT).show();
    }
}
