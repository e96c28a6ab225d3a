package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The close button of an information dialog: closes the dialog and leaves the screen as it is.
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind behaves the same: only the dialog closes, and the activity stays open.
        dialog.dismiss();
    }
}
