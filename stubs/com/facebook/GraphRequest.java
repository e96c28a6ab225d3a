/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequest: the "me" request answers from the local
 * account (id, name, first_name, last_name as asked in "fields"), on the main thread.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                Profile profile = Profile.getCurrentProfile();
                try {
                    // Without a token or profile the callback gets an empty object and a response
                    // with no error, unlike the SDK, which gives a null object and an error.
                    if (accessToken != null && profile != null) {
                        String name = profile.getName();
                        int space = name.indexOf(' ');
                        JSONObject all = new JSONObject()
                                .put("id", profile.getId())
                                .put("name", name)
                                .put("first_name", space < 0 ? name : name.substring(0, space))
                                .put("last_name", space < 0 ? "" : name.substring(space + 1));
                        String fields = parameters.getString("fields", "id,name");
                        for (String field : fields.split(",")) {
                            if (all.has(field.trim())) me.put(field.trim(), all.get(field.trim()));
                        }
                    }
                } catch (JSONException e) {
                    throw new FacebookException(e.toString());
                }
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
