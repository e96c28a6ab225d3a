package com.fenrivik.NtcNcellServiceRemover.quiz;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.facebook.Profile;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/** Posts the signed-in player's new mobile number to the quiz server. */
public final class UpdateMobileRequest extends StringRequest {
    public final QuizMainActivity activity;
    public final String mobileNumber;

    public UpdateMobileRequest(QuizMainActivity activity, int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, String mobileNumber) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Profile.getCurrentProfile().getId());
        params.put("mobilenumber", mobileNumber);
        params.put("apikey", ApiConfig.getApiKey());
        return params;
    }
}
