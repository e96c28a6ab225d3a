/*
 * Reads a phone number and a selected divert condition from a dialog, turns them into a code and
 * dials it on the given SIM slot. A toast reports the outcome.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import ussd.UssdSender;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DivertConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * Maps condition labels to code prefixes. Its insertion order must match the order of the
     * radio buttons in conditionGroup, because the button's position is used to pick the key.
     */
    public final Map conditions;
    public final Context context;
    public final RadioGroup conditionGroup;
    public final EditText numberField;
    public final View rootView;
    public final int simSlot;

    public DivertConfirmListener(EditText numberField, RadioGroup conditionGroup, Activity activity, View rootView, LinkedHashMap conditions, Context context, int simSlot) {
        this.numberField = numberField;
        this.conditionGroup = conditionGroup;
        this.activity = activity;
        this.rootView = rootView;
        this.conditions = conditions;
        this.context = context;
        this.simSlot = simSlot;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String number = numberField.getText().toString().trim();
        String message;
        int duration;
        // Needs both a non-blank number and a checked button; getCheckedRadioButtonId returns -1
        // when nothing is checked.
        if (!numberField.getText().toString().trim().equals("") && conditionGroup.getCheckedRadioButtonId() >= 0) {
            int checkedRadioButtonId = conditionGroup.getCheckedRadioButtonId();
            RadioButton radioButton = rootView.findViewById(checkedRadioButtonId);
            // The checked button's child position picks the key at the same position in the map,
            // and that key's value is the prefix. With the second button checked and the second
            // key mapped to "A", number "123" dials "A123".
            String code = (String) conditions.get(conditions.keySet().toArray()[conditionGroup.indexOfChild(radioButton)]) + number;
            UssdSender.dialUssd(simSlot, activity, context, code);
            message = "Divert " + code;
            duration = Toast.LENGTH_LONG;
        } else {
            message = "Please enter mobile number and select condition to divert";
            duration = Toast.LENGTH_SHORT;
        }
        // On success the toast shows the dialled code for a long time; on invalid input it shows
        // the hint briefly.
        Toast.makeText(activity, message, duration).show();
    }
}
