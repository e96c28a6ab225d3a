package app.games.ui;

import android.content.DialogInterface;

import com.firebase.ui.auth.AuthUI;

/**
 * Mode 0 signs out; every other mode, such as Cancel, does nothing.
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MainMenuClickListener owner;

    public LogoutDialogListener(MainMenuClickListener mainMenuClickListener, int which) {
        this.which = which;
        this.owner = mainMenuClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                // The Task callback shows a toast, opens the main menu and finishes the activity.
                AuthUI.getInstance().signOut(owner.activity).addOnCompleteListener(new BetResultCallback(this,1));
                return;
            default:
                return;
        }
    }
}
