package app.dashboard;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import observable.ObservableValue;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) registering a signed-in user.
 */
public final class AddUserRequest extends StringRequest {
    public final String androidId;
    public final String email;
    public final String name;
    public final String photoUrl;
    public final String userId;

    public AddUserRequest(String url, Response.Listener listener, ObservableValue errorListener, String userId, String name, String email, String photoUrl, String androidId) {
        super(1, url, listener, errorListener);
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
        this.androidId = androidId;
    }

    @Override
    public Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("uid", this.userId);
        hashMap.put("mode", "adduser");
        hashMap.put("name", this.name);
        hashMap.put("email", this.email);
        hashMap.put("photo_url", this.photoUrl);
        // All user fields are sent as given; the map accepts null values.
        hashMap.put("android_id", this.androidId);
        // Token is built at send time.
        hashMap.put("apikey", AdHelper.createSignedToken());
        return hashMap;
    }
}
