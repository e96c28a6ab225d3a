package dialogs;

import android.content.DialogInterface;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import app.referral.ReferDataRequest;
import app.referral.ReferDialogClickListener;
import callbacks.ErrorCallback;
import listeners.SuccessCallback;

/** "Add" of the referral-code dialog (kind 1): sends the code entered as the user's referrer (add_refer_code). */
public final class ReferCodeAddListener implements DialogInterface.OnClickListener {
    public final ReferDialogClickListener listener;
    public final TextView input;
    public final int kind;

    public ReferCodeAddListener(ReferDialogClickListener listener, TextView input, int kind) {
        this.listener = listener;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Surrounding spaces are trimmed; empty input is still sent, as "".
        String referredBy = input.getText().toString().trim();
        // SuccessCallback dismisses this dialog on a refusal or an unreadable reply. On success it
        // is left for the reload that follows.
        listener.activity.progressDialog.show();
        ReferDataRequest request = new ReferDataRequest(ApiConfig.baseUrl + ApiConfig.referralPath,
                new SuccessCallback(listener.activity, listener.code), new ErrorCallback(listener.activity),
                listener.code, referredBy);
        // The reply goes to SuccessCallback and a failure to ErrorCallback, both with the refer
        // screen.
        Volley.newRequestQueue(listener.activity).add(request);
    }
}
