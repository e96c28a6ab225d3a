/*
 * Handles dialog clicks in two ways. Kinds 0 and 1 dial the operator string itself as a code on
 * the chosen SIM. Kind 2 opens buypacksActivity for the category picked from a list.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;

import ussd.UssdSender;

public final class OperatorPackListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String operator;
    /**
     * Holds the Activity for kinds 0 and 1 and the category String array for kind 2; onClick casts
     * it back by kind.
     */
    public final Object target;
    public final int simSlot;

    public OperatorPackListener(String operator, Context context, Activity activity, int simSlot, int kind) {
        this.kind = kind;
        this.operator = operator;
        this.context = context;
        this.target = activity;
        this.simSlot = simSlot;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                UssdSender.dialUssd(simSlot, (Activity) target, context, operator);
                return;
            case 1:
                UssdSender.dialUssd(simSlot, (Activity) target, context, operator);
                return;
            default:
                // Only list positions 0 to 2 open the screen, so categories needs at least three
                // entries. Other values, such as the negative constants used for dialog buttons,
                // are ignored.
                if (which == 0 || which == 1 || which == 2) {
                    Intent intent = new Intent(context, buypacksActivity.class);
                    intent.putExtra("OPERATOR", operator);
                    intent.putExtra("SIMSLOT", simSlot);
                    // The extras carry the operator, the SIM slot and the chosen category name, so
                    // which 1 sends categories[1] as "CATEGORY".
                    intent.putExtra("CATEGORY", ((String[]) target)[which]);
                    context.startActivity(intent);
                }
                return;
        }
    }

    /**
     * Always builds kind 2.
     */
    public OperatorPackListener(NewDashboardHomeScreen context, String operator, int simSlot, String[] categories) {
        this.kind = 2;
        this.context = context;
        this.operator = operator;
        this.simSlot = simSlot;
        this.target = categories;
    }
}
