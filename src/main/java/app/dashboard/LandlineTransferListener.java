/*
 * Sends a landline request by SMS when the operator matches the one carrier name it checks. For
 * any other operator the click does nothing.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import ussd.UssdSender;

public final class LandlineTransferListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final EditText landlineInput;
    public final String operator;
    public final String prefix;

    public LandlineTransferListener(String operator, EditText landlineInput, Activity activity, Context context) {
        this.operator = operator;
        this.landlineInput = landlineInput;
        this.activity = activity;
        this.prefix = "CB";
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (operator.equalsIgnoreCase("NTC")) {
            String landline = landlineInput.getText().toString().trim();
            // The input is trimmed first, so a field holding only spaces counts as empty and gets
            // the hint toast.
            if (landline.equals("")) {
                Toast.makeText(activity, "Please enter valid landline number e.g. 014444444", Toast.LENGTH_SHORT).show();
                return;
            }
            // With input 014444444 the message is "CB*014444444", which UssdSender.sendSms sends
            // to "1415".
            String code = prefix + "*" + landline;
            UssdSender.sendSms(this.context, code, "1415");
        }
    }
}
