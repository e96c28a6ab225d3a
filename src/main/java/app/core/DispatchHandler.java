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
                // 335609856 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP |
                // FLAG_ACTIVITY_NO_ANIMATION, so the dashboard starts as a fresh task.
                intent.setFlags(335609856);
                redirectActivity.startActivity(intent);
                redirectActivity.finish();
                ((ProgressDialog) this.primary).dismiss();
                return;
            }
        }
    }

    /**
     * Note the argument order: secondary comes before primary here, unlike the next constructor.
     */
    public DispatchHandler(final int kind, final Object secondary, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
