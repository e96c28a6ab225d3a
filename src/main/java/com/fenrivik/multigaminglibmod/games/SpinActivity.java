/*
 * Runs the spin-the-wheel screen. onCreate fills wheelItems with twelve prize segments, hands them
 * to the LuckyWheelView, sets the sound icon from a saved preference, and wires four
 * SpinButtonClickListener instances coded 0 to 3 (sound icon, free, paid and video buttons) plus a
 * WheelPrizeListener for the chosen segment. A rewarded ad is requested on creation and on each
 * resume while none is held, and scoreObservable gets a GameCallbackHandler in onCreate and a
 * SpinRewardCallback on every onResume. SoundPool ids loaded here stay valid until onDestroy
 * releases the pool.
 */
package com.fenrivik.multigaminglibmod.games;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.luckywheellib.LuckyWheelView;

import app.games.ui.SpinRewardCallback;
import app.games.ui.GameCallbackHandler;
import app.games.ui.SpinButtonClickListener;
import app.games.ui.AdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import wheel.WheelItem;

import java.util.ArrayList;
import java.util.Random;

import observable.ObservableValue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;

import wheel.WheelPrizeListener;

import prefs.PreferenceUtils;

import gameconfig.SlotSymbols;

import helpers.WindowHelper;

public class SpinActivity extends AppCompatActivity {

    public Button spinPaidButton;


    /**
     * Raw list whose order is the wheel's segment order; indexes from pickRandomIndex refer into
     * it, and the texts repeat (two 40s, two 5s), so a prize value does not identify a single
     * segment.
     */
    public final ArrayList wheelItems = new ArrayList<>();

    public LuckyWheelView luckyWheel;
    public RelativeLayout scoreLayout;
    public LinearLayout buttonsLayout;
    public TextView scoreText;
    public ImageView soundToggleIcon;
    /**
     * The game code sent with coin changes; each spin button sets its own (21 free, 22 paid, 23 video).
     */
    public int gameCode = 2;
    public SoundPool soundPool;
    public int spinCompleteSoundId;
    public int spinWheelSoundId;
    public int elapsedSeconds;
    public RewardedAd rewardedAd;

    public final ObservableValue scoreObservable = new ObservableValue(24);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Spin and Win!");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        //Buttons
        spinPaidButton = findViewById(R.id.btn_spin_wheel_paid);
        Button spinWheelButton = findViewById(R.id.btn_spin_wheel);

        //LinearLayouts
        buttonsLayout = findViewById(R.id.buttons_linear_layout);

        //TextViews
        scoreText = findViewById(R.id.score_spin_screen);

        luckyWheel = findViewById(R.id.luckyWheel);
        scoreLayout = findViewById(R.id.scorelayout);

        //ImageView
        soundToggleIcon = findViewById(R.id.ic_volume);

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        WheelItem item;
        item = new WheelItem();
        item.text = "100";
        // Colours are opaque ARGB ints; the same six colours run twice around the twelve segments.
        item.color = 0xFF28A5E8;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "250";
        item.color = 0xFF7F48CA;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "101";
        item.color = 0xFFBA2E58;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "1";
        item.color = 0xFFE8CF42;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "40";
        item.color = 0xFFFD46B2;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "90";
        item.color = 0xFF8313A9;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "200";
        item.color = 0xFF28A5E8;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "40";
        item.color = 0xFF7F48CA;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "5";
        item.color = 0xFFBA2E58;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "5";
        item.color = 0xFFE8CF42;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "20";
        item.color = 0xFFFD46B2;
        wheelItems.add(item);
        item = new WheelItem();
        item.text = "0";
        item.color = 0xFF8313A9;
        wheelItems.add(item);
        luckyWheel.setData(wheelItems);
        luckyWheel.setRound(7);
        luckyWheel.setTouchEnabled(false);
        loadRewardedAd();


        // Defaults to 1 when unset; only exactly 1 shows the sound-on icon, any other stored value
        // shows sound-off.
        long soundSetting = PreferenceUtils.getPreference(this, "spin_sound_on_off", 1);
        if (soundSetting == 1) {
            soundToggleIcon.setImageResource(R.drawable.ic_sound_on);
        } else {
            soundToggleIcon.setImageResource(R.drawable.ic_sound_off);
        }

        // Code 0 ties this listener to the sound icon; the same class with codes 1 to 3 serves the
        // three spin buttons.
        soundToggleIcon.setOnClickListener(new SpinButtonClickListener(this, 0));

        AudioAttributes attributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes).build();
        spinCompleteSoundId = soundPool.load(this, R.raw.spin_complete, 1);
        spinWheelSoundId = soundPool.load(this, R.raw.spin_wheel_roulette, 1);

        // This registration happens once; onResume runs after onCreate, so on first start both
        // this handler and SpinRewardCallback are registered, in that order.
        scoreObservable.observe(this, new GameCallbackHandler(this,0));
        // Same id as spinWheelButton above, looked up again for the free-spin listener.
        Button spinButton = findViewById(R.id.btn_spin_wheel);
        spinButton.setOnClickListener(new SpinButtonClickListener(this, 1));
        // Worked example: a spinCost of 50 gives the label "Use 50 Coins and Spin".
        spinPaidButton.setText(String.format("Use %s Coins and Spin", SlotSymbols.spinCost));
        spinPaidButton.setOnClickListener(new SpinButtonClickListener(this, 2));

        View watchVideoSpinButton = findViewById(R.id.btn_spin_wheel_video);

        // The video button is typed as a plain View since only its click listener is needed.
        watchVideoSpinButton.setOnClickListener(new SpinButtonClickListener(this, 3));

        // The vibrator fetched above is passed only to this listener.
        luckyWheel.setLuckyRoundItemSelectedListener(new WheelPrizeListener(this, vibrator));
        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);
    }


    /**
     * Static helper returning nextInt(size - 1): with the twelve items added in onCreate that is
     * an index from 0 to 10, and a list of fewer than two items makes nextInt throw.
     */
    public static int pickRandomIndex(SpinActivity spinActivity) {
        return new Random().nextInt(spinActivity.wheelItems.size() - 1);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Skips the request while an ad is held; results go to AdLoadCallback with the code 3, the
     * scratch screen using 2 and the hub 1.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            RewardedAd.load(this, getResources().getString(R.string.rewarded), adRequest, new AdLoadCallback(this, 3));

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Retried on every resume, so a screen that still holds no ad asks again each time it
        // returns to the front.
        loadRewardedAd();
        scoreObservable.observe(this, new SpinRewardCallback(this));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the pool created in onCreate; the sound ids stop being usable after this.
        soundPool.release();
    }

}
