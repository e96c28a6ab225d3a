package com.fenrivik.NtcNcellServiceRemover.ui.datavoice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.TwoSims;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The data/voice list: categories from the server, expanded on a tap, and buy by USSD or by SMS. */
@RunWith(RobolectricTestRunner.class)
public class DataVoiceListTest {

    /**
     * Starts the server and resets it, so routes and state from an earlier test do not carry over.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Waits up to 100 rounds of 50 ms for the latest dialog (the loading spinner) to close. The
     * screen must show a dialog on start, or getLatestDialog has nothing to check.
     */
    private static MainActivity start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("OPERATOR", "ncell");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void listsCategoriesExpandsOneAndBuys() throws Exception {
        MainActivity activity = start();
        // Rows: heading "Data Packs", its 2 packs, heading "Voice Packs", its pack.
        assertEquals(5, activity.mExpandableView.getChildCount());
        View dataHeading = activity.mExpandableView.getChildAt(0);
        View firstPack = activity.mExpandableView.getChildAt(1);
        assertEquals("Data Packs", ((TextView) dataHeading.findViewById(R.id.headingTxt)).getText().toString());
        assertEquals(View.GONE, firstPack.getVisibility());
        // Packs start hidden (GONE). Tapping the heading's toggle shows its packs.
        dataHeading.findViewById(R.id.toggleView).performClick();
        assertEquals(View.VISIBLE, firstPack.getVisibility());
        assertEquals("Daily 1 GB", ((TextView) firstPack.findViewById(R.id.productName)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        TwoSims.install();
        // Registers an activity that answers ACTION_CALL for tel: URIs, so the buy click has a
        // dialer to start.
        ComponentName dialer = new ComponentName("com.android.phone", "com.android.phone.Dialer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter calls = new IntentFilter(Intent.ACTION_CALL);
        calls.addDataScheme("tel");
        calls.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, calls);
        firstPack.findViewById(R.id.buyButton).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The '#' of the USSD code is percent-encoded as %23 in the tel: URI.
        assertEquals("tel:*17123*1*1%23", call.getDataString());
        // The extra is read with -1 as the default, so a missing slot extra fails the test.
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));

        // Child 3 is the Voice Packs heading. Opening it collapses the Data group, so only one
        // group is open at a time.
        View voiceHeading = activity.mExpandableView.getChildAt(3);
        voiceHeading.findViewById(R.id.toggleView).performClick();
        assertEquals(View.GONE, firstPack.getVisibility());
        activity.mExpandableView.getChildAt(4).findViewById(R.id.buyButton).performClick();
        // The voice pack is bought by SMS: text V30 sent to 9191.
        assertEquals("9191", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("V30", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void reopenedAfterThreeMinutesTheRefreshedListIsNotDoubled() throws Exception {
        // Counts hits on the list URL. The second start must reach the server again because its
        // cached entry was made stale.
        AtomicInteger fetches = new AtomicInteger();
        StubServer.route("/datavoice.json", request -> {
            fetches.incrementAndGet();
            return StubServer.data("datavoice.json");
        });
        start();
        // Three minutes on, the cached list is stale but still served while it is refreshed
        DiskBasedCache cache = new DiskBasedCache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley"));
        cache.initialize();
        Cache.Entry entry = cache.get(ApiConfig.baseUrl + "/datavoice.json");
        // With softTtl in the past and ttl unchanged, Volley delivers the cached response first
        // and then refreshes from the network. The list is therefore delivered twice.
        entry.softTtl = System.currentTimeMillis() - 1;
        cache.put(ApiConfig.baseUrl + "/datavoice.json", entry);
        MainActivity again = start();
        // Waits off the main looper for the refresh to reach the server, then idles ten more
        // rounds so its response is delivered.
        for (int i = 0; i < 100 && fetches.get() < 2; i++) Thread.sleep(50);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, fetches.get());
        // Both deliveries (cache, then network) must leave 5 rows, not 10.
        assertEquals(5, again.mExpandableView.getChildCount());
    }

    @Test
    public void serverErrorClosesTheSpinnerAndLeavesTheListEmpty() throws Exception {
        // The route throws, so the list request fails.
        StubServer.route("/datavoice.json", request -> {
            throw new IllegalStateException("down");
        });
        MainActivity activity = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.mExpandableView.getChildCount());
    }
}
