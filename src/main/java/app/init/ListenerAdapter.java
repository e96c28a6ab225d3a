/*
 * Adapts one object to Volley error callbacks and coin-count callbacks by casting the stored
 * target to the activity each callback updates. The kind chosen at construction affects only error
 * handling.
 */
package app.init;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.worldcup.PredictionActivity;
import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;

import listeners.CountListener;

import com.android.volley.Response;

public final class ListenerAdapter implements Response.ErrorListener, CountListener {
    // Selects which of the callback behaviours below this instance performs.
    public int kind;

    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind, so target must be a DragonTigerCardActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onCount(final int coins) {

        DragonTigerCardActivity dragonTigerCardActivity = ((DragonTigerCardActivity) target);
        dragonTigerCardActivity.scoreLayout.setVisibility(View.VISIBLE);
        dragonTigerCardActivity.scoreText.setText(String.valueOf(coins));
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Kind 26 only logs; any other kind dismisses the PredictionActivity progress dialog.
        if (kind == 26) {
            logging.AdLog.log("Volley Error: ");
            String.valueOf(volleyError);
            applog.LogSink.debug();
            return;
        }
        ((PredictionActivity) target).progressDialog.dismiss();
    }
}
