/*
 * Volley POST request whose form body is built by getParams from uid, mode and, for mode 1,
 * referredBy.
 */
package app.referral;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import listeners.SuccessCallback;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import callbacks.ErrorCallback;

import app.dashboard.AdHelper;

/**
 * mode chooses which form fields getParams sends. Modes 0 and 1 use a signed token, and any
 * other mode uses the plain API key.
 */
public final class ReferDataRequest extends StringRequest {

    public final int mode;
    /**
     * Read only in mode 1, where it is cast to String; a non-String value throws
     * ClassCastException there, while null passes through.
     */
    public final Object referredBy;
    /**
     * Sent under the key uid in modes 0 and 1, but under email in the default mode.
     */
    public final String uid;

    public ReferDataRequest(Object referredBy, String url, Response.Listener listener, Response.ErrorListener errorListener, String uid, int mode) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = mode;
        this.referredBy = referredBy;
        this.uid = uid;
    }

    /**
     * Volley calls this when encoding the POST body, and each call builds a new map, so a signed
     * token is created per call in modes 0 and 1.
     */
    @Override
    public Map getParams() {
        switch (mode) {
            default:
                Map referData = new HashMap<>();
                referData.put("email", uid);
                referData.put("apikey", ApiConfig.getApiKey());
                return referData;
            case 0:
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                params.put("mode", "get_refer_data");
                params.put("apikey", AdHelper.createSignedToken());
                return params;
            case 1:
                Map<String, String> params1 = new HashMap<>();
                params1.put("uid", uid);
                params1.put("mode", "add_refer_code");
                params1.put("referred_by", (String) referredBy);
                params1.put("apikey", AdHelper.createSignedToken());
                return params1;
        }
    }

    /**
     * Shortcut for adding a referral code: mode is fixed at 1, so getParams sends add_refer_code.
     */
    public ReferDataRequest(String url, SuccessCallback listener, ErrorCallback errorListener, String uid, String referredBy) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = 1;
        this.uid = uid;
        this.referredBy = referredBy;
    }

}
