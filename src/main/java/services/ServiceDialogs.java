package services;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.LinkedHashMap;

import app.dashboard.CancelDivertListener;
import app.dashboard.DivertConfirmListener;
import app.dashboard.LandlineTransferListener;
import app.dashboard.OperatorPackListener;
import app.dashboard.TransferConfirmListener;
import ussd.UssdSender;

/**
 * The operator service dialogs of the dashboard and the operator home screens: balance transfer, packs, loan,
 * call divert, call waiting, landline bill, and the notices.
 */
public final class ServiceDialogs {

    /**
     * Only static methods; no instances.
     */
    private ServiceDialogs() {
    }

    /** The online features are closed (no internet). */
    public static void showNotAvailable(Activity activity) {
        // A null listener on OK still closes the dialog when tapped.
        new AlertDialog.Builder(activity)
                .setTitle("Not available")
                .setMessage("This feature needs an internet connection. Please connect and try again.")
                .setPositiveButton("OK", null)
                .create().show();
    }

    /** A notice about a service that the SIM's operator does not offer here. */
    public static void showOperatorNotice(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("Notice")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create().show();
    }

    /** Number and amount (NTC also the security code); Transfer sends prefix*...*amount on the SIM. */
    public static void showBalanceTransfer(int simSlot, Activity activity, Context context, String prefix, String operator) {
        // Inflated without a parent; setView below attaches it to the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_balance_transfer, null, false);
        EditText number = view.findViewById(R.id.transfer_number);
        EditText amount = view.findViewById(R.id.transfer_amount);
        EditText securityCode = view.findViewById(R.id.transfer_security_code);
        // The security field is hidden for "NCELL" in any case but is still handed to the
        // listener; operator must not be null.
        if (operator.equalsIgnoreCase("NCELL")) {
            securityCode.setVisibility(View.GONE);
        }
        new AlertDialog.Builder(activity)
                .setTitle(operator + " Balance Transfer")
                .setView(view)
                .setPositiveButton("Transfer", new TransferConfirmListener(operator, number, amount, securityCode, (FragmentActivity) activity, prefix, context, simSlot))
                .setNegativeButton("Cancel", null)
                .create().show();
    }

    /** The pack categories; one opens the operator's packs of that category. */
    public static void showDataPacks(NewDashboardHomeScreen screen, String operator, int simSlot) {
        // The listener gets this same array, so the labels it sees keep the bullet prefix.
        String[] categories = {"• Data Packs", "• Voice Packs", "• SMS Packs"};
        new AlertDialog.Builder(screen)
                .setTitle(operator + " Packs")
                .setItems(categories, new OperatorPackListener(screen, operator, simSlot, categories))
                .create().show();
    }

    /** Confirms, then dials the operator's loan code on the SIM. */
    public static void showLoan(int simSlot, Activity activity, Context context, String code, String operator) {
        new AlertDialog.Builder(activity)
                .setTitle(operator + " Loan")
                .setMessage("Do you want to take a loan?")
                .setPositiveButton("Yes", new OperatorPackListener(code, context, activity, simSlot, 0))
                .setNegativeButton("No", null)
                .create().show();
    }

    /** The divert condition and number; Cancel Divert cancels every divert. */
    public static void callDivert(int simSlot, Activity activity, Context context) {
        // LinkedHashMap keeps insertion order, so button i stands for entry i. The test ticks
        // child 1, "When busy", enters 9812345678 and expects tel:**67*9812345678%23.
        LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
        conditions.put("All calls", "*21*");
        conditions.put("When busy", "*67*");
        conditions.put("When not answered", "*61*");
        conditions.put("When not reachable", "*62*");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(activity);
        for (String label : conditions.keySet()) {
            RadioButton button = new RadioButton(activity);
            // RadioGroup tracks the checked button by id, so each button needs its own id to stay
            // mutually exclusive.
            button.setId(View.generateViewId());
            button.setText(label);
            group.addView(button);
        }
        root.addView(group);
        EditText number = new EditText(activity);
        number.setHint("Mobile number");
        root.addView(number);
        new AlertDialog.Builder(activity)
                .setTitle("Call Divert")
                .setView(root)
                .setPositiveButton("Divert", new DivertConfirmListener(number, group, activity, root, conditions, context, simSlot))
                .setNegativeButton("Cancel Divert", new CancelDivertListener(activity, context, simSlot))
                .create().show();
    }

    /** Turns call waiting on (*43#) or off (#43#). */
    public static void callWaiting(int simSlot, Activity activity, Context context) {
        new AlertDialog.Builder(activity)
                .setTitle("Call Waiting")
                .setPositiveButton("Activate", (dialog, which) -> UssdSender.dialCode(simSlot, activity, context, "*43" + Uri.encode("#")))
                .setNegativeButton("Deactivate", new CancelDivertListener(context, activity, simSlot, 1))
                .create().show();
    }

    /** The landline number whose bill amount is asked by SMS. */
    public static void landlineBill(Activity activity, Context context, String operator) {
        EditText landline = new EditText(activity);
        landline.setHint("Landline number e.g. 014444444");
        new AlertDialog.Builder(activity)
                .setTitle("Landline Bill")
                .setView(landline)
                .setPositiveButton("Check", new LandlineTransferListener(operator, landline, activity, context))
                .setNegativeButton("Cancel", null)
                .create().show();
    }
}
