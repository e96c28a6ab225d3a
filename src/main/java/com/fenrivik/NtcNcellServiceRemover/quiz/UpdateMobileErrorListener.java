package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UpdateMobileErrorListener implements Response.ErrorListener {
    public final QuizMainActivity activity;

    public UpdateMobileErrorListener(QuizMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not update mobile number. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
