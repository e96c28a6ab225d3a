package dialogs;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.toolbox.Volley;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import app.referral.ReferDataRequest;
import app.referral.ReferDialogClickListener;
import callbacks.ErrorCallback;
import listeners.SuccessCallback;

/**
 * "Yes. I was not referred." (kind 5): records that nobody referred the user (referred_by "NA", which the
 * refer screen reads as not referred) and takes the question away.
 */
public final class NotReferredListener implements DialogInterface.OnClickListener {
    public static final String NOT_REFERRED = "NA";

    public final ReferDialogClickListener listener;
    public final int kind;

    public NotReferredListener(ReferDialogClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The question is hidden before the server answers, so it stays hidden on this screen even
        // if the request fails.
        listener.activity.wereYouReferredLayout.setVisibility(View.GONE);
        // listener.code is sent as the user's id, and SuccessCallback gets it as its uid for the
        // reload.
        ReferDataRequest request = new ReferDataRequest(ApiConfig.baseUrl + ApiConfig.referralPath,
                new SuccessCallback(listener.activity, listener.code), new ErrorCallback(listener.activity),
                listener.code, NOT_REFERRED);
        // Each tap builds a new request queue on the refer screen.
        Volley.newRequestQueue(listener.activity).add(request);
    }
}
