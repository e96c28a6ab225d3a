package com.fenrivik.multigaminglibmod.games;

import static android.os.Looper.getMainLooper;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.shown;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prefs.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardActivityTest {
    private static final String UID = "scratch-player";

    /**
     * Stores the last scratch as whole epoch seconds, lastScratchSecondsAgo before now. 600 is
     * past the five-minute wait the second test names; 60 is inside it.
     */
    private ScratchCardActivity start(int lastScratchSecondsAgo) throws Exception {
        signIn(UID, 500);
        PreferenceUtils.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "SCRATCH_WAIT",
                (int) (System.currentTimeMillis() / 1000) - lastScratchSecondsAgo);
        ScratchCardActivity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        // Advances the main looper 100 ms so the activity's posted work runs before the top
        // section is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scratch_cardview_topsection).getVisibility());
        return activity;
    }

    /** Strokes across the card, row by row, over the top share of its height. */
    private void scratch(ScratchView card, float share) {
        // Each pass is one row, 10 px below the last. With share 0.5 on a 200 px card, that is
        // rows 0 to 100, or 11 strokes. Every stroke ends in ACTION_UP, which is where the view
        // starts a reveal measurement.
        for (int y = 0; y <= card.getHeight() * share; y += 10) {
            long t = SystemClock.uptimeMillis();
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
    }

    @Test
    public void scratchingAThirdRevealsThePrizeAndCreditsIt() throws Exception {
        ScratchCardActivity activity = start(600);
        ScratchView card = activity.findViewById(R.id.scratch_view_top);
        assertEquals(". . .", activity.winningCoinText.getText().toString());
        scratch(card, 0.1f);
        // Waits for every reveal task from the first strokes to finish. The unchanged text below
        // then means a tenth was too little, not that a measurement was still running.
        waitUntil(() -> card.mThreadCount == 0);
        assertEquals(". . .", activity.winningCoinText.getText().toString());
        scratch(card, 0.5f);
        waitUntil(() -> !". . .".equals(activity.winningCoinText.getText().toString()));
        int prize = Integer.parseInt(activity.winningCoinText.getText().toString());
        assertTrue(prize >= 10 && prize <= 50);
        assertTrue(shown(activity).contains("You won " + prize + " coins."));
        waitUntil(() -> coins(UID) == 500 + prize);
    }

    @Test
    public void aSecondScratchWithinFiveMinutesCreditsNothingAndShowsTheWait() throws Exception {
        ScratchCardActivity activity = start(60);
        ScratchView card = activity.findViewById(R.id.scratch_view_top);
        scratch(card, 0.5f);
        waitUntil(() -> shown(activity).contains("Please wait!"));
        // The last scratch was 60 s ago, so 4:00 of five minutes is left. 3:5x covers a second
        // boundary passing before the message is built.
        assertTrue(shown(activity).matches("(?s).*You need to wait 00:0(4:00|3:5\\d) for your next scratch\\..*"));
        assertEquals(". . .", activity.winningCoinText.getText().toString());
        assertEquals(500, coins(UID));
    }
}
