/*
 * Handles a dialog button whose kind selects one of three actions through UssdSender.dialCode and
 * the chosen SIM slot. Kind 0 shows a toast and dials a cancel-divert code, kind 1 dials a second
 * code, and any other kind asks for a runtime permission instead.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import ussd.UssdSender;

public final class CancelDivertListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final Object target;
    public final int simSlot;

    /**
     * Always builds kind 0, where target is the Activity used for both the toast and the dial.
     */
    public CancelDivertListener(Activity target, Context context, int simSlot) {
        this.kind = 0;
        this.target = target;
        this.context = context;
        this.simSlot = simSlot;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Activity activity = (Activity) target;
                Toast.makeText(activity, "Cancel Divert Button", Toast.LENGTH_SHORT).show();
                // Uri.encode percent-encodes each '#' as %23 while the digits stay literal, so the
                // code reaches dialCode already encoded.
                UssdSender.dialCode(simSlot, activity, context, Uri.encode("##") + "002" + Uri.encode("#"));
                return;
            case 1:
                UssdSender.dialCode(simSlot, (Activity) target, context, Uri.encode("#") + "43" + Uri.encode("#"));
                return;
            default:
                // Here target must be a permission name and context must be the dashboard screen.
                // simSlot doubles as the request code handed back to that screen's permission
                // result.
                ActivityCompat.requestPermissions((NewDashboardHomeScreen) context, new String[]{(String) target}, simSlot);
        }
    }

    public CancelDivertListener(Context context, Object target, int simSlot, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.simSlot = simSlot;
    }
}
