package ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the user a short message.
 */
public final class Messages {
    private Messages() {
    }

    public static void show(Activity activity, String message) {
        // A long toast, unlike UssdSender.showMessage.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
