/*
 * Runs the scratch-and-win screen: it requests a rewarded ad, works out how much of a five-minute
 * wait remains since the saved SCRATCH_WAIT time, picks a random index, and passes start time,
 * index and the formatted wait to ScratchCardParams, which the scratch view calls on reveal. A
 * SoundPool holding the scratch sound is built in onCreate and released in onDestroy, so onDestroy
 * relies on onCreate having completed.
 */
package com.fenrivik.multigaminglibmod.games;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.fenrivik.NtcNcellServiceRemover.R;

import app.games.ui.AdLoadCallback;
import app.games.ui.ScratchCardParams;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import logging.AdManager;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;

import prefs.PreferenceUtils;

import gameconfig.SlotSymbols;

import helpers.WindowHelper;

public class ScratchCardActivity extends AppCompatActivity {

    /**
     * loadRewardedAd sends a new ad request only while this is null.
     */
    public RewardedAd rewardedAd;
    public TextView winningCoinText;
    public SoundPool soundPool;
    public int scratchSoundId;
    public FrameLayout adContainer;
    public Vibrator vibrator;
    public int elapsedSeconds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the custom layout
        setContentView(R.layout.activity_scratch_win);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Scratch and Win!");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        adContainer = findViewById(R.id.advertContainer);
        winningCoinText = findViewById(R.id.scratch_winning_coin_value);
        TextView scratchWaitingTime = findViewById(R.id.scratch_waiting_time);
        loadRewardedAd();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        loadRewardedAd();
        final String waitTimeFormatted;
        // The saved value is in seconds, since it is subtracted from the current epoch time
        // divided by 1000; the third argument is used when the key is absent.
        long lastScratchTime = PreferenceUtils.getPreference(this, "SCRATCH_WAIT", 1571838933);
        long startTime = System.currentTimeMillis() / 1000;
        long comparableTime = startTime - lastScratchTime;
        elapsedSeconds = (int) comparableTime;
        // Seconds left of the 300-second wait, shown as hh:mm:ss
        int remainingSeconds = (5 * 60) - elapsedSeconds;
        int hours = remainingSeconds / 3600;
        int mins = (remainingSeconds / 60) % 60;
        int sec = remainingSeconds % 60;
        // Worked example: 100 seconds elapsed leaves 200, formatted as 00:03:20; past five minutes
        // the remainder turns negative and so do the printed fields.
        waitTimeFormatted = String.format("%02d:%02d:%02d", hours, mins, sec);


        AdManager.init(new Object[0]);
        Random random = new Random();
        // nextInt(symbolCount - 10) + 10 yields 10 to symbolCount - 1, so symbolCount must exceed
        // 10 or nextInt throws IllegalArgumentException.
        int randomIndex = random.nextInt(SlotSymbols.symbolCount - 10) + 10;
        ScratchView scratchViewCoin = findViewById(R.id.scratch_view_top);
        scratchViewCoin.setRevealListener(new ScratchCardParams(this, startTime, randomIndex, waitTimeFormatted));

        // Placeholder shown in the winning-coin field when the screen opens.
        winningCoinText.setText(". . .");


        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);


        AudioAttributes attributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
        // Allows up to ten overlapping streams; load is asynchronous and returns the id at once,
        // so the sound may not be playable immediately after creation.
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes).build();
        scratchSoundId = soundPool.load(this, R.raw.spin_complete, 1);


    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            RewardedAd.load(this, getResources().getString(R.string.rewarded), adRequest, new AdLoadCallback(this, 2));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources; soundPool is assigned in onCreate, so it is non-null
        // here once creation finished.
        soundPool.release();
    }
}
