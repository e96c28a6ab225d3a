/*
 * Handles taps in the camera-permission dialogs for OcrCaptureActivity. Mode 0 opens an
 * explanation dialog whose Settings and Cancel buttons are new instances in modes 1 and 2. Mode 1
 * opens this app's system settings page, and any other mode does nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import androidx.appcompat.app.AlertDialog;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final OcrCaptureActivity activity;

    public PermissionDialogListener(OcrCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog.Builder builder;
        switch (mode) {
            case 0:
                activity.getClass();
                builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setMessage("Unable to use Camera service. Go to Settings > Permission, then allow the Camera permission and try again.");
                builder.setPositiveButton("Settings", new PermissionDialogListener(activity, 1));
                builder.setNegativeButton("Cancel", new PermissionDialogListener(activity, 2));
                builder.create().show();
                return;
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package: URI points the settings screen at this app's own details page,
                // where its permissions can be changed.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // These flags start settings in its own task and keep it out of the back stack and
                // the recents list once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(intent);
                return;
            // Mode 2, the Cancel button, lands here; AlertDialog buttons dismiss their dialog
            // themselves, so nothing more is needed.
            default:
                return;
        }
    }
}
