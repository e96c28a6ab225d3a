/*
 * Click handler for OcrCaptureActivity buttons. Mode 0 opens NewDashboardHomeScreen. Any other
 * mode shows a non-cancelable dialog for typing a PIN by hand, with an optional other number. Its
 * confirm button hands the input views, checkbox, operator and SIM slot to
 * TransferConfirmListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.DismissListener;

import app.dashboard.TransferConfirmListener;
import app.dashboard.VisibilityToggleListener;

public final class RechargeClickListener implements View.OnClickListener {

    public final int mode;
    public final OcrCaptureActivity activity;

    public RechargeClickListener(OcrCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, NewDashboardHomeScreen.class));
                return;
            default:
                // Operator and SIM slot are read once here, so changes on the activity after the
                // dialog opens do not reach this dialog's listeners.
                String operator = activity.operator;
                int simSlot = activity.simSlot;
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                // A fresh view is inflated on every click, so each dialog starts with empty
                // fields.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_scan_recharge_detected, (ViewGroup) null, false);
                EditText pinInput = dialogView.findViewById(R.id.manual_pin_number);
                CheckBox checkBox = dialogView.findViewById(R.id.checkbox_recharge_others);
                EditText otherNumberInput = dialogView.findViewById(R.id.mobileNumber_others_recharge);
                TextInputLayout otherNumberLayout = dialogView.findViewById(R.id.text_input_layout_other_number);
                View othersLayout = dialogView.findViewById(R.id.recharge_others_layout);
                // For NTC the whole "recharge others" block is hidden, so neither
                // the checkbox nor the other-number field can be reached.
                if (operator.equalsIgnoreCase("ntc")) {
                    othersLayout.setVisibility(View.GONE);
                }
                // VisibilityToggleListener receives the checkbox changes and is given the
                // other-number input layout.
                checkBox.setOnCheckedChangeListener(new VisibilityToggleListener(otherNumberLayout));
                // Back presses and outside taps leave the dialog open, so it closes only through
                // its two buttons.
                dialog.setCancelable(false);
                // The activity is passed in two parameter positions, and the values read above are
                // handed over as they stood when the dialog was built.
                TransferConfirmListener transferConfirmListener = new TransferConfirmListener(dialog, pinInput, otherNumberInput, operator, checkBox, activity, activity, simSlot);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Recharge Now!", transferConfirmListener);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissListener(dialog, 6));
                // The inflated view must be set before show() so the dialog is displayed with this
                // content.
                dialog.setView(dialogView);
                dialog.show();
                return;
        }
    }
}
