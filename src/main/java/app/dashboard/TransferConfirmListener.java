/*
 * Confirms a balance transfer or a PIN recharge by building a code from dialog inputs and dialling
 * it through UssdSender.dialUssd on the chosen SIM. Kind 0 checks a number and an amount, plus a
 * security code for the second carrier, and shows a toast when a check fails. Kind 1 dismisses its
 * dialog and dials a code built from a scanned PIN. Each constructor fixes the kind, and the
 * fields are read differently for each kind, as the notes on extra and the second constructor
 * describe.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import androidx.appcompat.app.AlertDialog;
import logging.AdLog;
import logging.AdManager;
import ussd.UssdSender;

public final class TransferConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Context context;
    public final String carrier;
    public final EditText numberInput;
    public final EditText amountInput;
    /**
     * Typed as TextView so it can hold an EditText for kind 0 or a CheckBox for kind 1, both
     * TextView subclasses; onClick casts it according to kind.
     */
    public final TextView securityCodeInput;
    /**
     * For kind 0 this is the code prefix string, for kind 1 the recharge dialog to dismiss.
     */
    public final Object extra;
    public final int simSlot;

    /**
     * Kind 0 constructor; here extra is the code prefix placed before the field values.
     */
    public TransferConfirmListener(String carrier, EditText numberInput, EditText amountInput, EditText securityCodeInput, FragmentActivity activity, String extra, Context context, int simSlot) {
        this.kind = 0;
        this.carrier = carrier;
        this.numberInput = numberInput;
        this.amountInput = amountInput;
        this.securityCodeInput = securityCodeInput;
        this.activity = activity;
        this.extra = extra;
        this.context = context;
        this.simSlot = simSlot;
    }

    /**
     * Here numberInput holds the PIN, amountInput the other mobile number, and securityCodeInput
     * is the checkbox choosing whether the PIN goes to that number.
     */
    public TransferConfirmListener(AlertDialog extra, EditText numberInput, EditText amountInput, String carrier, CheckBox securityCodeInput, OcrCaptureActivity context, OcrCaptureActivity activity, int simSlot) {
        this.kind = 1;
        this.extra = extra;
        this.numberInput = numberInput;
        this.amountInput = amountInput;
        this.carrier = carrier;
        this.securityCodeInput = securityCodeInput;
        this.context = context;
        this.activity = activity;
        this.simSlot = simSlot;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String message;
        String errorMessage;
        switch (kind) {
            case 0:
                // The first carrier takes prefix*number*amount, so prefix "P", number "98" and
                // amount "50" give "P*98*50".
                if (carrier.equalsIgnoreCase("NCELL")) {
                    String number = numberInput.getText().toString().trim();
                    String amount = amountInput.getText().toString().trim();
                    ((EditText) securityCodeInput).getText().toString().getClass();
                    // Only up to nine digits reach parseInt; amounts must lie between 10 and 200,
                    // e.g. 250 is refused.
                    if (!number.equals("") && amount.matches("\\d{1,9}") && Integer.parseInt(amount) <= 200 && Integer.parseInt(amount) >= 10) {
                        message = (String) extra + "*" + number + "*" + amount;
                        UssdSender.dialUssd(simSlot, activity, context, message);
                        return;
                    }
                    errorMessage = "Please enter valid number and transfer amount between Rs 10 and 200";
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    return;
                } else if (carrier.equalsIgnoreCase("NTC")) {
                    String number = numberInput.getText().toString().trim();
                    String amount = amountInput.getText().toString().trim();
                    String securityCode = ((EditText) securityCodeInput).getText().toString().trim();
                    // Fields are trimmed first, so values made only of spaces fail the empty
                    // checks. The regex keeps signs, decimals and over-long inputs away from
                    // parseInt.
                    if (!number.equals("") && amount.matches("\\d{1,9}") && !securityCode.equals("") && Integer.parseInt(amount) <= 500 && Integer.parseInt(amount) >= 10) {
                        message = extra + "*" + securityCode + "*" + number + "*" + amount;
                        UssdSender.dialUssd(simSlot, activity, context, message);
                        return;
                    }
                    errorMessage = "Please enter valid number, security code and transfer amount between Rs 10 and 500";
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            default:
                ((AlertDialog) extra).dismiss();
                // The dialog is dismissed before the fields are read, so it closes for every
                // carrier value.
                String pin = numberInput.getText().toString().trim();
                String otherNumber = amountInput.getText().toString().trim();
                // Stays empty when the carrier matches neither name, and that empty code is still
                // passed to dialUssd.
                String code = "";
                if (carrier.equalsIgnoreCase("ncell")) {
                    // With the box checked the other number is appended: PIN 1111 and number 98
                    // give "902*1111*98", while unchecked gives "902*1111".
                    if (((CheckBox) securityCodeInput).isChecked()) {
                        code = "902*" + pin + "*" + otherNumber;
                    } else {
                        code = "902*" + pin;
                    }
                } else if (carrier.equalsIgnoreCase("ntc")) {
                    // The second carrier ignores both the checkbox and the other number.
                    code = "412*" + pin;
                }
                AdLog.log("Final PIN USSD");
                AdManager.recordShown();
                UssdSender.dialUssd(simSlot, activity, context, code);
                return;
        }
    }
}
