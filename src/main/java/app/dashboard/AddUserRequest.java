/*
 * Builds a Volley form POST in "adduser" mode that sends a user's id, name, email, photo URL and
 * Android id. The error listener is an ObservableValue passed where Volley expects an
 * ErrorListener, so that type has to implement it. Volley reads getParams when encoding the body,
 * and each run attaches a new token from AdHelper.createSignedToken.
 */
package app.dashboard;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import observable.ObservableValue;

import java.util.HashMap;
import java.util.Map;

public final class AddUserRequest extends StringRequest {
    public final String androidId;
    public final String email;
    public final String name;
    public final String photoUrl;
    public final String userId;

    public AddUserRequest(String url, Response.Listener listener, ObservableValue errorListener, String userId, String name, String email, String photoUrl, String androidId) {
        super(Request.Method.POST, url, listener, errorListener);
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
        this.androidId = androidId;
    }

    @Override
    public Map getParams() {
        HashMap params = new HashMap();
        params.put("uid", this.userId);
        params.put("mode", "adduser");
        params.put("name", this.name);
        params.put("email", this.email);
        params.put("photo_url", this.photoUrl);
        params.put("android_id", this.androidId);
        params.put("apikey", AdHelper.createSignedToken());
        return params;
    }
}
