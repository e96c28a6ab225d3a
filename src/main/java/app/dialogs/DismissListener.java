package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog's Cancel button: closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Every click dismisses the dialog, whatever which button or kind.
        dialog.dismiss();
    }
}
