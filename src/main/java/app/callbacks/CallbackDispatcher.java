package app.callbacks;

import app.dispatch.DispatchHandler;

import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;

import packs.Pack;

import ussd.UssdSender;

/**
 * Item action of the pack list; kind 28: dials the tapped pack's USSD code on the buy-packs
 * screen's SIM slot (target is the DispatchHandler that built the list).
 */
public final class CallbackDispatcher {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind is not read; target must be a DispatchHandler whose target is the buypacksActivity, or
     * the casts throw ClassCastException.
     */
    public final void onPackSelected(Pack pack) {
        buypacksActivity activity = (buypacksActivity) ((DispatchHandler) target).target;
        UssdSender.dialUssd(activity.simSlot, activity, activity, pack.ussdCode);
    }
}
