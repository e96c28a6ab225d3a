/*
 * Runs a three-reel slot screen. onCreate binds the views, reads the starting bet, sets up the
 * click handlers, the sound pool and the saved sound setting, and registers the activity as the
 * stop listener of each reel. Each reel calls eventEnd when it stops, and only every third call
 * scores the spin from the three reels' values. That call credits any win with gameCode, shows the
 * win and makes the spin button visible again. The balance in scoreObservable is observed again
 * after every scored spin and on every resume.
 */
package com.fenrivik.multigaminglibmod.games.slotmachine;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenrivik.NtcNcellServiceRemover.R;

import app.games.ui.BetResultCallback;
import app.games.ui.GameCallbackHandler;


import helpers.WindowHelper;

import app.slotmachine.ButtonClickListener;
import spin.SpinEventListener;

import observable.ObservableValue;

import notice.NoticeBuilder;

import prefs.PreferenceUtils;

import ussd.UssdSender;

public class SlotMachineActivity extends AppCompatActivity implements SpinEventListener {

    public ImageViewScrolling reel1, reel2, reel3;
    public TextView betAmountTextView;
    public Button increaseBetButton, decreaseBetButton, spinButton;
         public SoundPool soundPool;
        public int soundId;

    /**
     * Created with 24. onCreate observes it with a GameCallbackHandler in mode 2, while resumes
     * and scored spins use a BetResultCallback in mode 3.
     */
    public final ObservableValue scoreObservable = new ObservableValue(24);



    public int betAmount;
    public RelativeLayout scoreLayout;
    public TextView winScoreTextView;
    public ImageView volumeIcon;


    /**
     * The game code sent with this game's coin changes.
     */
    public final int gameCode = 2 * 2;
 


    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_slot_machine);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be set before getSupportActionBar() is called.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        reel1 = findViewById(R.id.image);
        reel2 = findViewById(R.id.image2);
        reel3 = findViewById(R.id.image3);
        


       

      
       
          betAmountTextView = findViewById(R.id.bet_amount);
         TextView scoreTextView = findViewById(R.id.txt_score);
          increaseBetButton = findViewById(R.id.increase_bet);
          decreaseBetButton = findViewById(R.id.decrease_bet);
          spinButton = findViewById(R.id.btn_spin_slot);
          scoreLayout = findViewById(R.id.scorelayout);
          winScoreTextView = findViewById(R.id.score_spin_screen);
         volumeIcon = findViewById(R.id.ic_volume);


        // Parses the bet text set in the layout, so that text must be a plain integer or onCreate
        // throws NumberFormatException.
        betAmount = Integer.parseInt(betAmountTextView.getText().toString());

          // One ButtonClickListener class serves all four controls, told apart by the number
          // passed with this activity: 0 for the volume icon, 1 for spin, and 2 and 3 for the two
          // bet buttons.
          increaseBetButton.setOnClickListener(new ButtonClickListener(this, 2));
          decreaseBetButton.setOnClickListener(new ButtonClickListener(this, 3));

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        // Loads the reel sound at priority 1 into a pool of up to 10 streams; soundId is the
        // handle used to play it.
        soundId = soundPool.load(this, R.raw.slot_machine, 1);


        reel1.setEventEnd(SlotMachineActivity.this);
        reel2.setEventEnd(SlotMachineActivity.this);
        reel3.setEventEnd(SlotMachineActivity.this);


        scoreObservable.observe(this, new GameCallbackHandler(this, 2));

        // A missing setting counts as 1, so the sound-on icon shows unless some other value has
        // been stored.
        if (PreferenceUtils.getInt(this, "slot_sound_on_off", 1) == 1) {
            volumeIcon.setImageResource(R.drawable.ic_sound_on);
        } else {
            volumeIcon.setImageResource(R.drawable.ic_sound_off);
        }


 


        volumeIcon.setOnClickListener(new ButtonClickListener(this, 0));







        spinButton.setOnClickListener(new ButtonClickListener(this, 1));

        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);
     
    }

       @Override
       public final boolean onSupportNavigateUp() {
           onBackPressed();
           return true;
       }

    /**
     * Shows the coins won; %s formats them in decimal.
     */
    public final void showWinDialog(int coinsWon) {
        NoticeBuilder builder = new NoticeBuilder(this);
        builder.setTitle("Congratulations!");
        builder.setMessage(String.format("You won %s coins. Play more, win more!", coinsWon));
        builder.setGravity(Gravity.BOTTOM);
        builder.setIcon(R.drawable.ic_info);
        builder.setBackgroundColor(R.color.green_500);
        builder.setDuration(5000L);
        builder.show();

    }

    
   
  /**
   * Stays between 0 and 2: the first two reel stops raise it, and the third resets it to 0 and
   * scores the spin.
   */
  public int stoppedReels = 0;

    /** Payout as a multiple of the bet: three symbols alike, or two alike. */
    public static final int threeAlikeMultiplier = 5;
    public static final int twoAlikeMultiplier = 2;

    /**
     * Called as each reel stops; stoppedReels counts the reels already stopped. Once all three have stopped, a win
     * is credited and shown, the spin button comes back and the balance is read again.
     */
    @Override
    public final void eventEnd(int result, int count) {
        if (stoppedReels < 2) {
            stoppedReels++;
            return;
        }
        stoppedReels = 0;
        // Each value comes from the tag on a reel's next image, which is the image that
        // animateScroll slides into view.
        int left = reel1.getValue(), middle = reel2.getValue(), right = reel3.getValue();
        int win = 0;
        // With a bet of 10, three equal values pay 10 * 5 = 50, any matching pair pays 10 * 2 =
        // 20, and three different values pay nothing.
        if (left == middle && middle == right) {
            win = betAmount * threeAlikeMultiplier;
        } else if (left == middle || middle == right || left == right) {
            win = betAmount * twoAlikeMultiplier;
        }
        // A zero win sends no coin update and shows no dialog, but the spin button still comes
        // back.
        if (win > 0) {
            UssdSender.updateCoins(win, gameCode, this);
            showWinDialog(win);
        }
        spinButton.setVisibility(View.VISIBLE);
        scoreObservable.observe(this, new BetResultCallback(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reads the balance again; observe() keeps no listener after its answer.
        scoreObservable.observe(this, new BetResultCallback(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the loaded sound, so soundId can't be used after this.
        soundPool.release();
    }
  
}
