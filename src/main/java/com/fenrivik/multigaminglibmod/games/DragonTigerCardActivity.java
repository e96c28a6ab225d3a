/*
 * Runs a two-card game screen on which the player picks dragon, draw or tiger, sets a bet and
 * draws cards, with a rewarded ad and a coin balance alongside. onCreate binds the views of two
 * card layouts, fills a list of 13 card values and 4 suit drawables, prepares a shuffle sound,
 * reads the starting bet and attaches DragonTigerButtonListener instances, told apart by an int
 * code, to every control. dealCards draws an independent card for each layout and returns both
 * values, while refreshCards shows one shared card on both. selectSide records the pick in
 * selectedSide, and showResultDialog reports the outcome, reloads the ad and observes
 * scoreObservable. Both dealing methods need onCreate to have filled the lists first.
 */
package com.fenrivik.multigaminglibmod.games;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenrivik.NtcNcellServiceRemover.R;

import app.listeners.DelayedAction;
import app.dashboard.FullScreenAdCallback;
import app.dispatch.DispatchHandler;
import app.games.ui.AdLoadCallback;
import app.games.ui.DragonTigerButtonListener;
import app.init.ListenerAdapter;

import java.util.ArrayList;
import java.util.Random;

import observable.ObservableValue;

import logging.AdLog;
import logging.AdManager;

import com.google.android.gms.ads.rewarded.RewardedAd;

import notice.NoticeBuilder;

import helpers.WindowHelper;

import com.google.android.gms.ads.AdRequest;

import prefs.PreferenceUtils;

public class DragonTigerCardActivity extends AppCompatActivity {
    public Button getCardButton, getCardFreeButton, increaseBetButton, decreaseBetButton;
    public TextView topLeftValue, bottomLeftValue;
    public ImageView topLeftIcon, bottomLeftIcon, randomImage;
    public TextView topLeftValue2, bottomLeftValue2;
    public ImageView topLeftIcon2, bottomLeftIcon2, randomImage2;
    public ArrayList<String> cardValues;
    public ArrayList<Integer> cardSuits;
    public TextView dragonView, drawView, tigerView, betAmountView, scoreText;
    public ImageView volumeIcon;
    /**
     * -1 means no side has been picked yet, so the first call to selectSide always applies.
     */
    public int selectedSide = -1;
    public LinearLayout scoreLayout, shuffleLayout, rewardedButtonLayout;
    public RewardedAd rewardedAd;

    /**
     * Set from the number shown in betAmountView during onCreate.
     */
    public int betAmount;
    public SoundPool soundPool;
    /**
     * Id returned by SoundPool.load; loading is asynchronous, so the sound may be silent if played
     * before loading completes.
     */
    public int shuffleSoundId;
    /**
     * Built with 24 and observed with a DelayedAction in onCreate and with a ListenerAdapter on
     * resume and after each result.
     */
    public final ObservableValue scoreObservable = new ObservableValue(24);

    public int gameCode = 8;

    // Highlights the picked side (0 = dragon, 1 = draw, otherwise tiger) and greys out the other two
    public static void selectSide(DragonTigerCardActivity activity, TextView view, int side) {
        // Tapping the side that is already selected changes nothing. Any side other than 0 or 1
        // takes the last branch, so it is handled as tiger.
        if (activity.selectedSide != side) {
            activity.selectedSide = side;
            // The caller must pass the view that matches side, because only that view turns green.
            view.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_green);
            if (side == 0) {
                activity.drawView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
                activity.tigerView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
            } else if (side == 1) {
                activity.dragonView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
                activity.tigerView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
            } else {
                activity.dragonView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
                activity.drawView.setBackgroundResource(R.drawable.btn_rounded_dragon_tiger_grey);
            }
        }
    }

    /**
     * Returns {leftValue, rightValue} as value strings; the suits are only displayed and are not
     * returned.
     */
    public final String[] dealCards() {
        final String[] dealtValues = new String[2];
        String cardValue;
        int cardSuit;

        // Generate a random index for the left side
        Random random = new Random();
        // nextInt(size) gives 0 to 12 for values and 0 to 3 for suits. The two sides are drawn
        // independently, so they show the same value with chance 1/13 and the identical card with
        // chance 1/52. An empty list would make nextInt throw IllegalArgumentException.
        cardValue = this.cardValues.get(random.nextInt(this.cardValues.size()));
        cardSuit = this.cardSuits.get(random.nextInt(this.cardSuits.size()));
        // Show the left card
        topLeftValue.setText(cardValue);
        bottomLeftValue.setText(cardValue);
        topLeftIcon.setImageResource(cardSuit);
        bottomLeftIcon.setImageResource(cardSuit);
        randomImage.setImageResource(cardSuit);

        dealtValues[0] = cardValue;

        // Generate a random index for the right side
        Random random2 = new Random();
        // dealtValues[1] is set before the suit draw; both slots hold value strings such as "10" or
        // "A", never suit ids.
        cardValue = this.cardValues.get(random2.nextInt(this.cardValues.size()));
        dealtValues[1] = cardValue;
        cardSuit = this.cardSuits.get(random2.nextInt(this.cardSuits.size()));

        // Show the right card
        topLeftValue2.setText(cardValue);
        bottomLeftValue2.setText(cardValue);
        topLeftIcon2.setImageResource(cardSuit);
        bottomLeftIcon2.setImageResource(cardSuit);
        randomImage2.setImageResource(cardSuit);
        return dealtValues;
    }


    /**
     * rewardedAd is null until a load result is handled elsewhere, so this check keeps an ad that
     * is already held from being replaced.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            // The ad unit id comes from the string resource rewarded, and the result goes to
            // AdLoadCallback with code 0.
            RewardedAd.load(this, getResources().getString(R.string.rewarded),
                    adRequest, new  AdLoadCallback(this, 0));
        }
    }

    public final void showRewardedAd() {
        // With no ad held, this logs, notifies AdManager and returns without showing anything.
        if (rewardedAd == null) {
            AdLog.log("DragonTigerCardActivity");
            AdManager.onAdNotReady();
            return;
        }
        // The content callback is set before show so that the full-screen events of this showing
        // reach FullScreenAdCallback.
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this,1));

        // The reward earned is delivered to DispatchHandler with code 29.
        rewardedAd.show(this,  new DispatchHandler(this, 29));

    }


    /**
     * playerHand is used only as the title of the loss notice. The win notice has a fixed title
     * and only it shows winningCoin.
     */
    public final void showResultDialog(String playerHand, int winningCoin, boolean isWinner) {
        if (isWinner) {
            NoticeBuilder builder = new NoticeBuilder(this);
            builder.setTitle("Congratulations!");
            builder.setMessage("You won " + winningCoin + " coins. Play more, win more!");
            builder.setGravity(Gravity.BOTTOM);
            builder.setIcon(R.drawable.ic_info);
            builder.setBackgroundColor(R.color.green_500);
            // The notice stays on screen for 5000 ms.
            builder.setDuration(5000L);
            builder.show();
        } else {
            NoticeBuilder builder = new NoticeBuilder(this);
            builder.setTitle(playerHand);
            builder.setMessage("You didn't win. Play again!");
            builder.setGravity(Gravity.BOTTOM);
            builder.setIcon(R.drawable.ic_info);
            builder.setBackgroundColor(R.color.red_500);
            builder.setDuration(5000L);
            builder.show();
        }
        // After each result the ad is reloaded when used and the balance is read again, without
        // rerunning the resume lifecycle.
        loadRewardedAd();
        scoreObservable.observe(this, new ListenerAdapter(this, 29));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon_tiger_playing_card);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Dragon Vs Tiger Card Game");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Both card layouts contain children with the same ids, so the card views are looked up
        // inside each layout. A lookup on the activity would only find the first match.
        View dragonTigerFullLayout1 = findViewById(R.id.card_layout_1);
        View dragonTigerFullLayout2 = findViewById(R.id.card_layout_2);
        // Initialize views
        getCardButton = findViewById(R.id.btn_get_card);
        getCardFreeButton = findViewById(R.id.btn_get_card_free);
        topLeftValue = dragonTigerFullLayout1.findViewById(R.id.tl_val);
        topLeftValue2 = dragonTigerFullLayout2.findViewById(R.id.tl_val);
        bottomLeftValue = dragonTigerFullLayout1.findViewById(R.id.bl_value);
        bottomLeftValue2 = dragonTigerFullLayout2.findViewById(R.id.bl_value);
        topLeftIcon = dragonTigerFullLayout1.findViewById(R.id.tl_icon);
        topLeftIcon2 = dragonTigerFullLayout2.findViewById(R.id.tl_icon);
        bottomLeftIcon = dragonTigerFullLayout1.findViewById(R.id.bl_icon);
        bottomLeftIcon2 = dragonTigerFullLayout2.findViewById(R.id.bl_icon);
        randomImage = dragonTigerFullLayout1.findViewById(R.id.random_image);
        randomImage2 = dragonTigerFullLayout2.findViewById(R.id.random_image);
        dragonView = findViewById(R.id.tv_dragon);
        drawView = findViewById(R.id.tv_draw);
        tigerView = findViewById(R.id.tv_tiger);
        increaseBetButton = findViewById(R.id.increase_bet);
        decreaseBetButton = findViewById(R.id.decrease_bet);
        betAmountView = findViewById(R.id.bet_amount);
        scoreLayout = findViewById(R.id.scorelayout);
        scoreText = findViewById(R.id.score_spin_screen);
        volumeIcon = findViewById(R.id.ic_volume);
        shuffleLayout = findViewById(R.id.shuffle_layout_linear);
        rewardedButtonLayout = findViewById(R.id.layout_rewarded_button);


        // Initialize card values and suits
        cardValues = new ArrayList<>();
        cardSuits = new ArrayList<>();

        // Add card values and suits
        cardValues.add("2");
        cardValues.add("3");
        cardValues.add("4");
        cardValues.add("5");
        cardValues.add("6");
        cardValues.add("7");
        cardValues.add("8");
        cardValues.add("9");
        cardValues.add("10");
        cardValues.add("J");
        cardValues.add("Q");
        cardValues.add("K");
        cardValues.add("A");
        cardSuits.add(R.drawable.heart);
        cardSuits.add(R.drawable.diamond);
        cardSuits.add(R.drawable.club);
        cardSuits.add(R.drawable.spade);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // At most 10 sounds can play at once.
        soundPoolBuilder.setMaxStreams(10);
        soundPoolBuilder.setAudioAttributes(audioAttributes);
        soundPool = soundPoolBuilder.build();
        shuffleSoundId = soundPool.load(this, R.raw.card_shuffle, 1);


        // Get initial bet amount from TextView
        betAmount = Integer.parseInt(betAmountView.getText().toString());
        loadRewardedAd();

        scoreObservable.observe(this, new DelayedAction(this, 4));

        // The preference defaults to 1, so sound shows as on until it is changed; any value other
        // than 1 shows the off icon.
        int soundSetting = PreferenceUtils.getInt(this, "dragon_sound_on_off", 1);
        if (soundSetting == 1) {
            volumeIcon.setImageResource(R.drawable.ic_sound_on);
        } else {
            volumeIcon.setImageResource(R.drawable.ic_sound_off);
        }
        // Listener codes: 1 volume, 2 and 3 the two card buttons, 4 dragon, 5 draw, 6 tiger, 7
        // increase bet, 0 decrease bet.
        volumeIcon.setOnClickListener(new DragonTigerButtonListener(this, 1));

        getCardButton.setOnClickListener(new DragonTigerButtonListener(this, 2));
        getCardFreeButton.setOnClickListener(new DragonTigerButtonListener(this, 3));

        dragonView.setOnClickListener(new  DragonTigerButtonListener(this, 4));

        drawView.setOnClickListener(new  DragonTigerButtonListener(this,5));

        tigerView.setOnClickListener(new DragonTigerButtonListener(this, 6));
        increaseBetButton.setOnClickListener(new DragonTigerButtonListener(this, 7));
        decreaseBetButton.setOnClickListener(new DragonTigerButtonListener(this, 0));
        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    // Shows the same random card on both sides
    public final void refreshCards() {
        // Generate a new random card value
        Random random = new Random();
        String cardValue = cardValues.get(random.nextInt(cardValues.size()));
        int cardSuit = cardSuits.get(random.nextInt(cardSuits.size()));

        topLeftValue.setText(cardValue);
        bottomLeftValue.setText(cardValue);
        topLeftIcon.setImageResource(cardSuit);
        bottomLeftIcon.setImageResource(cardSuit);
        randomImage.setImageResource(cardSuit);

        topLeftValue2.setText(cardValue);
        bottomLeftValue2.setText(cardValue);
        topLeftIcon2.setImageResource(cardSuit);
        bottomLeftIcon2.setImageResource(cardSuit);
        randomImage2.setImageResource(cardSuit);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Loading is skipped when an ad is already held.
        loadRewardedAd();
        // Each resume reads the balance once; observe() keeps no listener after its answer.
        scoreObservable.observe(this,
                new ListenerAdapter(this, 29));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // soundPool is created in onCreate, so it is non-null here; after release it must not be
        // used again.
        soundPool.release();
    }
}
