package app.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.DismissListener;

import app.dashboard.TransferConfirmListener;
import app.dashboard.VisibilityToggleListener;

/**
 * Click handler for the scan screen. Mode 0 returns to HomeActivity; any other value opens the
 * recharge dialog.
 */
public final class RechargeClickListener implements View.OnClickListener {

    public final int mode;
    public final OcrCaptureActivity activity;

    public RechargeClickListener(OcrCaptureActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        OcrCaptureActivity ocrCaptureActivity = this.activity;
        switch (mode) {
            case 0:
                ocrCaptureActivity.startActivity(new Intent(ocrCaptureActivity, (Class<?>) NewDashboardHomeScreen.class));
                return;
            default:
                // Operator and recharge option are read when the button is pressed, not when the
                // listener is built, so the dialog uses the activity's current values.
                String str = ocrCaptureActivity.operator;
                int rechargeOption = ocrCaptureActivity.simSlot;
                AlertDialog dialog = new AlertDialog.Builder(ocrCaptureActivity).create();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                View inflate = LayoutInflater.from(ocrCaptureActivity).inflate(R.layout.dialog_scan_recharge_detected, (ViewGroup) null, false);
                EditText editText = (EditText) inflate.findViewById(R.id.manual_pin_number);
                CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox_recharge_others);
                EditText editText2 = (EditText) inflate.findViewById(R.id.mobileNumber_others_recharge);
                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.text_input_layout_other_number);
                View view2 = (LinearLayout) inflate.findViewById(R.id.recharge_others_layout);
                // For NTC the whole "recharge others" block is hidden (8 is View.GONE), so neither
                // the checkbox nor the other-number field can be reached.
                if (str.equalsIgnoreCase("ntc")) {
                    view2.setVisibility(8);
                }
                // Ticking the checkbox drives the other-number input layout.
                checkBox.setOnCheckedChangeListener(new VisibilityToggleListener(textInputLayout));
                // Back press or an outside touch will not close the dialog; only its two buttons
                // do.
                dialog.setCancelable(false);
                TransferConfirmListener transferConfirmListener = new TransferConfirmListener(dialog, editText, editText2, str, checkBox, ocrCaptureActivity, ocrCaptureActivity, rechargeOption);
                AlertDialog dialogParams = dialog;
                dialogParams.setButton(-1, "Recharge Now!", transferConfirmListener);
                dialogParams.setButton(-2, "Cancel", new DismissListener(dialog, 6));
                dialogParams.setView(inflate);
                dialog.show();
                return;
        }
    }
}
