/*
 * Handles taps for several screens, choosing the action from kind and casting target to match. The
 * actions are: launching the game screen, copying a referral message, accepting a push prompt, or
 * dialing a recharge code built from a PIN typed on a capture screen.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DelayedAction;
import capture.CaptureTask;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.onesignal.OneSignal;

import ussd.UssdSender;

/**
 * kind selects the branch in onClick and fixes how target is cast; any value above 9 is treated as
 * a capture task. Kinds 0-6 (library internals) were moved to ClickHandlerUnused.java.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind: the home screen for 7, the refer screen for 8, an AlertDialog for
     * 9, and a CaptureTask otherwise.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 7, 8 or 9, including 0 to 6, reaches the capture branch.
        switch (this.kind) {
            case 7:
                NewDashboardHomeScreen homeActivity = (NewDashboardHomeScreen) this.target;
                homeActivity.startActivity(new Intent(homeActivity, MultiGameMainActivity.class));
                break;
            case 8:
                ReferFriendActivity referFriendActivity = (ReferFriendActivity) this.target;
                String referralCode = referFriendActivity.referralCodeText.getText().toString();
                // The code is read from the screen at click time and wrapped in a fixed message
                // before it goes to the clipboard.
                String referralMessage = "Referral code for Recharge Scanner NTC/Ncell App: " + referralCode + "\nDownload app from: https://download.example/app";
                ((ClipboardManager) referFriendActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", referralMessage));
                Toast.makeText(referFriendActivity, "Referral code is copied to clipboard.", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("click_event", "refer_code_copy_click");
                // The click_event value in the bundle identifies this copy action within the
                // logged event.
                referFriendActivity.analytics.logEvent("ncellntc_click", bundle);
                break;
            case 9:
                // Push permission is requested with false and no callback, and the dialog is
                // dismissed right after the request is made.
                OneSignal.promptForPushNotifications(false, null);
                ((AlertDialog) target).dismiss();
                break;
            default:
                CaptureTask captureTask = (CaptureTask) this.target;

                // The PIN is trimmed, then every inner space is removed, so " 1234 5678 " becomes
                // "12345678".
                String pinText = ((OcrCaptureActivity) ((DelayedAction) captureTask.action).target).pinInput.getText().toString().trim();
                // An operator matching neither name leaves this empty when it is passed to
                // dialUssd.
                String ussdCode = "";
                String pin = pinText.replace(" ", "");
                OcrCaptureActivity ocrCaptureActivity = (OcrCaptureActivity) ((DelayedAction) captureTask.action).target;
                // the recharge code prefix depends on the operator
                if (ocrCaptureActivity.operator.equalsIgnoreCase("ncell")) {
                    // Matching ignores case. For example, PIN 12345678 with the first operator
                    // gives 902*12345678.
                    ussdCode = "902*" + pin;
                } else if (ocrCaptureActivity.operator.equalsIgnoreCase("ntc")) {
                    ussdCode = "412*" + pin;
                }
                // The activity's SIM slot is used for dialing. The toast shows the cleaned PIN,
                // not the full code.
                UssdSender.dialUssd(ocrCaptureActivity.simSlot, ocrCaptureActivity, ocrCaptureActivity.getApplicationContext(), ussdCode);
                Toast.makeText(ocrCaptureActivity, "PIN Number: " + pin, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
