package dashboard;

import android.content.Intent;
import android.net.Uri;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.onesignal.OneSignal;

import h4.d_2;

/**
 * Kinds 0 and 1: a good rating in the rating dialog opens the app's Play Store page and closes the dialog.
 * Kind 2: a push notification that the user opened; the app is already showing, so nothing more is done.
 */
public final class RateDialogListener implements d_2.RatingThresholdClearedListener, OneSignal.OSNotificationOpenedHandler {
    public final NewDashboardHomeScreen screen;
    public final int kind;

    public RateDialogListener(NewDashboardHomeScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onThresholdCleared(d_2.RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingDialog.builder.e)));
        ratingDialog.dismiss();
    }

    @Override
    public void notificationOpened(Object result) {
    }
}
