package sync;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;

import app.dashboard.AddUserRequest;
import observable.ObservableValue;

/**
 * Once the signed-in user's token or profile is at hand, registers the user with the games server
 * (AddUserRequest, mode adduser). The screens hand the profile over in the order of their kind:
 * 11 (games sign-in): email, name, phone, photo, device id (the user id is the signed-in user's);
 * 10 (world-cup list), 12 (games hub): user id, name, email, photo, device id;
 * any other kind: user id, email, name, photo, device id.
 */
public final class ProfileSyncListener implements OnSuccessListener, Response.Listener {
    public final Activity activity;
    public final String first;
    public final String second;
    public final String third;
    public final String photoUrl;
    public final String deviceId;
    public final int kind;

    public ProfileSyncListener(Activity activity, String first, String second, String third, String photoUrl, String deviceId, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.photoUrl = photoUrl;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        String uid;
        String name;
        String email;
        // Each kind hands its strings over in a different order; this maps them back to uid, name
        // and email.
        switch (kind) {
            case 11:
                // For kind 11 a user must be signed in, or getCurrentUser returns null and this
                // throws; third goes unused.
                uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                email = first;
                name = second;
                break;
            case 10:
            case 12:
                // Kind 10 with ("u1", "Ann", ...) sends uid u1 and name Ann. The default case
                // would take "Ann" as the email.
                uid = first;
                name = second;
                email = third;
                break;
            default:
                uid = first;
                email = second;
                name = third;
                break;
        }
        // The kind travels with the request inside the ObservableValue.
        AddUserRequest request = new AddUserRequest(ApiConfig.baseUrl + ApiConfig.gamesPath, this,
                new ObservableValue(kind), uid, name, email, photoUrl, deviceId);
        // The application context keeps the request from holding a closed screen.
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public final void onResponse(Object response) {
    }
}
