package predictions;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.worldcup.PredictionActivity;

/** One of the three choices of a match: 0 country 1, 1 country 2, 2 draw. */
public final class PredictionClickListener implements View.OnClickListener {
    public final PredictionActivity activity;
    public final int prediction;

    public PredictionClickListener(PredictionActivity activity, int prediction) {
        this.activity = activity;
        this.prediction = prediction;
    }

    @Override
    public void onClick(View view) {
        // Passed as given, with no range check.
        activity.submitPrediction(prediction);
    }
}
