package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.widget.Toast;

import com.android.volley.Response;
import com.facebook.Profile;

/** The number is saved: tells the player and reloads the stats, which show the new number. */
public final class UpdateMobileResponseListener implements Response.Listener<String> {
    public final QuizMainActivity activity;

    public UpdateMobileResponseListener(QuizMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, "Mobile number updated", Toast.LENGTH_SHORT).show();
        activity.fetchUserInfo(Profile.getCurrentProfile().getId());
    }
}
