package com.fenrivik.multigaminglibmod.games;

import static android.os.Looper.getMainLooper;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import ussd.UssdSender;

@RunWith(RobolectricTestRunner.class)
public class MultiGameMainActivityTest {

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * One idle after setup runs work posted during start-up, such as the redirect to sign-in.
     */
    private ActivityController<MultiGameMainActivity> hub(Intent intent) throws Exception {
        ActivityController<MultiGameMainActivity> hub = Robolectric.buildActivity(MultiGameMainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return hub;
    }

    @Test
    public void signInAsNewUserLandsOnTheHubWithTheStartingCoins() throws Exception {
        StubServer.start();
        StubServer.reset();
        // Signed out, so the hub must send the user to FirebaseUIActivity.
        FirebaseAuth.getInstance().signOut();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774f1a2b3c4d5e6");
        MultiGameMainActivity first = hub(new Intent().putExtra("ACTIVITY_SENDER", "QuizMainActivity")).get();
        Intent login = shadowOf(first).getNextStartedActivity();
        assertEquals(FirebaseUIActivity.class.getName(), login.getComponent().getClassName());
        FirebaseUIActivity router = Robolectric.buildActivity(FirebaseUIActivity.class, login).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent signInIntent = shadowOf(router).getNextStartedActivityForResult().intent;
        KickoffActivity signInScreen = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        signInScreen.nameField.setText("Maya Sherpa");
        signInScreen.emailField.setText("maya@example.com");
        signInScreen.signInButton.performClick();
        // The sign-in screen's own result code and data are fed back to the router, not a fixed
        // RESULT_OK.
        shadowOf(router).receiveResult(signInIntent, shadowOf(signInScreen).getResultCode(), shadowOf(signInScreen).getResultIntent());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(router).getNextStartedActivity();
        // After sign-in the router returns to the hub and finishes.
        assertEquals(MultiGameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(router.isFinishing());

        MultiGameMainActivity activity = hub(next).get();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A new user starts with 500 coins, and the email is written to the server. Both are
        // awaited because they arrive independently.
        waitUntil(() -> "500".equals(text(activity, R.id.scoreinfo_top)) && "maya@example.com".equals(StubServer.user(uid).get("email")));
        assertEquals("Maya Sherpa", text(activity, R.id.txtUsername_top));
        assertEquals("Maya Sherpa", StubServer.user(uid).get("name"));
    }

    @Test
    public void aCancelledSignInGoesBack() throws Exception {
        StubServer.start();
        StubServer.reset();
        FirebaseAuth.getInstance().signOut();
        FirebaseUIActivity router = Robolectric.buildActivity(FirebaseUIActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent signInIntent = shadowOf(router).getNextStartedActivityForResult().intent;
        // A cancel with null data must still finish the router.
        shadowOf(router).receiveResult(signInIntent, Activity.RESULT_CANCELED, null);
        assertTrue(router.isFinishing());
    }

    @Test
    public void aCoinChangePostedByAGameShowsAfterResume() throws Exception {
        signIn("hub-player", 300);
        ActivityController<MultiGameMainActivity> hub = hub(new Intent());
        waitUntil(() -> "300".equals(text(hub.get(), R.id.scoreinfo_top)));
        // The server balance goes to 300 - 50 = 250. The hub shows it only after pause and resume,
        // when it rereads the balance.
        UssdSender.updateCoins(-50, 2, hub.get());
        waitUntil(() -> coins("hub-player") == 250);
        hub.pause().resume();
        waitUntil(() -> "250".equals(text(hub.get(), R.id.scoreinfo_top)));
    }

    @Test
    public void theLeaderboardListsThePlayersInScoreOrderWithTheUsersRank() throws Exception {
        signIn("hub-player", 1000);
        // Named so the user's own row reads "Player" on the leaderboard.
        StubServer.user("hub-player").put("name", "Player");
        MultiGameMainActivity activity = hub(new Intent()).get();
        activity.findViewById(R.id.leaderboard_bottom_sheet_open).performClick();
        waitUntil(() -> activity.pointsText.getText().length() > 0);
        // Rows are sorted by score, highest first, and each line ends in a newline. The user at
        // 1000 ranks 2nd, and that rank appears in coinText.
        assertEquals("❇️ #1. Asha Gurung: Score 1250\n❇️ #2. Player: Score 1000\n❇️ #3. Bikash Thapa: Score 900\n"
                + "❇️ #4. Sita Rai: Score 320\n", activity.pointsText.getText().toString());
        assertEquals("2", activity.coinText.getText().toString());
        assertEquals("1000", activity.scoreInfo.getText().toString());
        assertEquals("Bikash Thapa", activity.lastWeekWinnerText.getText().toString());
        assertEquals(View.VISIBLE, activity.lastWeekWinnerText.getVisibility());
        // The week number changes over time, so only the pattern is checked.
        assertTrue(activity.balanceText.getText().toString().matches("Week #\\d+ Top 10 Leaderboard"));
    }

    @Test
    public void aServerErrorOnTheLeaderboardSaysItCannotConnect() throws Exception {
        signIn("hub-player", 100);
        MultiGameMainActivity activity = hub(new Intent()).get();
        // The failure is routed after the hub has loaded, so only the leaderboard request fails.
        StubServer.route(ApiConfig.gamesPath, request -> {
            throw new IllegalStateException("down");
        });
        activity.findViewById(R.id.leaderboard_bottom_sheet_open).performClick();
        waitUntil(() -> "Cannot connect to server. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.progressDialog.isShowing());
    }

    @Test
    public void logoutSignsOutAndTheHubAsksToSignInAgain() throws Exception {
        signIn("hub-player", 100);
        MultiGameMainActivity activity = hub(new Intent()).get();
        activity.findViewById(R.id.leaderboard_bottom_sheet_open).performClick();
        waitUntil(() -> activity.pointsText.getText().length() > 0);
        // The logout button is not under the activity's content view, so it is looked up from the
        // root view.
        activity.usernameText.getRootView().findViewById(R.id.logout_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Logout successful", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        // The hub restarted after logout must send to sign-in again.
        MultiGameMainActivity signedOut = hub(again).get();
        assertEquals(FirebaseUIActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCardOpensItsGameAndLogsTheClick() throws Exception {
        signIn("hub-player", 100);
        MultiGameMainActivity activity = hub(new Intent()).get();
        // Events logged during start-up are cleared, so only the five card clicks are counted.
        activity.analytics.events.clear();
        // cards and games are parallel arrays and their order must match. The quiz card opens
        // ChickenBonesActivity.
        int[] cards = {R.id.card_spin_the_wheel, R.id.card_scratch_and_win, R.id.card_play_slots, R.id.card_play_quiz, R.id.card_dragon_tiger};
        Class<?>[] games = {SpinActivity.class, ScratchCardActivity.class, com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity.class,
                com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity.class, DragonTigerCardActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(5, activity.analytics.events.size());
        shadowOf(activity).clickMenuItem(R.id.menuitem_quiz_info);
        assertEquals("Play and Win - Terms", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        activity.findViewById(R.id.card_play_200_games).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // This card opens baseUrl + "/leaderboard" with a VIEW intent.
        assertEquals(ApiConfig.baseUrl + "/leaderboard", page.getDataString());
    }
}
