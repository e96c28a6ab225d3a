package app.referral;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

import dialogs.NotReferredListener;
import dialogs.ReferCodeAddListener;

/**
 * action 0 asks for the referrer's code. Any other value confirms that nobody referred the user.
 */
public final class ReferDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ReferFriendActivity activity;
    public final String code;

    public ReferDialogClickListener(
            ReferFriendActivity activity, String code, int action) {
        this.action = action;
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            default:
                new AlertDialog.Builder(activity)
                        .setTitle("Are you sure?")
                        .setMessage("Are you sure nobody referred you?")
                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("Yes. I was not referred.",
                                new NotReferredListener(this, 5))
                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
                break;
            case 0:
                // The field is held as a TextView because the add listener only needs its text.
                TextView input = new EditText(activity);
                input.setHint("Referral Code");
                // The capital-letters flag only sets the keyboard's default. Lowercase can still
                // be typed, so the listener sees exactly what was entered.
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                new AlertDialog.Builder(activity)
                        .setTitle("Who referred you?")
                        .setMessage("Please enter the referral code of user who referred you.")
                        .setView(input)
                        .setPositiveButton("Add", new ReferCodeAddListener(this, input, 1))
                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
                // Only the code-entry path logs an analytics event. The confirmation path logs
                // nothing here.
                Bundle bundle = new Bundle();
                bundle.putString("click_event",
                        "refer_yes_button");
                activity.analytics.logEvent("ncellntc_click",
                        bundle);
                break;
        }
    }

}
