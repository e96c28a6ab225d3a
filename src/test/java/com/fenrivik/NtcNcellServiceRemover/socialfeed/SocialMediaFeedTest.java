package com.fenrivik.NtcNcellServiceRemover.socialfeed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The social feed lists the server's posts; a server error leaves the list empty. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaFeedTest {

    /**
     * Each test starts the server and resets it, so a failing route set by an earlier test does
     * not carry into this one.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Runs the main looper until the adapter is set, for at most 60 rounds of 50 ms (about 3 s).
     * It returns even on timeout, so a test can still assert that the adapter stayed null.
     */
    private static SocialMediaFeedActivity startAndWait() throws InterruptedException {
        SocialMediaFeedActivity activity = Robolectric.buildActivity(SocialMediaFeedActivity.class).setup().get();
        for (int i = 0; i < 60 && activity.adapter == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void listsTheServersPosts() throws Exception {
        SocialMediaFeedActivity activity = startAndWait();
        assertEquals(3, activity.adapter.getItemCount());
        // A RecyclerView creates no child rows until it is measured and laid out. One 1080x1920
        // pass binds the first row.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View first = activity.recyclerView.getChildAt(0);
        assertEquals("Double data on all weekly packs this weekend.", ((TextView) first.findViewById(R.id.feed_desc)).getText().toString());
        assertEquals("Ncell", ((TextView) first.findViewById(R.id.feed_operator)).getText().toString());
        ImageView thumb = first.findViewById(R.id.feed_thumb);
        // The thumbnail loads asynchronously, so poll for up to 100 rounds (about 5 s) before
        // asserting that it arrived.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void serverErrorLeavesTheListEmpty() throws Exception {
        // The route throws, so the feed request fails.
        StubServer.route("/ncellapp/ncellntc.php", request -> {
            throw new IllegalStateException("down");
        });
        SocialMediaFeedActivity activity = startAndWait();
        assertNull(activity.adapter);
        assertEquals(0, activity.items.size());
    }
}
