package helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import fullscreen.FullScreenAd;

/**
 * SIM lookups (operator codes per SIM slot) and the full-screen ad kept between loads.
 */
public final class WindowHelper {
    /**
     * Static, so one cached ad and one counter are shared by every screen for the life of the
     * process.
     */
    public static FullScreenAd cachedAd;
    public static int adCounter;

    private WindowHelper() {
    }

    /** The active SIM cards, or none when the phone permission is not granted. */
    private static List<SubscriptionInfo> activeSims(Context context) {
        // Reading subscriptions without READ_PHONE_STATE throws a SecurityException, so callers
        // get no SIMs instead.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // The subscription list is null when no SIM is active, and the manager can be absent; both
        // count as no SIMs.
        List<SubscriptionInfo> sims = subscriptionManager == null ? null : subscriptionManager.getActiveSubscriptionInfoList();
        return sims == null ? new ArrayList<>() : sims;
    }

    private static String operatorCode(SubscriptionInfo sim) {
        // Example: MCC "429" and MNC "01" give "42901".
        return sim.getMccString() + sim.getMncString();
    }

    /**
     * Flat list of pairs, one pair per SIM: operator code (MCC+MNC, e.g. "42902") and slot index ("0" or "1").
     */
    public static ArrayList<String> getOperators(Context context) {
        ArrayList<String> operators = new ArrayList<>();
        for (SubscriptionInfo sim : activeSims(context)) {
            operators.add(operatorCode(sim));
            // The slot index is listed as the system gives it, which can be -1 for a SIM outside a
            // slot.
            operators.add(String.valueOf(sim.getSimSlotIndex()));
        }
        return operators;
    }

    /** One entry per SIM slot (at least two): the operator code of the SIM there, "" for an empty slot. */
    public static ArrayList<String> getSimOperators(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ArrayList<String> slots = new ArrayList<>();
        // At least two slots, so callers can always read index 0 and 1, even when getPhoneCount()
        // is 1 or 0.
        for (int i = 0; i < Math.max(2, telephonyManager.getPhoneCount()); i++) {
            slots.add("");
        }
        for (SubscriptionInfo sim : activeSims(context)) {
            // A slot index that is negative or beyond the list is skipped and leaves that slot "".
            if (sim.getSimSlotIndex() >= 0 && sim.getSimSlotIndex() < slots.size()) {
                slots.set(sim.getSimSlotIndex(), operatorCode(sim));
            }
        }
        return slots;
    }

    /** 42902 is Ncell, 42901 NTC, no code "NOSIM"; any other operator is "ABROAD SIM". */
    public static String getOperatorName(String code) {
        // The text "null" is treated like a missing code.
        if (code == null || code.isEmpty() || code.equals("null")) {
            return "NOSIM";
        } else if (code.equals("42902")) {
            return "Ncell";
        } else if (code.equals("42901")) {
            return "NTC";
        }
        return "ABROAD SIM";
    }

    /**
     * Fills the ad slot of a games screen's root view; the games' layouts hold no ad slot, so there is nothing
     * to place.
     */
    public static void apply(View root, Activity activity) {
    }
}
