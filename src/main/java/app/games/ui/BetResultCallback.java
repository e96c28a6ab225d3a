/*
 * One class plays two roles, chosen by mode. As a coin-count listener it either opens a Dragon
 * Tiger round (mode 0) or shows a count on the chicken bones (mode 2) or slot machine (any other
 * mode) screen. As a Task completion listener it finishes a logout started by
 * LogoutDialogListener. The type of data follows the role: the DragonTigerButtonListener for mode
 * 0, the screen itself for the score modes, and the LogoutDialogListener for logout.
 * DragonTigerCountdownTimer later reads data back to reach the activity.
 */
package app.games.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;

import listeners.CountListener;
import notice.NoticeBuilder;
import prefs.PreferenceUtils;
import ussd.UssdSender;

public final class BetResultCallback implements CountListener, OnCompleteListener{
    /**
     * Chooses both the onCount branch and the type data is cast to. A mismatch throws
     * ClassCastException.
     */
    public int mode;
    public final Object data;
    @Override
    public final void onCount(int coins){

        switch (mode){
            case 0:
                DragonTigerButtonListener listener = (DragonTigerButtonListener) data;
                // A round opens only when coins is at least betAmount. For example, coins 50 with
                // a bet of 50 passes, while 49 shows the low-coins notice and starts nothing.
                if ( coins>=listener.activity.betAmount){
                    // A missing preference counts as 1, so sound stays on until the sound button
                    // writes 0.
                    int soundOnOff = PreferenceUtils.getInt(listener.activity, "dragon_sound_on_off", 1);
                    if ( soundOnOff == 1) {
                        listener.activity.soundPool.play(listener.activity.shuffleSoundId, 1, 1, 0, 0, 1);
                    }
                    // The stake is debited up front by passing its negative (a bet of 30 sends
                    // -30). It is therefore taken before the outcome is known, and the timer later
                    // credits any winnings separately.
                    UssdSender.updateCoins(listener.activity.betAmount * -1, listener.activity.gameCode, listener.activity);
                    // Mode 0 makes this callback the timer's target. The timer gets back to the
                    // activity through data's DragonTigerButtonListener.
                    CountDownTimer timer = new DragonTigerCountdownTimer(this,0);
                    timer.start();
                }else{
                    NoticeBuilder notice = new NoticeBuilder(listener.activity);
                    notice.setTitle("Coins are little low!");
                    notice.setMessage("You don't have enough coins. Earn some more!");
                    notice.setGravity(Gravity.TOP);
                    notice.setIcon(R.drawable.ic_info);
                    notice.setBackgroundColor(R.color.blue_500);
                    notice.setDuration(5000L);
                    notice.show();
                }
                break;
            case 2:
                ChickenBonesActivity chickenActivity = (ChickenBonesActivity) data;
                // The score layout is made visible before its text is set, and the text is the raw
                // coin count.
                chickenActivity.scoreLayout.setVisibility(View.VISIBLE);
                chickenActivity.scoreSpinScreen.setText(String.valueOf(coins));
                break;
            default:
                SlotMachineActivity slotActivity = (SlotMachineActivity) data;
                slotActivity.scoreLayout.setVisibility(View.VISIBLE);
                slotActivity.winScoreTextView.setText(String.valueOf(coins));
        }
    }
    @Override
    public final void onComplete(Task task) {
        // data is the LogoutDialogListener that started the sign-out. Its owner's activity shows
        // the toast, starts a new MultiGameMainActivity and finishes itself so it drops off the
        // back stack.
        Toast.makeText(((LogoutDialogListener) data).owner.activity, "Logout successful", Toast.LENGTH_SHORT).show();

        Intent intent;
        intent = new Intent(((LogoutDialogListener) data).owner.activity, MultiGameMainActivity.class);
        ((LogoutDialogListener) data).owner.activity.startActivity(intent);
        ((LogoutDialogListener) data).owner.activity.finish();

    }
    public BetResultCallback(Object data,int mode) {
        this.mode=mode;
        this.data = data;
    }


}
