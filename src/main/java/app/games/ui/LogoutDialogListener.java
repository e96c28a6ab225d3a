/*
 * Handles the logout confirmation dialog's buttons. Mode 0, the Logout button, signs out through
 * AuthUI and passes completion to a mode-1 BetResultCallback. Any other mode, such as Cancel, does
 * nothing.
 */
package app.games.ui;

import android.content.DialogInterface;

import com.firebase.ui.auth.AuthUI;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainMenuClickListener owner;

    public LogoutDialogListener(MainMenuClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                AuthUI.getInstance().signOut(owner.activity).addOnCompleteListener(new BetResultCallback(this,1));
                return;
            default:
                return;
        }
    }
}
