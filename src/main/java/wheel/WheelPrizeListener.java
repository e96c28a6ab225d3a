package wheel;

import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.SpinActivity;
import com.fenrivik.multigaminglibmod.games.luckywheellib.LuckyWheelView;

import app.games.ui.SpinRewardCallback;
import notice.NoticeBuilder;
import prefs.PreferenceUtils;
import ussd.UssdSender;

/**
 * Where the wheel stops: pays the slice's coins (source code gameCode: 21 free, 22 paid, 23 video spin),
 * with the complete sound when sound is on and a short vibration, shows the win, brings the spin buttons back
 * and reads the balance again.
 */
public final class WheelPrizeListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    public final SpinActivity activity;
    public final Vibrator vibrator;

    public WheelPrizeListener(SpinActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onLuckyRoundItemSelected(int index) {
        // index must fall inside wheelItems. Text that is not a number throws here, before any
        // coins are paid.
        int prize = Integer.parseInt(((WheelItem) activity.wheelItems.get(index)).text);
        // The sound counts as on when the setting was never stored.
        if (PreferenceUtils.getInt(activity, "spin_sound_on_off", 1) == 1) {
            activity.soundPool.play(activity.spinCompleteSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // 500 ms.
        vibrator.vibrate(500);
        // gameCode keeps the source of the spin (21, 22 or 23) on the coin change.
        UssdSender.updateCoins(prize, activity.gameCode, activity.getApplicationContext());
        NoticeBuilder notice = new NoticeBuilder(activity);
        notice.setTitle("Congratulations!");
        notice.setMessage("You won " + prize + " coins.");
        notice.setGravity(Gravity.TOP);
        notice.setIcon(R.drawable.ic_happy);
        notice.setBackgroundColor(R.color.green_500);
        // Shown for 5000 ms.
        notice.setDuration(5000L);
        notice.show();
        activity.buttonsLayout.setVisibility(View.VISIBLE);
        activity.scoreObservable.observe(activity, new SpinRewardCallback(activity));
    }
}
