package com.fenrivik.multigaminglibmod.games;

import static android.os.Looper.getMainLooper;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.coins;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.failBalanceReads;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.settle;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.playUntil;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.shown;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.signIn;
import static com.fenrivik.multigaminglibmod.games.GameTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceUtils;
import receiver.AlarmReceiver;
import wheel.WheelItem;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    private static final String UID = "spin-player";
    private SpinActivity activity;

    private void start(int coins) throws Exception {
        signIn(UID, coins);
        activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // Waits until the score shows the signed-in balance, so later coin checks start from a
        // loaded balance.
        waitUntil(() -> String.valueOf(coins).equals(activity.scoreText.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_spin_wheel).getVisibility());
    }

    /** Lets the wheel stop and returns the prize the win notice names, checking it is a slice's value. */
    private int landedPrize() throws InterruptedException {
        playUntil(() -> shown(activity).contains("You won "));
        Matcher won = Pattern.compile("You won (\\d+) coins\\.").matcher(shown(activity));
        assertTrue(won.find());
        boolean isSlice = false;
        // Item i is cast to WheelItem. The non-short-circuit |= scans every slice, and the prize
        // must equal some slice's text.
        for (Object item : activity.wheelItems) isSlice |= ((WheelItem) item).text.equals(won.group(1));
        assertTrue(isSlice);
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
        return Integer.parseInt(won.group(1));
    }

    @Test
    public void aFreeSpinPaysTheSliceItLandsOn() throws Exception {
        start(500);
        activity.findViewById(R.id.btn_spin_wheel).performClick();
        // The buttons hide as soon as a spin starts. landedPrize checks that they are back once
        // the win is shown.
        assertEquals(View.GONE, activity.buttonsLayout.getVisibility());
        int prize = landedPrize();
        waitUntil(() -> coins(UID) == 500 + prize);
        // A free spin must schedule the reminder alarm. The receiver is then called directly, with
        // activity extra 1, instead of firing the alarm, and must post the free-spin notification.
        assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        new AlarmReceiver().onReceive(activity, new Intent().putExtra("activity", 1));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Your free spin is ready. Spin and win coins!",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aSecondFreeSpinWithinTheHourShowsTheWait() throws Exception {
        start(500);
        // The last free spin was 600 s ago. With an hour's wait that leaves 50:00, or 49:5x if a
        // second boundary passes first.
        PreferenceUtils.putInt(activity, "dailyspinreward", (int) (System.currentTimeMillis() / 1000) - 600);
        activity.findViewById(R.id.btn_spin_wheel).performClick();
        assertTrue(shown(activity).matches("(?s).*You need to wait 00:(50:00|49:5\\d) for your next spin\\..*"));
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
    }

    @Test
    public void theSoundIconTurnsTheWheelSoundOffAndOn() throws Exception {
        start(500);
        activity.soundToggleIcon.performClick();
        // The default 1 means sound is on when nothing is stored. The first click stores 0 and the
        // second stores 1.
        assertEquals(0, PreferenceUtils.getInt(activity, "spin_sound_on_off", 1));
        activity.soundToggleIcon.performClick();
        assertEquals(1, PreferenceUtils.getInt(activity, "spin_sound_on_off", 1));
    }

    @Test
    public void aPaidSpinWithTooFewCoinsIsRefused() throws Exception {
        // 49 is one below the 50-coin cost, so it is the largest balance that must be refused.
        start(49);
        activity.spinPaidButton.performClick();
        waitUntil(() -> "You don't have enough coins. Earn some more!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(49, coins(UID));
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
    }

    @Test
    public void aPaidSpinDeductsTheCostAndPaysTheSlice() throws Exception {
        start(500);
        assertEquals("Use 50 Coins and Spin", activity.spinPaidButton.getText().toString());
        activity.spinPaidButton.performClick();
        waitUntil(() -> "50 Coins deducted!".equals(ShadowToast.getTextOfLatestToast()));
        int prize = landedPrize();
        // 500 − 50 cost + prize.
        waitUntil(() -> coins(UID) == 450 + prize);
    }

    @Test
    public void aPaidSpinWhoseBalanceReadFailsLeavesTheGameOpen() throws Exception {
        start(500);
        // From here on, balance reads fail. The click must neither close the activity nor change
        // the stored coins.
        failBalanceReads();
        activity.spinPaidButton.performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(500, coins(UID));
    }

    @Test
    public void theVideoSpinSpinsOnceTheAdCloses() throws Exception {
        start(500);
        activity.findViewById(R.id.btn_spin_wheel_video).performClick();
        // Idling runs the main looper's queued work, after which the spin-started toast must be
        // showing.
        shadowOf(getMainLooper()).idle();
        assertEquals("Spin Started!", ShadowToast.getTextOfLatestToast());
        int prize = landedPrize();
        waitUntil(() -> coins(UID) == 500 + prize);
        activity.findViewById(R.id.btn_spin_wheel_video).performClick();
        // The video spin has now started its own wait, so a second tap shows the wait notice at
        // once.
        assertTrue(shown(activity).contains("Please wait!"));
    }

    @Test
    public void theVideoSpinWithNoAdReadyKeepsTheButtonsAndTheWait() throws Exception {
        start(500);
        activity.rewardedAd = null;
        activity.findViewById(R.id.btn_spin_wheel_video).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
        // The default doubles as a sentinel. It comes back only if SPIN_WAIT_REWARDED was never
        // written, so no ad means no video-spin wait is stored.
        assertEquals(1571838933, PreferenceUtils.getInt(activity, "SPIN_WAIT_REWARDED", 1571838933));
    }
}
