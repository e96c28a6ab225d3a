package dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;

/**
 * Buttons of the dashboard's "phone permission denied for good" dialog: mode 0 opens the app's settings page,
 * mode 1 (Cancel) only closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final NewDashboardHomeScreen screen;
    public final int mode;

    public PermissionDialogListener(NewDashboardHomeScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any mode other than 0 does nothing here; the dialog button closes the dialog on its own.
        if (mode == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" URI names this app, so Settings opens this app's details page rather
            // than a list.
            intent.setData(Uri.parse("package:" + screen.getPackageName()));
            // These flags keep the Settings page out of this app's back stack and out of recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
        }
    }
}
