package info;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a short explanation in a dialog with an OK button.
 */
public final class InfoDialog {
    private InfoDialog() {
    }

    public static void show(Activity activity, String message) {
        // The OK button has no listener; clicking it just closes the dialog.
        new AlertDialog.Builder(activity).setTitle("Info").setMessage(message).setPositiveButton("OK", null).show();
    }
}
