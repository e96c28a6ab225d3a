/*
 * Turns one object into several kinds of callback and picks its behaviour from kind. Network
 * responses become list rows for a leaderboard or prediction screen. Coin-balance callbacks either
 * start a paid round (wheel spin, tile board or slot reels) and deduct its cost, or tell the
 * player the balance is too low. OCR detections are searched for a digit PIN that is handed back
 * on the main thread, and network errors show a connection message. Each branch casts target
 * without checking, and both kind and target are fixed when the object is built.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import app.worldcup.PredictionItem;
import app.worldcup.LeaderboardEntry;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.LeaderboardActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.WorlCupPredictionList;
import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.fenrivik.multigaminglibmod.games.SpinActivity;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ussd.UssdSender;

import app.games.ui.BetResultCallback;
import app.games.ui.SpinButtonClickListener;

import app.chickenbones.BoneTile;
import app.chickenbones.TileAdapter;
import app.chickenbones.TileClickListener;
import app.chickenbones.ChickenBonesGameListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.DetectedPinRunnable;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import prefs.PreferenceUtils;

import gameconfig.SlotSymbols;
import notice.NoticeBuilder;
import listeners.CountListener;
import app.slotmachine.ButtonClickListener;
import adapters.FeedAdapter;

/**
 * One class serves several callbacks. kind picks the behaviour, and target must be the matching
 * object: 1 LeaderboardActivity, 4 DragonTigerCardActivity, 7 SpinButtonClickListener, 8
 * ChickenBonesGameListener, otherwise ButtonClickListener in onCount. detectPin expects
 * OcrCaptureActivity and onErrorResponse expects MultiGameMainActivity. A wrong pairing fails with
 * ClassCastException.
 */
public final class DelayedAction implements Response.Listener, CountListener, Response.ErrorListener, OnUserEarnedRewardListener {

    /**
     * Chooses the branch in parseResponse, onCount and onResponse; detectPin and onErrorResponse
     * do not read it themselves.
     */
    public final int kind;
    /**
     * Receives the effects of every branch and is cast, branch by branch, to the type that branch
     * needs.
     */
    public final Object target;

    /**
     * Appends one row per JSON array element to the target's items list, then installs a new
     * FeedAdapter over that list. Kind 1 builds LeaderboardEntry rows with adapter mode 1; any
     * other kind builds PredictionItem rows with mode 2. Rows are appended, so anything already in
     * items stays.
     */
    public final void parseResponse(String jsonString) {
        switch (this.kind) {
            case 1:
                ((LeaderboardActivity) this.target).progressDialog.dismiss();
                // A JSONException ends the loop at the failing element, but rows parsed before it
                // stay in items and the adapter is still installed below; if the third element
                // lacks "name", two rows are shown.
                try {
                    JSONArray jsonArray = new JSONArray(jsonString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LeaderboardEntry leaderboardItem = new LeaderboardEntry();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        leaderboardItem.id = jsonObject.getString("idx");
                        leaderboardItem.name = jsonObject.getString("name");
                        leaderboardItem.correctPrediction = jsonObject.getString("correct_prediction");
                        leaderboardItem.totalPrediction = jsonObject.getString("total_prediction");
                        // The value is not stored, but getString throws when the key is absent, so
                        // an element without it still ends parsing here.
                        jsonObject.getString("correct_percentage");
                        leaderboardItem.photoUrl = jsonObject.getString("photo_url");
                        ((LeaderboardActivity) this.target).items.add(leaderboardItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((LeaderboardActivity) this.target).progressDialog.dismiss();
                // The adapter is built after the loop, so it wraps the list in its final state,
                // including a list left partly filled or empty by a parse failure.
                LeaderboardActivity leaderboard = (LeaderboardActivity) this.target;
                leaderboard.adapter = new FeedAdapter(leaderboard, leaderboard.items, 1);
                LeaderboardActivity leaderboardView = (LeaderboardActivity) this.target;
                leaderboardView.recyclerView.setAdapter(leaderboardView.adapter);
                return;
            default:
                ((WorlCupPredictionList) this.target).progressDialog.dismiss();
                logging.AdLog.tag("DEBUG PREDICTION");
                jsonString.getClass();
                logging.LogWriter.log();
                try {
                    JSONArray jsonArray = new JSONArray(jsonString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PredictionItem predictionItem = new PredictionItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        logging.AdLog.tag("PREDICTION OBJECT");
                        jsonObject.toString();
                        logging.LogWriter.log();
                        predictionItem.isPredictable = jsonObject.getString("ispredictable");
                        predictionItem.country1Flag = jsonObject.getString("country1flag");
                        predictionItem.country2Flag = jsonObject.getString("country2flag");
                        predictionItem.gameId = jsonObject.getString("gameid");
                        // The country names are not stored, but as above a missing key still
                        // throws and stops the loop.
                        jsonObject.getString("country1");
                        jsonObject.getString("country2");
                        predictionItem.gameDate = jsonObject.getString("gamedate");
                        predictionItem.time = jsonObject.getString("time");
                        predictionItem.isMatchFinished = jsonObject.getString("ismatchfinished");
                        ((WorlCupPredictionList) this.target).items.add(predictionItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((WorlCupPredictionList) this.target).progressDialog.dismiss();
                WorlCupPredictionList predictionList = (WorlCupPredictionList) this.target;
                predictionList.adapter = new FeedAdapter(predictionList, predictionList.items, 2);
                WorlCupPredictionList predictionListView = (WorlCupPredictionList) this.target;
                predictionListView.recyclerView.setAdapter(predictionListView.adapter);
                return;
        }
    }

    /**
     * Receives the player's current coin balance. Kind 4 only shows it. Kinds 7, 8 and the default
     * compare it with a cost, then either start a round and deduct that cost or show a low-balance
     * message.
     */
    @Override // listeners.CountListener
    public final void onCount(int coins) {
        switch (this.kind) {
            case 4:
                ((DragonTigerCardActivity) this.target).scoreLayout.setVisibility(View.VISIBLE);
                ((DragonTigerCardActivity) this.target).scoreText.setText(String.valueOf(coins));
                return;
            case 7:
                Toast toast;
                // A balance equal to the cost is enough: with a cost of 10, a balance of 10 passes
                // and is charged 10, while 9 gets the refusal toast.
                int spinCost = SlotSymbols.spinCost;
                if (coins >= spinCost) {
                    SpinActivity spinActivity = ((SpinButtonClickListener) this.target).activity;
                    spinActivity.gameCode = 22;
                    if (PreferenceUtils.getInt(spinActivity, "spin_sound_on_off", 1) == 1) {
                        SpinActivity soundActivity = ((SpinButtonClickListener) this.target).activity;
                        soundActivity.soundPool.play(soundActivity.spinWheelSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    ((SpinButtonClickListener) this.target).activity.buttonsLayout.setVisibility(View.GONE);
                    // The buttons are hidden before the wheel turns, so they cannot be tapped
                    // again mid-spin; the stop index comes from SpinActivity.pickRandomIndex.
                    int targetIndex = SpinActivity.pickRandomIndex(((SpinButtonClickListener) this.target).activity);
                    ((SpinButtonClickListener) this.target).activity.luckyWheel.rotateTo(targetIndex);
                    // The cost is passed negated so the balance goes down, with 2 as the code
                    // argument; the toast below confirms the amount taken.
                    UssdSender.updateCoins(spinCost * -1, 2, ((SpinButtonClickListener) this.target).activity.getApplicationContext());
                    toast = Toast.makeText(((SpinButtonClickListener) this.target).activity, spinCost + " Coins deducted!", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(((SpinButtonClickListener) this.target).activity, "You don't have enough coins. Earn some more!", Toast.LENGTH_SHORT);
                }
                toast.show();
                return;
            case 8:
                ChickenBonesActivity chickenBones = ((ChickenBonesGameListener) this.target).activity;
                int betAmount = chickenBones.betAmountValue;
                // The bet is charged before the board is dealt, so every round that reaches the
                // board has already been paid for.
                if (coins >= betAmount) {
                    UssdSender.updateCoins(betAmount * -1, chickenBones.gameCode, chickenBones);
                    ((ChickenBonesGameListener) this.target).activity.preGameLayout.setVisibility(View.GONE);
                    ((ChickenBonesGameListener) this.target).activity.gamePlayLayout.setVisibility(View.VISIBLE);
                    ((ChickenBonesGameListener) this.target).activity.betValueInGame.setText("" + ((ChickenBonesGameListener) this.target).activity.betAmountValue);
                    ChickenBonesActivity game = ((ChickenBonesGameListener) this.target).activity;
                    int gameBet = game.betAmountValue;
                    game.scoreValue.setText("0");
                    // Score, current bet and the selection and flip counters are reset, so a new
                    // round starts from zero whatever the previous one left behind.
                    game.currentBet = 0;
                    ArrayList tiles = game.items;
                    tiles.clear();
                    game.selectedCount = 0;
                    game.flipCount = 0;
                    GridView gridView = (GridView) game.findViewById(R.id.gridview);
                    // 25 tiles: 20 chickens and 5 bones
                    for (int tileIndex = 0; tileIndex < 25; tileIndex++) {
                        // Indices 0 to 19 become chickens and 20 to 24 bones; the shuffle below
                        // then scatters the five bones over random cells.
                        String type = tileIndex < 20 ? "CHICKEN" : "BONE";
                        BoneTile tile = new BoneTile();
                        tile.imageResId = R.drawable.serving_dish;
                        tile.type = type;
                        tiles.add(tile);
                    }
                    Collections.shuffle(tiles);
                    // Walks the shuffled board only to log each tile; the board is not changed.
                    for (int tileIndex = 0; tileIndex < tiles.size(); tileIndex++) {
                        logging.AdLog.tag("Asd");
                        String.valueOf(tileIndex);
                        String tileType = ((BoneTile) tiles.get(tileIndex)).type;
                        logging.LogWriter.log();
                    }
                    TileAdapter tileAdapter = new TileAdapter();
                    new ArrayList();
                    // The adapter and the click listener share the same tiles list, so a clicked
                    // position refers to the tile drawn there; TileClickListener also gets the bet
                    // amount read at round start.
                    tileAdapter.activity = game;
                    tileAdapter.tiles = tiles;
                    LayoutInflater.from(game);
                    gridView.setAdapter(tileAdapter);
                    gridView.setOnItemClickListener(new TileClickListener(game, gameBet));
                    game.scoreObservable.observe(game, new BetResultCallback(game, 2));
                    return;
                }
                // Reached only when the balance is below the bet; nothing is charged and the
                // pre-game layout stays visible.
                NoticeBuilder alerter = new NoticeBuilder(chickenBones);
                alerter.setTitle("Coins are little low!");
                alerter.setMessage("You don't have enough coins. Earn some more!");
                alerter.setGravity(Gravity.TOP);
                alerter.setIcon(R.drawable.ic_info);
                alerter.setBackgroundColor(R.color.blue_500);
                alerter.setDuration(5000L);
                alerter.show();
                return;
            default:
                SlotMachineActivity slotMachine = ((ButtonClickListener) this.target).activity;
                // Same rule as the other games: a balance equal to betAmount is enough to play.
                if (coins >= slotMachine.betAmount) {
                    if (PreferenceUtils.getInt(slotMachine, "slot_sound_on_off", 1) == 1) {
                        SlotMachineActivity soundActivity = ((ButtonClickListener) this.target).activity;
                        soundActivity.soundPool.play(soundActivity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    ((ButtonClickListener) this.target).activity.spinButton.setVisibility(View.GONE);
                    ((ButtonClickListener) this.target).activity.reel1.animateScroll(new Random().nextInt(6), new Random().nextInt(7) + 9);
                    ((ButtonClickListener) this.target).activity.reel2.animateScroll(new Random().nextInt(6), new Random().nextInt(7) + 9);
                    ((ButtonClickListener) this.target).activity.reel3.animateScroll(new Random().nextInt(6), new Random().nextInt(7) + 9);
                    // Each reel above is started with a first argument from 0 to 5 and a second
                    // from 9 to 15 (nextInt(7) of 0 gives 9, of 6 gives 15); the bet is deducted
                    // only after all three reels have started.
                    SlotMachineActivity slot = ((ButtonClickListener) this.target).activity;
                    UssdSender.updateCoins(slot.betAmount * -1, slot.gameCode, slot);
                    return;
                }
                NoticeBuilder slotAlerter = new NoticeBuilder(slotMachine);
                slotAlerter.setTitle("Coins are little low!");
                slotAlerter.setMessage("You don't have enough coins. Earn some more!");
                slotAlerter.setGravity(Gravity.TOP);
                slotAlerter.setIcon(R.drawable.ic_info);
                slotAlerter.setBackgroundColor(R.color.blue_500);
                slotAlerter.setDuration(5000L);
                slotAlerter.show();
                return;
        }
    }

    /**
     * Searches every detected text block for a digit PIN in the layout for the target's operator.
     * One operator uses four groups of four digits, the other groups of 5, 6 and 5, each pair
     * separated by one space. The result is posted to the main thread through DetectedPinRunnable.
     */
    public final void detectPin(Detector.Detections detections) {
        SparseArray items = detections.getDetectedItems();
        String pin = null;
        Matcher matcher = null;
        for (int i = 0; i < items.size(); i++) {
            TextBlock textBlock = (TextBlock) items.valueAt(i);
            logging.AdLog.tag("OcrCaptureActivity");
            textBlock.getValue();
            logging.LogWriter.log();
            // Blocks without text are skipped and leave any earlier match untouched.
            if (textBlock.getValue() != null) {
                if (((OcrCaptureActivity) this.target).operator.equalsIgnoreCase("ncell")) {
                    // find() accepts the pattern anywhere in the block, so "PIN 1234 5678 9012
                    // 3456 ok" yields "1234 5678 9012 3456", spaces included.
                    matcher = Pattern.compile("[0-9]{4} [0-9]{4} [0-9]{4} [0-9]{4}").matcher(textBlock.getValue());
                } else if (((OcrCaptureActivity) this.target).operator.equalsIgnoreCase("ntc")) {
                    matcher = Pattern.compile("[0-9]{5} [0-9]{6} [0-9]{5}").matcher(textBlock.getValue());
                }
                // When several blocks match, the last one wins, because pin is overwritten on each
                // match.
                if (matcher.find()) {
                    pin = matcher.group(0);
                    logging.AdLog.tag("Final PIN");
                    logging.LogWriter.log();
                }
            }
        }
        // Posted even when pin is still null, so the runnable runs once per detection batch; a
        // Handler on the main Looper runs it on the UI thread.
        new Handler(Looper.getMainLooper()).post(new DetectedPinRunnable(13, this, pin));
    }

    /**
     * The body arrives as an Object; both branches cast it to String and let parseResponse choose
     * by kind.
     */
    @Override // Response.Listener
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 1:
                parseResponse((String) response);
                return;
            default:
                parseResponse((String) response);
                return;
        }
    }

    /**
     * Used with a MultiGameMainActivity target whatever the kind; its progress dialog is closed
     * before the connection message is shown.
     */
    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ((MultiGameMainActivity) this.target).progressDialog.dismiss();
        UssdSender.showMessage((MultiGameMainActivity) this.target, "Cannot connect to server. Please try again later.");
    }

    /**
     * Earning a reward has no effect through this listener.
     */
    @Override // OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
