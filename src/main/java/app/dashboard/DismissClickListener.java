/*
 * Closes its dialog only when built with kind 4; for any other kind the click has no effect.
 */
package app.dashboard;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 4) {
            dialogInterface.dismiss();
        }
    }
}
