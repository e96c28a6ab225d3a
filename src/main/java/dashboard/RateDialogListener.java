package dashboard;

import android.content.Intent;
import android.net.Uri;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.onesignal.OneSignal;

/**
 * Kinds 0 and 1: a good rating in the rating dialog opens the app's Play Store page and closes the dialog.
 * Kind 2: a push notification that the user opened; the app is already showing, so nothing more is done.
 */
public final class RateDialogListener implements RatingDialog.Builder.RatingThresholdClearedListener, OneSignal.OSNotificationOpenedHandler {
    public final NewDashboardHomeScreen screen;
    public final int kind;

    public RateDialogListener(NewDashboardHomeScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
        // The store link comes from the dialog's builder, so it is set where the dialog is built.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingDialog.builder.playstoreUrl)));
        // The dialog is closed as well, so it is no longer shown when the user comes back from the
        // store.
        ratingDialog.dismiss();
    }

    @Override
    public void notificationOpened(Object result) {
    }
}
