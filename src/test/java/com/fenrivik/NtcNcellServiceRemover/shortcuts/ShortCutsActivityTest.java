package com.fenrivik.NtcNcellServiceRemover.shortcuts;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.ListView;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.TwoSims;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortCutsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShortCutsActivity screen;

    @Before
    public void setUp() {
        TwoSims.install();
        screen = Robolectric.buildActivity(ShortCutsActivity.class).setup().get();
    }

    /**
     * Both operators start ticked. Clicking item 0 (NTC) or item 1 (Ncell) unticks it before the
     * dialog is confirmed.
     */
    private List<ShortcutInfo> addFor(int card, boolean ntc, boolean ncell) {
        screen.findViewById(card).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        if (!ntc) list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        if (!ncell) list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
    }

    @Test
    public void checkBalanceShortcutIsMadeForEachChosenOperator() {
        List<ShortcutInfo> shortcuts = addFor(R.id.card_shortcut_check_balance, true, true);
        assertEquals(2, shortcuts.size());
        // The shortcut order is not fixed, so the Ncell one is picked by id.
        ShortcutInfo ncell = shortcuts.get(0).getId().equals("CHECK_BALANCE_Ncell") ? shortcuts.get(0) : shortcuts.get(1);
        assertEquals("CHECK_BALANCE_Ncell", ncell.getId());
        assertEquals("CHECK_BALANCE", ncell.getIntent().getAction());
        assertEquals("ncell", ncell.getIntent().getStringExtra("OPERATOR"));
        assertEquals(ShortCutsActivity.class.getName(), ncell.getIntent().getComponent().getClassName());
    }

    @Test
    public void launchedBalanceShortcutDialsTheOperatorsCodeOnItsSlot() {
        for (ShortcutInfo shortcut : addFor(R.id.card_shortcut_check_balance, true, true)) {
            ShortCutsActivity launched = Robolectric.buildActivity(ShortCutsActivity.class, shortcut.getIntent()).setup().get();
            Intent call = shadowOf(launched).getNextStartedActivity();
            boolean ncell = shortcut.getId().equals("CHECK_BALANCE_Ncell");
            // NTC dials *400# on slot 0, and Ncell dials *901# on slot 1.
            assertEquals(ncell ? "tel:*901%23" : "tel:*400%23", call.getDataString());
            assertEquals(ncell ? 1 : 0, call.getIntExtra("com.android.phone.extra.slot", -1));
        }
    }

    @Test
    public void theCallGoesOutOnThePhoneAccountOfTheSlotsSubscription() {
        TwoSims.sims(TwoSims.sim(11, 0, "01"), TwoSims.sim(1, 1, "02"));
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        // Accounts exist for both ids, so the handle on the call must be the one for the Ncell
        // slot's subscription, here "1".
        for (String id : new String[]{"11", "1"}) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM " + id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        }
        for (ShortcutInfo shortcut : addFor(R.id.card_shortcut_check_balance, true, true)) {
            if (!shortcut.getId().equals("CHECK_BALANCE_Ncell")) continue;
            ShortCutsActivity launched = Robolectric.buildActivity(ShortCutsActivity.class, shortcut.getIntent()).setup().get();
            Intent call = shadowOf(launched).getNextStartedActivity();
            assertEquals("1", ((PhoneAccountHandle) call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
        }
    }

    @Test
    public void scannerShortcutOnlyForTheTickedOperator() {
        // Only NTC stays ticked, so exactly one scanner shortcut is made, for slot 0.
        List<ShortcutInfo> shortcuts = addFor(R.id.card_shortcut_recharge_scanner, true, false);
        assertEquals(1, shortcuts.size());
        assertEquals("ntc", shortcuts.get(0).getIntent().getStringExtra("OPERATOR"));
        assertEquals(0, shortcuts.get(0).getIntent().getIntExtra("SIMSLOT", -1));
        assertEquals(OcrCaptureActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
    }
}
