package dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;

/**
 * A card of the SIM chooser: closes the chooser and runs the service on that SIM (kind 1 SIM 1, kind 2 SIM 2,
 * kind 0 "run anyway" with no SIM, on slot 0).
 */
public final class OperatorClickListener implements View.OnClickListener {
    public final NewDashboardHomeScreen screen;
    public final String operator;
    public final String service;
    public final AlertDialog dialog;
    public final int kind;

    public OperatorClickListener(NewDashboardHomeScreen screen, String operator, String service, AlertDialog dialog, int kind) {
        this.screen = screen;
        this.operator = operator;
        this.service = service;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The chooser is closed first, so it is gone before the service shows anything.
        dialog.dismiss();
        // Only kind 2 runs on slot 1; kinds 1 and 0 ("run anyway") both run on slot 0.
        screen.runOperatorService(kind == 2 ? 1 : 0, operator, service);
    }
}
