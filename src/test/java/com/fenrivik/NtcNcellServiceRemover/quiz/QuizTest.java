package com.fenrivik.NtcNcellServiceRemover.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.SocialEndpoints;
import server.StubServer;

/** The quiz: play once a day (again only through the video), the score posted, the mobile number kept. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private String uid;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        LoginManager.getInstance().logIn(null, Arrays.asList("email", "public_profile"));
        // Server records for the quiz are kept under this profile id.
        uid = Profile.getCurrentProfile().getId();
    }

    @After
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Same polling as in ReferFriendTest: at most about 5 s, with no failure on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static QuizMainActivity openHome() throws InterruptedException {
        QuizMainActivity home = Robolectric.buildActivity(QuizMainActivity.class).setup().get();
        // lastQuizId is set only once the server has answered.
        await(() -> home.lastQuizId != null);
        return home;
    }

    /**
     * Takes the next started intent, fails if there is none or it is for another class, and builds
     * that activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playsOncePerDayThenOnlyThroughTheVideo() throws Exception {
        Map<String, String> record = StubServer.user(uid);
        QuizMainActivity home = openHome();
        assertEquals(View.VISIBLE, home.playQuizButton.getVisibility());
        assertTrue(home.leaderboardText.getText().toString().startsWith("❇️ #1. Asha Gurung: Score 480"));
        assertEquals("Bikash Thapa", home.lastWeekWinnerText.getText().toString());

        home.playQuizButton.performClick();
        QuizActivity quiz = next(home, QuizActivity.class);
        assertEquals(5, quiz.questions.size());
        for (int i = 0; i < 5; i++) {
            int answer = quiz.questions.get(i).getInt("answer");
            // The first three answers are right and the last two wrong. With four choices, (answer
            // + 1) % 4 never equals answer. Score 3/5 = 60.
            quiz.choiceButtons[i < 3 ? answer : (answer + 1) % 4].performClick();
        }
        QuizResultActivity result = next(quiz, QuizResultActivity.class);
        await(() -> "60".equals(record.get("quiz_score")));
        assertEquals("60", record.get("quiz_score"));
        assertEquals("60", result.scorePieChart.getCenterText().toString());
        // The right and wrong counts are checked only after 2 seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", result.correctAnswerText.getText().toString());
        assertEquals("2", result.wrongAnswerText.getText().toString());
        result.onBackPressed();
        assertEquals(QuizMainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        QuizMainActivity again = openHome();
        // A second visit on the same day sees today's quiz id. Play then starts nothing and offers
        // only the video.
        assertEquals(SocialEndpoints.todayQuizId(), again.lastQuizId);
        assertEquals("60", ((TextView) again.findViewById(R.id.scoreinfo)).getText().toString());
        again.playQuizButton.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        View decor = again.getWindow().getDecorView();
        assertNotNull(find(decor, "Quiz Completed!"));
        find(decor, "Watch Video").performClick();
        shadowOf(getMainLooper()).idle();
        next(again, QuizActivity.class);
    }

    @Test
    public void keepsOnlyA98MobileNumber() throws Exception {
        QuizMainActivity home = openHome();
        // The 97 number comes first and must be refused with nothing saved, so the saved number
        // can only come from the 98 one.
        for (String number : new String[]{"9712345678", "9812345678"}) {
            home.editMobileImage.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.mobileNumber)).setText(number);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            if (number.startsWith("97")) {
                assertNotNull(find(home.getWindow().getDecorView(), "Error in mobile number!"));
                assertEquals("", StubServer.user(uid).get("quiz_mobile"));
            }
        }
        TextView phone = home.findViewById(R.id.txtPhone);
        await(() -> "9812345678".contentEquals(phone.getText()));
        assertEquals("9812345678", StubServer.user(uid).get("quiz_mobile"));
        assertEquals("9812345678", phone.getText().toString());
    }

    @Test
    public void signedOutShowsTheLoginInstruction() {
        LoginManager.getInstance().logOut();
        QuizMainActivity home = Robolectric.buildActivity(QuizMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.facebookInstructionText.getVisibility());
        assertEquals(View.GONE, home.playQuizButton.getVisibility());
        assertEquals(View.GONE, home.afterLoginLayout.getVisibility());
    }

    @Test
    public void theScoreIsTheRoundedShareOfRightAnswers() throws Exception {
        // 2 of 3 is 66.67 percent, which must round to 67, not truncate to 66.
        Intent intent = new Intent().putExtra("total", 3).putExtra("correct", 2).putExtra("timetaken", "12.50");
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        await(() -> "67".equals(StubServer.user(uid).get("quiz_score")));
        assertEquals("67", StubServer.user(uid).get("quiz_score"));
        assertEquals("67", result.scorePieChart.getCenterText().toString());
    }

    @Test
    public void eachDayTakesTheNextSetAndABrokenFileIsRefused() throws Exception {
        JSONArray all = new JSONArray();
        for (int i = 0; i < 10; i++) {
            all.put(new org.json.JSONObject().put("question", "q" + i).put("choices", new JSONArray("[1,2,3,4]")).put("answer", 0));
        }
        // Ten questions make two daily sets of five. Day 1 starts at q5, and day 2 wraps back to
        // q0.
        assertEquals("q5", QuizActivity.questionsOfDay(all, 1).get(0).getString("question"));
        assertEquals("q0", QuizActivity.questionsOfDay(all, 2).get(0).getString("question"));
        // Question 7 is in day 1's set (q5 to q9), so its two choices must make that day fail.
        all.getJSONObject(7).put("choices", new JSONArray("[1,2]"));
        try {
            QuizActivity.questionsOfDay(all, 1);
            throw new AssertionError("a question with two choices was taken");
        } catch (JSONException expected) {
        }
        try {
            // A file with fewer questions than one day's set is refused.
            QuizActivity.questionsOfDay(new JSONArray("[{}]"), 0);
            throw new AssertionError("a file of one question was taken");
        } catch (JSONException expected) {
        }
    }
}
