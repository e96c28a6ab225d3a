package com.fenrivik.NtcNcellServiceRemover;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives MoreServicesActivity with two SIMs and a stub server, checking the tel: URIs and SMS each
 * card produces.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreServicesActivityTest {
    private MoreServicesActivity screen;

    @Before
    public void setUp() throws Exception {
        server.StubServer.start();
        TwoSims.install();
    }

    private void start(String operator, int slot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreServicesActivity.class)
                .putExtra("OPERATOR", operator).putExtra("SIMSLOT", slot);
        screen = Robolectric.buildActivity(MoreServicesActivity.class, intent).setup().get();
        // Idles the main looper so work posted during start-up runs before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    private String nextCall() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // Gives e.g. "tel:*903%23 slot 1": the encoded URI plus the slot extra, or -1 when the
        // extra is missing.
        return intent.getDataString() + " slot " + intent.getIntExtra("com.android.phone.extra.slot", -1);
    }

    private AlertDialog open(int card) {
        screen.findViewById(card).performClick();
        // The latest dialog is the one the card just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ncellOnSim2ShowsTheNcellListAndDialsOnSlot2() {
        // Slot 1 is the second SIM.
        start("Ncell", 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ncell_more_service_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ntc_more_service_layout).getVisibility());
        screen.findViewById(R.id.own_number).performClick();
        assertEquals("tel:*903%23 slot 1", nextCall());
        screen.findViewById(R.id.customer_care).performClick();
        assertEquals("tel:9005 slot 1", nextCall());
    }

    @Test
    public void callDivertSendsTheDivertCodeAndCancelSendsTheCancelCode() {
        start("Ncell", 1);
        AlertDialog divert = open(R.id.call_divert);
        // Pressing with no number and no condition only shows a toast; no call is started.
        press(divert, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter mobile number and select condition to divert", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        divert = open(R.id.call_divert);
        RadioGroup group = findGroup(divert.getWindow().getDecorView());
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        findEdit(divert.getWindow().getDecorView()).setText("9812345678");
        press(divert, AlertDialog.BUTTON_POSITIVE);
        assertEquals("tel:**67*9812345678%23 slot 1", nextCall());

        // Negative is Cancel Divert, which dials ##002#.
        press(open(R.id.call_divert), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("tel:%23%23002%23 slot 1", nextCall());
        // Negative here is Deactivate, which dials #43#.
        press(open(R.id.call_waiting), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("tel:%2343%23 slot 1", nextCall());
    }

    @Test
    public void ntcLandlineBillAsksBySmsAndLoanDialsTheLoanCode() {
        start("NTC", 0);
        assertEquals(View.GONE, screen.findViewById(R.id.ncell_more_service_layout).getVisibility());
        AlertDialog bill = open(R.id.landline_bill_amount);
        findEdit(bill.getWindow().getDecorView()).setText("014444444");
        press(bill, AlertDialog.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("1415", sms.getDestinationAddress());
        assertEquals("CB*014444444", sms.getText());
        press(open(R.id.take_loan), AlertDialog.BUTTON_POSITIVE);
        assertEquals("tel:*1477%23 slot 0", nextCall());
    }

    @Test
    public void dataVoicePacksOpenTheOperatorsList() throws Exception {
        // Resets the stub server before the pack list requests its data.
        server.StubServer.reset();
        start("NTC", 0);
        screen.findViewById(R.id.data_voice_packs).performClick();
        Intent packs = shadowOf(screen).getNextStartedActivity();
        assertEquals("ntc", packs.getStringExtra("OPERATOR"));
        MainActivity list = Robolectric.buildActivity(MainActivity.class, packs).setup().get();
        // Polls up to 100 times at 50 ms, about 5 s, for the list to fill.
        for (int i = 0; i < 100 && list.mExpandableView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Data Packs", ((TextView) list.mExpandableView.getChildAt(0).findViewById(R.id.headingTxt)).getText().toString());
        start("Ncell", 1);
        screen.findViewById(R.id.data_voice_packs).performClick();
        assertEquals("ncell", shadowOf(screen).getNextStartedActivity().getStringExtra("OPERATOR"));
    }

    /**
     * Depth-first; returns the first RadioGroup found, or null.
     */
    private static RadioGroup findGroup(View view) {
        if (view instanceof RadioGroup) return (RadioGroup) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RadioGroup found = findGroup(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first; returns the first EditText found, or null.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
