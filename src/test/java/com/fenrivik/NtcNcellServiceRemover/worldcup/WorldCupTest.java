package com.fenrivik.NtcNcellServiceRemover.worldcup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.ui.auth.KickoffActivity;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.worldcup.LeaderboardEntry;
import server.SocialEndpoints;
import server.StubServer;

/** World cup: sign-in, the match list, a prediction (once, only on an open match) and the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {
    /**
     * The uid keys both the user record on the server and that user's stored predictions.
     */
    private static final String UID = "wc-ram";

    @Before
    public void server() throws Exception {
        StubServer.start();
        StubServer.reset();
        // Gives the device a fixed ANDROID_ID, so every run reads the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Signs out after each test, so a user signed in here does not affect the next test's sign-in
     * checks.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void signIn() {
        // Sets the current user directly, skipping the sign-in screens.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(UID, "Ram Karki", "ram@example.com", null, null));
    }

    /**
     * Idles until done holds or 100 rounds of 50 ms (about 5 s) pass, then idles once more. It
     * never fails on its own, so callers assert afterwards. With () -> false it simply waits the
     * full 5 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the class name of the next started activity, or null if none was started. Each call
     * consumes that intent.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Extras are passed as strings, the same form the list sends. Waits until the first team name
     * is set, which shows that the match details loaded.
     */
    private static PredictionActivity openMatch(String gameId, String status, String finished) throws InterruptedException {
        Intent intent = new Intent().putExtra("gameid", gameId).putExtra("status", status).putExtra("ismatchfinished", finished);
        PredictionActivity match = Robolectric.buildActivity(PredictionActivity.class, intent).setup().get();
        await(() -> match.country1Button.getText().length() > 0);
        return match;
    }

    @Test
    public void signInLeadsToThePredictionList() throws Exception {
        FirebaseUIActivity signInScreen = Robolectric.buildActivity(FirebaseUIActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The router starts sign-in for a result. Its intent drives KickoffActivity by hand, and
        // the result is then fed back.
        Intent signInIntent = shadowOf(signInScreen).getNextStartedActivityForResult().intent;
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        kickoff.nameField.setText("Ram Karki");
        kickoff.emailField.setText("ram@example.com");
        kickoff.signInButton.performClick();
        shadowOf(signInScreen).receiveResult(signInIntent, Activity.RESULT_OK, new Intent());
        assertEquals(RedirectActivity.class.getName(), started(signInScreen));

        // With a user now signed in, a fresh router skips sign-in, opens the prediction list and
        // finishes itself.
        FirebaseUIActivity again = Robolectric.buildActivity(FirebaseUIActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(WorlCupPredictionList.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void listsMatchesAndKeepsADrawPrediction() throws Exception {
        signIn();
        WorlCupPredictionList list = Robolectric.buildActivity(WorlCupPredictionList.class).setup().get();
        // Waits for both the adapter and the name stored on the server, because either may come
        // last.
        await(() -> list.adapter != null && "Ram Karki".equals(StubServer.user(UID).get("name")));
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("Ram Karki", list.fullName.getText().toString());
        assertEquals("Ram Karki", StubServer.user(UID).get("name"));
        // Rows are only bound after a measure and layout pass.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Row 2 is the open match: game id "3", status "1", not finished.
        View openRow = list.recyclerView.getChildAt(2);
        ImageView flag = openRow.findViewById(R.id.match_flag1);
        await(() -> flag.getDrawable() != null);
        assertNotNull(flag.getDrawable());
        assertEquals("Predict now", ((TextView) openRow.findViewById(R.id.match_status)).getText().toString());
        openRow.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("gameid"));
        assertEquals("1", intent.getStringExtra("status"));
        assertEquals("0", intent.getStringExtra("ismatchfinished"));
        list.findViewById(R.id.leaderboard).performClick();
        assertEquals(LeaderboardActivity.class.getName(), started(list));

        PredictionActivity match = openMatch("3", "1", "0");
        assertEquals("Spain", match.country1Button.getText().toString());
        assertTrue(match.drawButton.isEnabled());
        // checkedPerformClick fails if the view is disabled or not clickable, unlike performClick.
        assertTrue(shadowOf(match.drawButton).checkedPerformClick());
        await(() -> SocialEndpoints.prediction(UID, "3") != null);
        // A draw is stored as 2.
        assertEquals(Integer.valueOf(2), SocialEndpoints.prediction(UID, "3"));
        assertFalse(match.country1Button.isEnabled());
        // The screen finishes itself after a delay. Two seconds of looper time cover it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(match.isFinishing());

        PredictionActivity second = openMatch("3", "1", "0");
        second.submitPrediction(0);
        // The sleep lets the request reach the server. The full await then processes any late
        // answer before asserting that the first prediction, 2, still stands.
        Thread.sleep(500);
        await(() -> false);
        assertEquals(Integer.valueOf(2), SocialEndpoints.prediction(UID, "3"));

        list.logoutButton.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFinishedMatchShowsItsWinnersAndRefusesAPrediction() throws Exception {
        signIn();
        // Match 1 is finished (status "0", ismatchfinished "1"). Goals and winners show, and with
        // only two winners the third view is hidden.
        PredictionActivity match = openMatch("1", "0", "1");
        assertEquals("2", match.country1Goal.getText().toString());
        assertEquals(View.VISIBLE, match.winnerLayout.getVisibility());
        assertEquals("Asha Gurung", match.winnerView1.getText().toString());
        assertEquals("Bikash Thapa", match.winnerView2.getText().toString());
        assertEquals(View.GONE, match.winnerView3.getVisibility());
        assertFalse(match.drawButton.isEnabled());
        // Called directly because the buttons are disabled. The server must still hold no
        // prediction afterwards.
        match.submitPrediction(2);
        Thread.sleep(500);
        await(() -> false);
        assertNull(SocialEndpoints.prediction(UID, "1"));
    }

    @Test
    public void leaderboardRanksUsersByCorrectPredictions() throws Exception {
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        await(() -> board.adapter != null);
        // Entries come ranked by correct predictions, highest first, and each id is its 1-based
        // rank.
        assertEquals(3, board.items.size());
        String[] names = {"Asha Gurung", "Bikash Thapa", "Sita Rai"};
        String[] correct = {"2", "1", "0"};
        for (int i = 0; i < 3; i++) {
            LeaderboardEntry entry = (LeaderboardEntry) board.items.get(i);
            assertEquals(names[i], entry.name);
            assertEquals(correct[i], entry.correctPrediction);
            assertEquals(String.valueOf(i + 1), entry.id);
        }
        assertFalse(board.progressDialog.isShowing());
    }

    @Test
    public void serverErrorsCloseTheProgressDialogs() throws Exception {
        signIn();
        // Every world cup request fails. All three screens must still close their progress
        // dialogs.
        StubServer.route(ApiConfig.worldCupPath, request -> {
            throw new IllegalStateException("down");
        });
        WorlCupPredictionList list = Robolectric.buildActivity(WorlCupPredictionList.class).setup().get();
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        PredictionActivity match = Robolectric.buildActivity(PredictionActivity.class,
                new Intent().putExtra("gameid", "3").putExtra("status", "1").putExtra("ismatchfinished", "0")).setup().get();
        await(() -> !list.progressDialog.isShowing() && !board.progressDialog.isShowing() && !match.progressDialog.isShowing());
        assertFalse(list.progressDialog.isShowing());
        assertFalse(board.progressDialog.isShowing());
        assertFalse(match.progressDialog.isShowing());
        assertNull(list.adapter);
        // With no match data the draw button stays disabled.
        assertFalse(match.drawButton.isEnabled());
    }
}
