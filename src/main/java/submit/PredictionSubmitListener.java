package submit;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.worldcup.PredictionActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.dashboard.UserPredictionRequest;
import observable.ObservableValue;

/**
 * Once the user's token is at hand, sends the prediction (UserPredictionRequest, mode userprediction). The
 * screen may have closed by then, so only the application context is used.
 */
public final class PredictionSubmitListener implements OnSuccessListener, Response.Listener {
    public final PredictionActivity activity;
    public final String uid;
    public final int prediction;

    public PredictionSubmitListener(PredictionActivity activity, String uid, int prediction) {
        this.activity = activity;
        this.uid = uid;
        this.prediction = prediction;
    }

    @Override
    public void onSuccess(Object token) {
        // This object is also the request's response listener.
        UserPredictionRequest request = new UserPredictionRequest(ApiConfig.baseUrl + ApiConfig.worldCupPath, this,
                new ObservableValue(2), uid, activity.gameId, prediction);
        // A fresh queue on every submission.
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public void onResponse(Object response) {
    }
}
