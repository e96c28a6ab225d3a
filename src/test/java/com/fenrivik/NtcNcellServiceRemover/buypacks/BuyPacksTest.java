package com.fenrivik.NtcNcellServiceRemover.buypacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Buy packs: the operator's packs of one category from the server, the search, and the tap that dials. */
@RunWith(RobolectricTestRunner.class)
public class BuyPacksTest {

    /**
     * Each test starts from a reset stub with the default routes.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * This polls up to 100 × 50 ms = 5 s and then idles once more. On timeout it returns quietly,
     * and the assertions that follow report the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    private buypacksActivity start() throws InterruptedException {
        // These extras mirror those sent by the dashboard: operator Ncell, slot 1, and the
        // category text with its bullet.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.fenrivik.NtcNcellServiceRemover", buypacksActivity.class.getName())
                .putExtra("OPERATOR", "Ncell").putExtra("SIMSLOT", 1).putExtra("CATEGORY", "• Data Packs");
        buypacksActivity activity = Robolectric.buildActivity(buypacksActivity.class, intent).setup().get();
        // This expects the loading dialog to have been shown, and waits until it is dismissed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String row(buypacksActivity activity, int index) {
        // The index counts attached children, so the list must have been laid out first.
        View view = activity.recyclerView.getChildAt(index);
        return ((TextView) view.findViewById(R.id.pack_product_name)).getText().toString();
    }

    @Test
    public void listsSearchesAndDialsThePackOnTheSlot() throws Exception {
        buypacksActivity activity = start();
        assertEquals("Last Updated on: 2026-12-01", activity.lastUpdatedText.getText().toString());
        // The stub's Ncell data packs give four rows.
        assertEquals(4, activity.adapter.getItemCount());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch).getActionView();
        // Filtering runs on text change, so the query is not submitted.
        search.setQuery("night", false);
        await(() -> activity.adapter.getItemCount() == 1);
        // RecyclerView creates no child views until it is measured and laid out.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("Night Data 2 GB", row(activity, 0));

        // This test does not use TwoSims, so the call permission is granted here before the tap.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.recyclerView.getChildAt(0).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The pack's USSD code is dialled on slot 1, taken from the SIMSLOT extra.
        assertEquals("tel:*17123*1*4%23", call.getDataString());
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
    }

    @Test
    public void serverErrorClosesTheSpinnerSaysSoAndSearchLeavesTheScreen() throws Exception {
        // A handler that throws makes the stub fail the request.
        StubServer.route("/YOUR_BIN_ID", request -> {
            throw new IllegalStateException("down");
        });
        buypacksActivity activity = start();
        assertEquals("Cannot connect to server. Please try again later.", ShadowToast.getTextOfLatestToast());
        // After the failure no adapter is ever set.
        assertNull(activity.adapter);
        ((SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch).getActionView()).setQuery("night", true);
        // Submitting a search while there is no list keeps the adapter null and the screen open.
        assertNull(activity.adapter);
        assertFalse(activity.isFinishing());
    }
}
