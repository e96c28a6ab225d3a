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

/**
 * One class with several roles; data's type depends on the mode or on the interface being called,
 * and a wrong pairing fails the cast.
 */
public final class BetResultCallback implements CountListener, OnCompleteListener{
    public int mode;
    public final Object data;
    @Override
    public final void onCount(int i){

        switch (mode){
            case 0:
                DragonTigerButtonListener listener = (DragonTigerButtonListener) data;
                // The bet goes ahead only when the coin count covers it; equal is enough.
                if ( i>=listener.activity.betAmount){
                    int soundOnOff = PreferenceUtils.getInt(listener.activity, "dragon_sound_on_off", 1);
                    if ( soundOnOff == 1) {
                        listener.activity.soundPool.play(listener.activity.shuffleSoundId, 1, 1, 0, 0, 1);
                    }
                    // The stake is taken first and the timer adds any win later, so a loss needs
                    // no further step.
                    UssdSender.updateCoins(listener.activity.betAmount * -1, listener.activity.gameCode, listener.activity);
                    CountDownTimer handler = new DragonTigerCountdownTimer(this,0);
                    handler.start();
                }else{
                    NoticeBuilder notBuilder = new NoticeBuilder(listener.activity);
                    notBuilder.setTitle("Coins are little low!");
                    notBuilder.setMessage("You don't have enough coins. Earn some more!");
                    notBuilder.setGravity(Gravity.TOP);
                    notBuilder.setIcon(R.drawable.ic_info);
                    notBuilder.setBackgroundColor(R.color.blue_500);
                    notBuilder.setDuration(5000L);
                    notBuilder.show();
                }
                break;
            case 2:
                ChickenBonesActivity chckenActivity = (ChickenBonesActivity) data;
                chckenActivity.scoreLayout.setVisibility(View.VISIBLE);
                chckenActivity.scoreSpinScreen.setText(String.valueOf(i));
                break;
            default:
                SlotMachineActivity sltActivity = (SlotMachineActivity) data;
                sltActivity.scoreLayout.setVisibility(View.VISIBLE);
                sltActivity.winScoreTextView.setText(String.valueOf(i));
        }
    }
    @Override
    public final void onComplete(Task task) {
        // Reached as the sign-out listener, where data is a LogoutDialogListener.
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
