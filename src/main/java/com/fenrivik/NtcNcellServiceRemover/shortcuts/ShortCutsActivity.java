/*
 * Builds the shortcut screen. onCreate reads the operator for each of the two SIM slots into
 * operator1 and operator2. It then gives the two shortcut cards ShortcutClickListener with indexes
 * 0 and 1, and passes the launch intent to handleIntent. showOperatorDialog later offers those two
 * labels as ticks, slot 1 first, and hands the choice to OperatorDialogListener. onNewIntent also
 * calls handleIntent, so a balance shortcut dials whether it starts the activity or reaches one
 * that is already running.
 */
package com.fenrivik.NtcNcellServiceRemover.shortcuts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import helpers.WindowHelper;

import java.util.ArrayList;

import logging.AdManager;

import logging.AdLog;

import shortcutui.OperatorDialogListener;
import shortcutui.OperatorChoiceListener;
import shortcutui.ShortcutClickListener;

import ussd.UssdSender;

public class ShortCutsActivity extends AppCompatActivity {
    public CardView checkbalancecard, scannerCard;
    public String operator1 = null;
    public String operator2 = null;

    public final ShortCutsActivity self = this;

    /**
     * Only acts on intents whose action is "CHECK_BALANCE"; a null intent or a null action is
     * ignored, so launching without an action is harmless. The balance code of the shortcut's operator is
     * dialled on the shortcut's SIM slot.
     */
    public static void handleIntent(ShortCutsActivity activity, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("CHECK_BALANCE")) {
                // The SIMSLOT extra defaults to 0 when it is absent. An OPERATOR extra equal to
                // "ncell" (exact, lower case) selects "901", and any other value selects "400".
                UssdSender.dialUssd(intent.getIntExtra("SIMSLOT", 0), activity, activity,
                        intent.getStringExtra("OPERATOR").equals("ncell") ? "901" : "400");
            }
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key, and returning true tells the framework
        // that the navigation was handled.
        onBackPressed();
        return true;
    }

    public final void showOperatorDialog(final String scriptNtc, final String scriptNcell, final Class nav, final String shortcutId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set the dialog title
        builder.setTitle("Choose Network Operator");
        // The labels are whatever onCreate stored, so a slot with no recognised operator shows as
        // NOSIM.
        String[] operatorLabels = {operator1, operator2};
        // Both operators start ticked. The same array object goes to the dialog and to the
        // positive-button listener, so the listener can read the ticks the dialog leaves in it.
        // Index 0 is slot 1 and index 1 is slot 2.
        boolean[] operatorsSelected = {true, true};
        // Set the action buttons
        builder.setPositiveButton("Add Shortcuts", new OperatorDialogListener(this, operatorsSelected, scriptNtc, scriptNcell, shortcutId, nav));
        builder.setMultiChoiceItems(operatorLabels, operatorsSelected, new OperatorChoiceListener());
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_short_cuts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Shortcuts!");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        checkbalancecard = findViewById(R.id.card_shortcut_check_balance);
        scannerCard = findViewById(R.id.card_shortcut_recharge_scanner);
        CardView buyPacks = findViewById(R.id.card_shortcut_buy_packs);
        CardView packRemaining = findViewById(R.id.card_shortcut_remaining_packs);
        ArrayList slotOperators = WindowHelper.getSimOperators(self);
        AdLog.tag("OPERATORS");
        String.valueOf(slotOperators);
        AdManager.update();
        // Only the first two entries are read, one per slot, so the list needs at least two.
        // String.valueOf turns a null entry into the text "null", which matches nothing below and
        // ends as NOSIM.
        String slot1 = String.valueOf(slotOperators.get(0));
        String slot2 = String.valueOf(slotOperators.get(1));
        // Matching is exact and case-sensitive, and each label accepts one numeric string or one
        // name. For example, "42901" takes the second branch, while "42903" or a lower-case name
        // falls through to NOSIM.
        if (slot1.equals("42902") || slot1.equals("Ncell")) {
            operator1 = "Ncell";
        } else if (slot1.equals("42901") || slot1.equals("Namaste")) {
            operator1 = "NTC";
        } else {
            operator1 = "NOSIM";
        }
        if (slot2.equals("42902") || slot2.equals("Ncell")) {
            operator2 = "Ncell";
        } else if (slot2.equals("42901") || slot2.equals("Namaste")) {
            operator2 = "NTC";
        } else {
            operator2 = "NOSIM";
        }
        Intent activityIntent = getIntent();
        handleIntent(this, activityIntent);
        checkbalancecard.setOnClickListener(new ShortcutClickListener(this, 0));
        scannerCard.setOnClickListener(new ShortcutClickListener(this, 1));
    }

    // Called when the running activity receives a new intent
    @Override
    public final void onNewIntent(Intent activityIntent) {
        super.onNewIntent(activityIntent);
        handleIntent(this, activityIntent);
    }
}
