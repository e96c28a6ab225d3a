package com.fenrivik.multigaminglibmod.games.chickenbones;

import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.shown;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.fenrivik.NtcNcellServiceRemover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chickenbones.BoneTile;

@RunWith(RobolectricTestRunner.class)
public class ChickenBonesActivityTest {
    private ChickenBonesActivity activity;
    private GridView grid;

    private void start(int coins) throws Exception {
        signIn("chicken-player", coins);
        activity = Robolectric.buildActivity(ChickenBonesActivity.class).setup().get();
        grid = activity.findViewById(R.id.gridview);
        waitUntil(() -> String.valueOf(coins).equals(activity.scoreSpinScreen.getText().toString()));
    }

    private void play(int stake) throws Exception {
        activity.playButton.performClick();
        waitUntil(() -> activity.gamePlayLayout.getVisibility() == View.VISIBLE);
        // 500 is the balance every caller starts with, and the stake is taken once play begins.
        waitUntil(() -> coins("chicken-player") == 500 - stake);
    }

    /** Picks the first hidden tile of the given type. */
    private void pick(String type) {
        for (int i = 0; i < grid.getCount(); i++) {
            BoneTile tile = (BoneTile) grid.getItemAtPosition(i);
            // A tile still showing serving_dish is face down; revealed tiles are skipped.
            if (tile.type.equals(type) && tile.imageResId == R.drawable.serving_dish) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no hidden " + type);
    }

    @Test
    public void findingEveryChickenCreditsTheWinnings() throws Exception {
        start(500);
        // One step up from the starting bet gives 20.
        activity.increaseBetButton.performClick();
        assertEquals("20", activity.betAmount.getText().toString());
        play(20);
        assertEquals(25, grid.getCount());
        // Picks fail with AssertionError if no hidden chicken is left, so this layout has at least
        // 20 chickens among its 25 tiles.
        for (int i = 0; i < 20; i++) pick("CHICKEN");
        assertTrue(shown(activity).contains("You won 400 coins."));
        assertEquals(View.VISIBLE, activity.preGameLayout.getVisibility());
        assertEquals(View.GONE, activity.gamePlayLayout.getVisibility());
        // 500 − 20 stake + 400 won = 880.
        waitUntil(() -> coins("chicken-player") == 880);
    }

    @Test
    public void aBoneEndsTheRoundAndLosesTheStake() throws Exception {
        start(500);
        // One step down gives 10.
        activity.decreaseBetButton.performClick();
        assertEquals(10, activity.betAmountValue);
        play(10);
        pick("CHICKEN");
        assertEquals("10", activity.scoreValue.getText().toString());
        pick("BONE");
        assertTrue(shown(activity).contains("Game over!"));
        assertEquals(View.VISIBLE, activity.preGameLayout.getVisibility());
        waitUntil(() -> "490".equals(activity.scoreSpinScreen.getText().toString()));
        // 490 = 500 − 10 stake. The 10 on the running score is not kept after a bone.
        assertEquals(490, coins("chicken-player"));
    }

    @Test
    public void playWithTooFewCoinsIsRefused() throws Exception {
        // 5 is below the 10 the bet can go down to.
        start(5);
        activity.playButton.performClick();
        waitUntil(() -> shown(activity).contains("Coins are little low!"));
        assertEquals(View.GONE, activity.gamePlayLayout.getVisibility());
        assertEquals(5, coins("chicken-player"));
    }
}
