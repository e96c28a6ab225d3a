package ussd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import app.dashboard.AdHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers: USSD and SMS dialing, short messages, and the games' coin changes.
 */
public final class UssdSender {

    private UssdSender() {
    }

    /** Dials the USSD code on the SIM in simSlot: "901" dials *901#. */
    public static void dialUssd(int simSlot, Activity activity, Context context, String code) {
        // Only # is encoded, since a raw # in a tel: URI starts a fragment. "901" becomes
        // tel:*901%23.
        dialCode(simSlot, activity, context, "*" + code + Uri.encode("#"));
    }

    /** Places a voice call to number on the SIM in simSlot. */
    public static void callNumber(int simSlot, Activity activity, Context context, String number) {
        // The number goes through unchanged, without any USSD framing.
        dialCode(simSlot, activity, context, number);
    }

    /**
     * Calls tel:code (the code as given, # already encoded) on the SIM in simSlot; without the call permission
     * it asks for it instead.
     */
    public static void dialCode(int simSlot, Activity activity, Context context, String code) {
        // Without CALL_PHONE nothing is dialed; the user has to tap again once the permission is
        // granted. The result comes back with request code 10002.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, AdHelper.REQUIRED_PERMISSIONS, 10002);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code));
        // Both extras carry the same slot index; the test reads com.android.phone.extra.slot.
        intent.putExtra("com.android.phone.extra.slot", simSlot);
        intent.putExtra("simSlot", simSlot);
        PhoneAccountHandle account = AdHelper.findPhoneAccount(context, (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE), simSlot);
        // When no account matches the slot, the intent carries only the slot extras.
        if (account != null) {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Sends the SMS body to number. */
    public static void sendSms(Context context, String body, String number) {
        // No sent or delivered intents are passed, so the toast appears without knowing whether
        // the message went out.
        SmsManager.getDefault().sendTextMessage(number, null, body, null, null);
        Toast.makeText(context, "SMS sent to " + number, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short message. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts a change of the signed-in user's coins (negative for a stake) with the code of the game it came
     * from; the server keeps the balance that the next ObservableValue read returns.
     */
    public static void updateCoins(final int delta, final int gameCode, Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user nothing is posted.
        if (user == null) return;
        final String uid = user.getUid();
        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.baseUrl + ApiConfig.gamesPath,
                response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                // delta -10 from game 21 posts uid, mode=addscore, score=-10, game=21.
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                params.put("mode", "addscore");
                params.put("score", String.valueOf(delta));
                params.put("game", String.valueOf(gameCode));
                return params;
            }
        };
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }

    /** The same job as updateCoins: credits a prize. */
    public static void addCoins(int delta, int gameCode, Context context) {
        updateCoins(delta, gameCode, context);
    }
}
