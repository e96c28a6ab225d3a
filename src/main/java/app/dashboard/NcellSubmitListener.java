/*
 * Click handler for a recharge dialog: when the operator is NCELL it reads the mobile, serial and
 * visible-PIN fields, checks them, joins them into a USSD code and passes it to
 * UssdSender.dialUssd for the chosen SIM slot, then dismisses the dialog. A failed check shows a
 * Toast and leaves the dialog open so the user can correct the input. For any other operator the
 * click does nothing.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;

import androidx.appcompat.app.AlertDialog;
import ussd.UssdSender;

public final class NcellSubmitListener implements View.OnClickListener {

    public final String operator;
    public final EditText mobileField;
    public final EditText serialField;
    public final EditText pinField;
    public final Activity activity;
    /**
     * Fixed in the constructor; it is always the first segment of the code.
     */
    public final String ussdPrefix;
    public final Context context;
    public final int simSlot;
    public final AlertDialog dialog;

    /**
     * The activity arrives as NewDashboardHomeScreen but is stored as a plain Activity, which is
     * used for toasts and for dialing.
     */
    public NcellSubmitListener(String operator,
                               EditText mobileField,
                               EditText serialField,
                               EditText pinField,
                               NewDashboardHomeScreen activity,
                               Context context,
                               int simSlot,
                               AlertDialog dialog) {
        this.operator = operator;
        this.mobileField = mobileField;
        this.serialField = serialField;
        this.pinField = pinField;
        this.activity = activity;
        this.context = context;
        this.simSlot = simSlot;
        this.dialog = dialog;
        this.ussdPrefix = "9005*7*1";
    }

    @Override
    public void onClick(View v) {
        // Case-insensitive, so "Ncell" also matches.
        if (operator.equalsIgnoreCase("NCELL")) {
            String mobile = mobileField.getText().toString().trim();
            String serial = serialField.getText().toString().trim();
            // Stars typed in the visible PIN are sent as 'x'
            String pin = pinField.getText().toString().trim().replace("*", "x");

            // Empty fields are checked first, so their message takes priority over the length
            // messages.
            if (serial.equals("") || pin.equals("") || mobile.equals("")) {
                Toast.makeText(activity, "Please enter valid data.", Toast.LENGTH_SHORT).show();
            } else if (serial.length() < 16) {
                Toast.makeText(activity, "Please add 16 digit serial number.", Toast.LENGTH_LONG).show();
            } else if (pin.length() < 16) {
                Toast.makeText(activity, "Please add 16 digit visible PIN with star(*)", Toast.LENGTH_LONG).show();
            } else if (mobile.length() >= 10) {
                // Code layout: prefix*serial*pin*mobile
                String ussdCode = ussdPrefix + "*" + serial + "*" + pin + "*" + mobile;
                UssdSender.dialUssd(simSlot, activity, context, ussdCode);
                // The dialog closes only after a code has been passed on, never after a failed
                // check.
                dialog.dismiss();
            } else {
                // Reached when the mobile number has fewer than 10 characters.
                Toast.makeText(activity, "Mobile number is not valid.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
