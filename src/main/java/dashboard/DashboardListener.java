package dashboard;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The dashboard's bottom menu: each item opens the SIM chooser for its service. As the rating dialog's
 * low-rating listener it does nothing (the dialog then asks for feedback itself).
 */
public final class DashboardListener implements BottomNavigationView.OnNavigationItemSelectedListener, RatingDialog.Builder.RatingThresholdFailedListener {
    public final NewDashboardHomeScreen screen;

    public DashboardListener(NewDashboardHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Every item offers the same SIM pair; only the service key differs. A menu id not listed
        // here does nothing.
        if (itemId == R.id.bm_check_balance) {
            screen.showOperatorChooser(screen.activity, screen.P_ONE, screen.P_TWO, "check_balance");
        } else if (itemId == R.id.bm_buy_packs) {
            screen.showOperatorChooser(screen.activity, screen.P_ONE, screen.P_TWO, "data_voice_packs");
        } else if (itemId == R.id.bm_balance_transfer) {
            screen.showOperatorChooser(screen.activity, screen.P_ONE, screen.P_TWO, "balance_transfer");
        } else if (itemId == R.id.bm_call_center) {
            screen.showOperatorChooser(screen.activity, screen.P_ONE, screen.P_TWO, "call_center");
        }
        // Returning false keeps the bar from marking the tapped item as selected, so each item
        // works as a one-shot button and the highlight does not move.
        return false;
    }

    @Override
    public void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
    }
}
