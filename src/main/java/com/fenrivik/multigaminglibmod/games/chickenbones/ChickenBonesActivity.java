/*
 * Sets up the chicken-bones game screen by binding the score, bet and play views from the layout
 * and preparing a sound pool with three effects, then hands clicks to ChickenBonesGameListener and
 * score changes to GameCallbackHandler, each of which receives this activity. Game state such as
 * the bet, counters and item list sits in public fields on the activity. onCreate binds views and
 * loads sounds before attaching any handler, and onDestroy frees the sound pool.
 */
package com.fenrivik.multigaminglibmod.games.chickenbones;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.games.ui.GameCallbackHandler;

import com.fenrivik.NtcNcellServiceRemover.R;

import app.chickenbones.ChickenBonesGameListener;

import java.util.ArrayList;

import observable.ObservableValue;

import helpers.WindowHelper;

import prefs.PreferenceUtils;

public class ChickenBonesActivity extends AppCompatActivity {
    public RelativeLayout scoreLayout;
    public LinearLayout preGameLayout;
    public LinearLayout gamePlayLayout;
    public TextView scoreValue,scoreSpinScreen;
    public Button decreaseBetButton;
    public Button increaseBetButton;
    public TextView betAmount,betValueInGame;
    public int betAmountValue;
    public Button playButton;
    public ImageView volumeIcon;
    /**
     * Final only fixes the list reference; its contents can still change.
     */
    public final ArrayList<Integer> items = new ArrayList<>();
    public final int gameCode = 6;
    public int selectedCount = 0;
    public int flipCount = 0;
    public final ObservableValue scoreObservable = new ObservableValue(24);
    public int currentBet;
    public SoundPool soundPool;
    public int pluckSoundId;
    public int gameOverSoundId, levelUpSoundId;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chickenbones);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Find Chickens, Skip Bones!");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        scoreLayout = findViewById(R.id.scorelayout);
        scoreSpinScreen = findViewById(R.id.score_spin_screen);
        scoreValue = findViewById(R.id.score_value);
        volumeIcon = findViewById(R.id.ic_volume);
        decreaseBetButton=findViewById(R.id.decrease_bet);
        increaseBetButton=findViewById(R.id.increase_bet);
        betAmount=findViewById(R.id.bet_amount);
        betValueInGame=findViewById(R.id.bet_value_ingame);
        playButton=findViewById(R.id.btn_play_chicken_bones);
        preGameLayout=findViewById(R.id.pre_game_layout);
        gamePlayLayout=findViewById(R.id.game_play_layout);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most ten effects play at once; past that, SoundPool stops a lower-priority stream.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        // load returns an ID at once while decoding continues in the background, so a sound played
        // before loading finishes may be silent.
        pluckSoundId = soundPool.load(this, R.raw.pluck_sound, 1);
        gameOverSoundId = soundPool.load(this, R.raw.game_over_error_sound, 1);
        levelUpSoundId = soundPool.load(this, R.raw.level_up, 1);
        // The default of 1 shows sound as on until the preference holds another value; any value
        // other than 1 shows the off icon.
        if(PreferenceUtils.getInt(ChickenBonesActivity.this,"chicken_bone_sound_on_off",1)==1)
        {
            volumeIcon.setImageResource(R.drawable.ic_sound_on);
        }else {
            volumeIcon.setImageResource(R.drawable.ic_sound_off);
        }
        // the second argument selects which action the listener performs
        volumeIcon.setOnClickListener(new ChickenBonesGameListener(this,0));
        // The layout's starting bet text must be a plain integer, for example "10" gives 10;
        // anything else throws NumberFormatException and onCreate fails.
        betAmountValue=Integer.parseInt(betAmount.getText().toString());
        increaseBetButton.setOnClickListener(new ChickenBonesGameListener(this,2));
        decreaseBetButton.setOnClickListener(new ChickenBonesGameListener(this,3));
        scoreObservable.observe(this, new GameCallbackHandler(this, 1));
        playButton.setOnClickListener(new ChickenBonesGameListener(this,1));
        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);
    }
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing frees the native audio resources, so the three sound IDs are no longer usable
        // afterwards.
        soundPool.release();
    }
}
