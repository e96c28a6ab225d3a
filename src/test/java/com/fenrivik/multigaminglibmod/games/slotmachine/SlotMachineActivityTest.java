package com.fenrivik.multigaminglibmod.games.slotmachine;

import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.failBalanceReads;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.settle;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.playUntil;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.shown;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineActivityTest {
    private ActivityController<SlotMachineActivity> controller;
    private SlotMachineActivity activity;

    private void start(int coins) throws Exception {
        signIn("slot-player", coins);
        controller = Robolectric.buildActivity(SlotMachineActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> String.valueOf(coins).equals(activity.winScoreTextView.getText().toString()));
    }

    /** Stops the three reels on the given symbols, as a spin does. */
    private void stopReels(int left, int middle, int right) {
        // Scrolls the reels with no spin clicked, so no bet is taken. The clock then advances 4 s
        // so all three stop and the result is paid.
        activity.reel1.animateScroll(left, 9);
        activity.reel2.animateScroll(middle, 10);
        activity.reel3.animateScroll(right, 11);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void spinDeductsTheBetAndPaysWhatTheReelsShow() throws Exception {
        start(500);
        activity.spinButton.performClick();
        // Waits first for reel3 to get a tag. Then it runs until the tag is set and the spin
        // button is back, which ends the spin.
        waitUntil(() -> activity.reel3.nextImage.getTag() != null);
        playUntil(() -> activity.reel3.nextImage.getTag() != null && activity.spinButton.getVisibility() == View.VISIBLE);
        int left = activity.reel1.getValue(), middle = activity.reel2.getValue(), right = activity.reel3.getValue();
        // The pay table the other tests assert at bet 10: three alike 50, any two alike 20,
        // otherwise 0.
        int win = left == middle && middle == right ? 50 : left == middle || middle == right || left == right ? 20 : 0;
        // 490 = 500 − 10 bet, before any win.
        waitUntil(() -> coins("slot-player") == 490 + win);
        // Pause and resume make the activity show the balance again, which must match the stored
        // coins.
        controller.pause().resume();
        waitUntil(() -> String.valueOf(490 + win).equals(activity.winScoreTextView.getText().toString()));
    }

    @Test
    public void threeAlikePayFiveTimesTheBet() throws Exception {
        start(500);
        // With no bet taken, 500 + 50 = 550.
        stopReels(4, 4, 4);
        assertTrue(shown(activity).contains("You won 50 coins."));
        waitUntil(() -> coins("slot-player") == 550);
        assertEquals(View.VISIBLE, activity.spinButton.getVisibility());
    }

    @Test
    public void twoAlikePayTwiceTheBetAndNoneAlikePayNothing() throws Exception {
        start(500);
        // The outer pair matches, paying 20 for 520. The next stop, 0, 1, 3, pays nothing, so 520
        // must stay.
        stopReels(2, 5, 2);
        waitUntil(() -> coins("slot-player") == 520);
        stopReels(0, 1, 3);
        controller.pause().resume();
        waitUntil(() -> "520".equals(activity.winScoreTextView.getText().toString()));
        assertEquals(520, coins("slot-player"));
    }

    @Test
    public void aSpinWhoseBalanceReadFailsLeavesTheGameOpen() throws Exception {
        start(500);
        failBalanceReads();
        activity.spinButton.performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(500, coins("slot-player"));
    }

    @Test
    public void betAboveTheBalanceIsRefused() throws Exception {
        start(15);
        // From 15: down to 10, then up to 20, which is above the balance.
        activity.decreaseBetButton.performClick();
        assertEquals("10", activity.betAmountTextView.getText().toString());
        activity.increaseBetButton.performClick();
        assertEquals(20, activity.betAmount);
        activity.spinButton.performClick();
        waitUntil(() -> shown(activity).contains("Coins are little low!"));
        assertEquals(View.VISIBLE, activity.spinButton.getVisibility());
        // A null tag shows no reel was started.
        assertNull(activity.reel1.nextImage.getTag());
        assertEquals(15, coins("slot-player"));
    }
}
