package com.fenrivik.NtcNcellServiceRemover;

import android.Manifest;
import android.app.Application;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import static org.robolectric.Shadows.shadowOf;

/** A dual-SIM phone for the starter and the tests: NTC (429 01) in slot 0, Ncell (429 02) in slot 1; phone and call allowed. */
public final class TwoSims {
    /**
     * This class only holds static helpers and is never instantiated.
     */
    private TwoSims() {
    }

    public static void install() {
        // This installs subscription ids 1 and 2 in slots 0 and 1, under MCC 429 with MNC 01 and
        // 02.
        sims(sim(1, 0, "01"), sim(2, 1, "02"));
    }

    public static void sims(SubscriptionInfo... sims) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted even when no SIM is passed, so the tests with no SIM only lack
        // subscriptions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sims);
        // The phone count stays at 2 whatever number of SIMs is passed.
        shadowOf(app.getSystemService(TelephonyManager.class)).setPhoneCount(2);
    }

    public static SubscriptionInfo sim(int id, int slot, String mnc) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setMcc("429").setMnc(mnc).buildSubscriptionInfo();
    }
}
