package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;

import ussd.UssdSender;

/**
 * Handles pack dialogs: kinds 0 and 1 send the operator string as a USSD code, other kinds open
 * the pack list for a chosen category.
 */
public final class OperatorPackListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String operator;
    /**
     * Holds an Activity for kinds 0 and 1 and a String array for the category kind.
     */
    public final Object categories;
    public final int simSlot;

    public OperatorPackListener(String operator, Context context, Activity activity, int simSlot, int kind) {
        this.kind = kind;
        this.operator = operator;
        this.context = context;
        this.categories = activity;
        this.simSlot = simSlot;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object categories = this.categories;
        int simSlot = this.simSlot;
        String operator = this.operator;
        Context context = this.context;
        switch (kind) {
            case 0:
                UssdSender.dialUssd(simSlot, (Activity) categories, context, operator);
                return;
            case 1:
                UssdSender.dialUssd(simSlot, (Activity) categories, context, operator);
                return;
            default:
                // Only the first three items open a category, so the array needs at least three
                // entries.
                if (i == 0 || i == 1 || i == 2) {
                    Intent intent = new Intent(context, buypacksActivity.class);
                    intent.putExtra("OPERATOR", operator);
                    intent.putExtra("SIMSLOT", simSlot);
                    intent.putExtra("CATEGORY", ((String[]) categories)[i]);
                    context.startActivity(intent);
                }
                return;
        }
    }

    public OperatorPackListener(NewDashboardHomeScreen context, String operator, int simSlot, String[] categories) {
        this.kind = 2;
        this.context = context;
        this.operator = operator;
        this.simSlot = simSlot;
        this.categories = categories;
    }
}
