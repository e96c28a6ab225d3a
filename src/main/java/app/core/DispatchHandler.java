package app.core;

import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

/**
 * Shared implementation of several listeners; {@code kind} selects the behaviour.
 */
public final class DispatchHandler implements Response.ErrorListener {
    public Object primary;
    public Object secondary;
    public int kind;

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        switch (this.kind) {
            default: {
                ((ProgressDialog) this.primary).dismiss();
                return;
            }
            case 11: {
                final RedirectActivity redirectActivity = (RedirectActivity) this.secondary;
                final Intent intent = new Intent(redirectActivity, NewDashboardHomeScreen.class);
                // The dashboard starts as a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                redirectActivity.startActivity(intent);
                redirectActivity.finish();
                ((ProgressDialog) this.primary).dismiss();
                return;
            }
        }
    }

    /**
     * Note the argument order: secondary comes before primary here, unlike the constructor in
     * DispatchHandlerUnused that takes (primary, secondary, kind).
     */
    public DispatchHandler(final int kind, final Object secondary, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
