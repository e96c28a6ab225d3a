package dashboard;

import android.view.View;
import android.widget.Toast;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;

/**
 * Kind 0 (the scan button over the bottom menu) opens the SIM chooser for the recharge scanner; kind 1 (the
 * refresh icon beside the SIM info) reloads the dashboard.
 */
public final class MainClickListener implements View.OnClickListener {
    public final NewDashboardHomeScreen screen;
    public final int kind;

    public MainClickListener(NewDashboardHomeScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 opens the scanner; any other kind reloads, not just 1.
        if (kind == 0) {
            screen.showOperatorChooser(screen.activity, screen.P_ONE, screen.P_TWO, "recharge_scan");
        } else {
            // The activity is rebuilt, so the SIM info and dashboard settings are read again.
            screen.recreate();
            Toast.makeText(screen, "App reloaded successfully!", Toast.LENGTH_SHORT).show();
        }
    }
}
