package app.referral;

import h3.n_2;
import h3.o_2;

import i3.j_2;

import listeners.SuccessCallback;

import api.ApiKeyProvider;

import java.util.HashMap;
import java.util.Map;

import callbacks.ErrorCallback;

import app.dashboard.AdHelper;

/**
 * mode chooses which form fields i() sends. Modes 0 and 1 use a signed token, and any other mode
 * uses the plain API key.
 */
public final class ReferDataRequest extends j_2 {

    public final int mode;
    public final Object referredBy;
    public final String uid;

    public ReferDataRequest(Object referredBy, String url, o_2 listener, n_2 errorListener, String uid, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.referredBy = referredBy;
        this.uid = uid;
    }

    @Override
    public Map i() {
        switch (mode) {
            default:
                Map referData = new HashMap<>();
                // The uid is sent under the key "email".
                referData.put("email", uid);
                referData.put("apikey", ApiKeyProvider.get());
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
                // referredBy must be a String in mode 1, or this cast throws.
                params1.put("referred_by", (String) referredBy);
                params1.put("apikey", AdHelper.createSignedToken());
                return params1;
        }
    }

    /**
     * This constructor always builds an add-code request, so mode is fixed at 1.
     */
    public ReferDataRequest(String url, SuccessCallback listener, ErrorCallback errorListener, String uid, String referredBy) {
        super(1, url, listener, errorListener);
        this.mode = 1;
        this.uid = uid;
        this.referredBy = referredBy;
    }

}
