/*
 * Shares the activity's referral message through a plain-text ACTION_SEND chooser and logs which
 * share target was clicked. shareTarget picks the branch: 0, 1, 3 and the default each pin the
 * intent to one app package, while 2 leaves the intent open to any app. Every branch then writes
 * its own click_event value into extras and logs it under the event name ncellntc_click through
 * the activity's analytics.
 */
package app.referral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

public final class ReferShareClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own branches; any other value, including negatives, takes the
     * default branch.
     */
    public final int shareTarget;
    public final ReferFriendActivity activity;
    /**
     * Shared across clicks: click_event is overwritten on each click, and any other keys already
     * in the bundle are logged too.
     */
    public final Bundle extras;

    public ReferShareClickListener(
            ReferFriendActivity activity, Bundle extras, int shareTarget) {
        this.shareTarget = shareTarget;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent;
        switch (shareTarget) {
            // setPackage limits the chooser to that one package's handlers for text/plain sends.
            default:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getShareMessage());
                sendIntent.setPackage("com.whatsapp");
                activity.startActivity(Intent.createChooser(sendIntent, "Refer Recharge Scanner to Friends"));

                // Logged after startActivity returns, so it records that the chooser was opened,
                // not that a share was sent.
                extras.putString("click_event", "refer_share_whatsapp_click");
                activity.analytics.logEvent("ncellntc_click", extras);
                break;
            case 1:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only this branch adds EXTRA_TITLE; the others send the message text alone.
                sendIntent.putExtra(Intent.EXTRA_TITLE, "Recharge Scanner for NTC and Ncell.");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getShareMessage());
                sendIntent.setPackage("com.facebook.katana");
                activity.startActivity(Intent.createChooser(sendIntent, "Refer Recharge Scanner to Friends"));

                extras.putString("click_event", "refer_share_facebook_share_click");
                activity.analytics.logEvent("ncellntc_click", extras);
                break;
            // No setPackage call here, so the chooser offers every app that accepts a text/plain
            // ACTION_SEND.
            case 2:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getShareMessage());
                activity.startActivity(Intent.createChooser(sendIntent, "Refer Recharge Scanner to Friends"));

                extras.putString("click_event", "refer_share_other_app_click");
                activity.analytics.logEvent("ncellntc_click", extras);
                break;
            case 3:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getShareMessage());
                sendIntent.setPackage("com.viber.voip");
                activity.startActivity(Intent.createChooser(sendIntent, "Refer Recharge Scanner to Friends"));
                extras.putString("click_event", "refer_share_viber_click");
                activity.analytics.logEvent("ncellntc_click", extras);
                break;
            case 0:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getShareMessage());
                sendIntent.setPackage("com.facebook.orca");
                activity.startActivity(Intent.createChooser(sendIntent, "Refer Recharge Scanner to Friends"));
                extras.putString("click_event", "refer_share_messenger_click");
                activity.analytics.logEvent("ncellntc_click", extras);
                break;
        }
    }

}
