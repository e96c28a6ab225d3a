package com.fenrivik.multigaminglibmod.games;

import static android.os.Looper.getMainLooper;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.shown;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DragonTigerCardActivityTest {
    /**
     * The controller is kept so a test can pause and resume the activity.
     */
    private org.robolectric.android.controller.ActivityController<DragonTigerCardActivity> controller;
    private DragonTigerCardActivity activity;

    /**
     * Waits until the score view shows the balance read from the server.
     */
    private void start(int coins) throws Exception {
        signIn("dragon-player", coins);
        controller = Robolectric.buildActivity(DragonTigerCardActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> String.valueOf(coins).equals(activity.scoreText.getText().toString()));
    }

    /** Lets the shuffle run out and deals the given Dragon and Tiger cards. */
    private void deal(String dragon, String tiger) throws Exception {
        waitUntil(() -> activity.shuffleLayout.getVisibility() == View.GONE);
        // 3950 ms of looper time run before the deck is replaced and 200 ms after. The draw must
        // fall in the second span, so both values are tied to the game's timers.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3950));
        Iterator<String> next = Arrays.asList(dragon, tiger).iterator();
        // The replacement get ignores the index and returns dragon, then tiger. A third get throws
        // NoSuchElementException.
        activity.cardValues = new ArrayList<String>(activity.cardValues) {
            @Override
            public String get(int index) {
                return next.next();
            }
        };
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // The shuffle layout showing again means the round is over.
        assertEquals(View.VISIBLE, activity.shuffleLayout.getVisibility());
    }

    @Test
    public void aRightPickPaysTheWinMultiple() throws Exception {
        start(500);
        // One step up and two steps down must end at a bet of 10.
        activity.increaseBetButton.performClick();
        activity.decreaseBetButton.performClick();
        activity.decreaseBetButton.performClick();
        assertEquals("10", activity.betAmountView.getText().toString());
        activity.dragonView.performClick();
        int[] resumes = {0};
        // The proxy counts only onActivityResumed calls and returns null for every other callback.
        activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> method.getName().equals("onActivityResumed") ? resumes[0]++ : null));
        activity.getCardButton.performClick();
        deal("A", "K");
        // Bet 10 on Dragon, and A beats K. The message shows the payout of 20 (2x), while the
        // balance gains 10 net: 500 + 10 = 510.
        assertTrue(shown(activity).contains("You won 20 coins."));
        assertEquals("the result does not resume the screen again", 0, resumes[0]);
        waitUntil(() -> coins("dragon-player") == 510);
        // The score is reread on resume.
        controller.pause().resume();
        waitUntil(() -> "510".equals(activity.scoreText.getText().toString()));
    }

    @Test
    public void aTiePickOnATiePaysTheTieMultiple() throws Exception {
        start(500);
        activity.drawView.performClick();
        activity.getCardButton.performClick();
        deal("7", "7");
        // The tie pays 80 and the balance becomes 500 + 70 = 570. The net gain of 70 implies a 10
        // stake, so the payout is 8x.
        assertTrue(shown(activity).contains("You won 80 coins."));
        waitUntil(() -> coins("dragon-player") == 570);
    }

    @Test
    public void aWrongPickLosesTheBet() throws Exception {
        start(500);
        activity.tigerView.performClick();
        activity.getCardButton.performClick();
        // Tiger was picked, but Q beats 3 and Dragon wins, so the bet is lost: 500 - 10 = 490.
        deal("Q", "3");
        assertTrue(shown(activity).contains("Dragon Won!"));
        waitUntil(() -> coins("dragon-player") == 490);
    }

    @Test
    public void aBetWithoutASideOrCoinsIsRefused() throws Exception {
        // With 5 coins the bet cannot be covered. The side check comes first, so with no side
        // chosen only a toast appears.
        start(5);
        activity.getCardButton.performClick();
        assertEquals("Do you want to bet on Dragon or Tiger? Please choose one!", ShadowToast.getTextOfLatestToast());
        activity.dragonView.performClick();
        activity.getCardButton.performClick();
        waitUntil(() -> shown(activity).contains("Coins are little low!"));
        assertEquals(View.VISIBLE, activity.shuffleLayout.getVisibility());
        assertEquals(5, coins("dragon-player"));
    }

    @Test
    public void theVideoBetDealsAFreeRoundOfHundred() throws Exception {
        start(500);
        waitUntil(() -> activity.rewardedButtonLayout.getVisibility() == View.VISIBLE);
        activity.tigerView.performClick();
        activity.getCardFreeButton.performClick();
        deal("2", "J");
        assertTrue(shown(activity).contains("You won 200 coins."));
        waitUntil(() -> coins("dragon-player") == 700);
    }
}
