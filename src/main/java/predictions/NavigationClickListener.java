package predictions;

import android.content.Intent;
import android.view.View;

import com.firebase.ui.auth.AuthUI;
import com.fenrivik.NtcNcellServiceRemover.worldcup.LeaderboardActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.WorlCupPredictionList;

/** The prediction list's buttons: 0 opens the leaderboard, any other kind (1) signs out and leaves. */
public final class NavigationClickListener implements View.OnClickListener {
    public final WorlCupPredictionList activity;
    public final int kind;

    public NavigationClickListener(WorlCupPredictionList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The prediction list stays below the leaderboard, so back returns to it.
                activity.startActivity(new Intent(activity, LeaderboardActivity.class));
                break;
            // Any kind other than 0 signs out, not just 1.
            default:
                // Sign-out runs in the background, and the screen is closed without waiting for
                // it.
                AuthUI.getInstance().signOut(activity);
                activity.finish();
                break;
        }
    }
}
