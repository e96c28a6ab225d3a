/*
 * Runs the shuffle phase and settlement of one Dragon Tiger round. For four seconds each tick
 * redraws the cards and keeps the shuffle layout hidden. At the end two cards are dealt and ranked
 * by their position in cardValues, and the round is settled against selectedSide. Mode 0 reaches
 * the activity through the BetResultCallback's DragonTigerButtonListener, while other modes
 * receive the activity directly. Both branches apply the same rules. A losing result credits
 * nothing, which leaves the earlier debit in place.
 */
package app.games.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;

import gameconfig.SlotSymbols;
import logging.AdLog;
import logging.LogWriter;
import ussd.UssdSender;

public final class DragonTigerCountdownTimer extends CountDownTimer {
    /**
     * Mode 0 expects target to be a BetResultCallback; any other mode expects a
     * DragonTigerCardActivity.
     */
    public final int mode;
    public final Object target;

    public DragonTigerCountdownTimer(Object target, int mode) {
        // The countdown lasts 4000 ms with onTick about every 100 ms, so the cards are redrawn
        // roughly forty times before onFinish.
        super(4000, 100);
        this.mode = mode;
        this.target=target;
    }

    @Override
    public final void onFinish() {

        switch (mode) {
            case 0: {
                BetResultCallback callback = (BetResultCallback) target;
                // dealCards must return at least two cards. The first is ranked as Dragon's card
                // and the second as Tiger's.
                String[] cardsDealt = ((DragonTigerButtonListener) callback.data).activity.dealCards();
                String card1 = cardsDealt[0];
                String card2 = cardsDealt[1];

                AdLog.tag("CARD 1");
                LogWriter.log();
                AdLog.tag("CARD 2");
                LogWriter.log();

                // Rank is the card's index in cardValues, so a later entry beats an earlier one. A
                // card missing from the list gets -1 and loses to every listed card. For example,
                // positions 7 and 3 mean Dragon wins.
                int card1Pos = ((DragonTigerButtonListener) callback.data).activity.cardValues.indexOf(card1);
                int card2Pos = ((DragonTigerButtonListener) callback.data).activity.cardValues.indexOf(card2);

                AdLog.tag("CARD 1 POS");
                String.valueOf(card1Pos);
                LogWriter.log();
                AdLog.tag("CARD 2 POS");
                String.valueOf(card2Pos);
                LogWriter.log();

                if (card1Pos > card2Pos) {// Dragon wins
                    // A Dragon win pays only on selectedSide 0. Draw and Tiger bets get a
                    // zero-amount losing dialog, and the shuffle layout is shown again.
                    if (((DragonTigerButtonListener) callback.data).activity.selectedSide != 0) { // User did not bet on Dragon
                        ((DragonTigerButtonListener) callback.data).activity.showResultDialog("Dragon Won!", 0, false);
                        ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Winning Dragon or Tiger bets leave the if chain and reach the shared payout
                    // below. For example, a bet of 20 credits and shows 20 × winMultiplier.
                    AdLog.tag("CARD BET RESULT");
                    LogWriter.log();
                } else if (card1Pos == card2Pos) {// It's a Draw
                    // Equal positions are a draw, which pays only on selectedSide 1. Dragon and
                    // Tiger bets lose on a draw.
                    if (((DragonTigerButtonListener) callback.data).activity.selectedSide == 1) { // User bet on Draw
                        AdLog.tag("CARD BET RESULT");
                        LogWriter.log();
                        // A won draw credits and shows betAmount times drawMultiplier.
                        UssdSender.updateCoins(((DragonTigerButtonListener) callback.data).activity.betAmount * SlotSymbols.drawMultiplier, ((DragonTigerButtonListener) callback.data).activity.gameCode, ((DragonTigerButtonListener) callback.data).activity);
                        ((DragonTigerButtonListener) callback.data).activity.showResultDialog("", ((DragonTigerButtonListener) callback.data).activity.betAmount * SlotSymbols.drawMultiplier, true);
                        ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    ((DragonTigerButtonListener) callback.data).activity.showResultDialog("It was a Draw!", 0, false);
                    ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.VISIBLE);
                    return;
                } else { // Tiger wins
                    // A Tiger win pays only on selectedSide 2.
                    if (((DragonTigerButtonListener) callback.data).activity.selectedSide != 2) { // User did not bet on Tiger
                        ((DragonTigerButtonListener) callback.data).activity.showResultDialog("Tiger Won!", 0, false);
                        ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    AdLog.tag("CARD BET RESULT");
                    LogWriter.log();
                }
                // User won
                UssdSender.updateCoins(((DragonTigerButtonListener) callback.data).activity.betAmount * SlotSymbols.winMultiplier, ((DragonTigerButtonListener) callback.data).activity.gameCode, ((DragonTigerButtonListener) callback.data).activity);
                ((DragonTigerButtonListener) callback.data).activity.showResultDialog("", ((DragonTigerButtonListener) callback.data).activity.betAmount * SlotSymbols.winMultiplier, true);
                ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Same settlement as mode 0, except the activity is the target itself.
            default: {
                DragonTigerCardActivity activity = (DragonTigerCardActivity) target;
                String[] cardsDealt = activity.dealCards();
                String card1 = cardsDealt[0];
                String card2 = cardsDealt[1];

                AdLog.tag("CARD 1");
                LogWriter.log();
                AdLog.tag("CARD 2");
                LogWriter.log();

                int card1Pos = activity.cardValues.indexOf(card1);
                int card2Pos = activity.cardValues.indexOf(card2);

                AdLog.tag("CARD 1 POS");
                String.valueOf(card1Pos);
                LogWriter.log();
                AdLog.tag("CARD 2 POS");
                String.valueOf(card2Pos);
                LogWriter.log();

                if (card1Pos > card2Pos) {// Dragon wins
                    if (activity.selectedSide != 0) { // User did not bet on Dragon
                        activity.showResultDialog("Dragon Won!", 0, false);
                        activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    AdLog.tag("CARD BET RESULT");
                    LogWriter.log();
                } else if (card1Pos == card2Pos) {// It's a Draw
                    if (activity.selectedSide == 1) { // User bet on Draw
                        AdLog.tag("CARD BET RESULT");
                        LogWriter.log();
                        // A winning draw credits betAmount × drawMultiplier. For example, a bet of
                        // 10 credits 10 × drawMultiplier, and the dialog shows that same amount.
                        UssdSender.updateCoins(activity.betAmount * SlotSymbols.drawMultiplier, activity.gameCode, activity);
                        activity.showResultDialog("", activity.betAmount * SlotSymbols.drawMultiplier, true);
                        activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    activity.showResultDialog("It was a Draw!", 0, false);
                    activity.shuffleLayout.setVisibility(View.VISIBLE);
                    return;
                } else { // Tiger wins
                    if (activity.selectedSide != 2) { // User did not bet on Tiger
                        activity.showResultDialog("Tiger Won!", 0, false);
                        activity.shuffleLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    AdLog.tag("CARD BET RESULT");
                    LogWriter.log();
                }
                // User won
                UssdSender.updateCoins(activity.betAmount * SlotSymbols.winMultiplier, activity.gameCode, activity);
                // The amount shown in the dialog matches the amount just credited.
                activity.showResultDialog("", activity.betAmount * SlotSymbols.winMultiplier, true);
                activity.shuffleLayout.setVisibility(View.VISIBLE);
            }
            }

    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // Each tick hides shuffleLayout again, so it stays hidden for the whole countdown. Every
        // path in onFinish makes it visible once the result is shown.
        switch (mode) {
            case 0:
                BetResultCallback callback = (BetResultCallback) target;
                ((DragonTigerButtonListener) callback.data).activity.refreshCards();
                ((DragonTigerButtonListener) callback.data).activity.shuffleLayout.setVisibility(View.GONE);
                break;
            default:
                DragonTigerCardActivity activity = (DragonTigerCardActivity) target;
                activity.refreshCards();
                activity.shuffleLayout.setVisibility(View.GONE);
        }

    }
}
