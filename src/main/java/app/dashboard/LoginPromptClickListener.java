/*
 * Handles clicks in prompt dialogs, with kind deciding what the button does. Kind 3 opens
 * FirebaseUIActivity and then dismisses. The other kinds dismiss and write an int time value
 * through PrefStore, under "LOGIN_ASK_TIME" for kinds 0 to 2 and under
 * "PUSH_NOTIFICATION_ASK_TIME" for kind 4 and any other value.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.games.FirebaseUIActivity;

import androidx.appcompat.app.AlertDialog;
import prefs.PrefStore;

public final class LoginPromptClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final AlertDialog dialog;

    /**
     * The two-argument form always yields kind 3, the button that opens FirebaseUIActivity.
     */
    public LoginPromptClickListener(Context context, AlertDialog dialog) {
        this.kind = 3;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // Stores the current time in whole seconds since the epoch, narrowed to int, so
                // 1,700,000,000,123 ms becomes 1700000000.
                PrefStore.putInt(context, "LOGIN_ASK_TIME", ((int) (System.currentTimeMillis() / 1000)));
                return;
            case 1:
                dialog.dismiss();
                // Writes a fixed value instead of the current time.
                PrefStore.putInt(context, "LOGIN_ASK_TIME", 2020443553);
                return;
            case 2:
                dialog.dismiss();
                PrefStore.putInt(context, "LOGIN_ASK_TIME", ((int) (System.currentTimeMillis() / 1000)));
                return;
            case 3:
                context.startActivity(new Intent(context, FirebaseUIActivity.class));
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                PrefStore.putInt(context, "PUSH_NOTIFICATION_ASK_TIME", (int) (System.currentTimeMillis() / 1000L));
                return;
            default:
                dialog.dismiss();
                PrefStore.putInt(context, "PUSH_NOTIFICATION_ASK_TIME", (int) (System.currentTimeMillis() / 1000L));
                return;
        }
    }

    public LoginPromptClickListener(AlertDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }
}
