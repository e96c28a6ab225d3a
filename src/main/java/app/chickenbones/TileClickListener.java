package app.chickenbones;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;

import app.games.ui.BetResultCallback;
import notice.NoticeBuilder;
import prefs.PreferenceUtils;
import ussd.UssdSender;

/**
 * Picks one tile of the round. Each chicken found raises the winnings by the bet; a bone ends the
 * round and the stake is lost; finding every chicken wins the round and credits the winnings.
 */
public final class TileClickListener implements AdapterView.OnItemClickListener {
    public final ChickenBonesActivity activity;
    public final int bet;

    public TileClickListener(ChickenBonesActivity activity, int bet) {
        this.activity = activity;
        this.bet = bet;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BoneTile tile = (BoneTile) parent.getItemAtPosition(position);
        // Only unpicked tiles respond, so tapping a tile that is already revealed does nothing.
        if (tile.imageResId != R.drawable.serving_dish) {
            return;
        }
        boolean soundOn = PreferenceUtils.getInt(activity, "chicken_bone_sound_on_off", 1) == 1;
        if ("BONE".equals(tile.type)) {
            tile.imageResId = R.drawable.bone;
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            if (soundOn) {
                activity.soundPool.play(activity.gameOverSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // No coins are credited on this path.
            endRound("Game over!", "You found a bone and lost " + bet + " coins.", R.color.red_500);
            return;
        }
        tile.imageResId = R.drawable.chicken;
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        activity.flipCount++;
        // Each chicken adds one bet, e.g. a bet of 10 over 20 chickens adds 200.
        activity.currentBet += bet;
        activity.scoreValue.setText(String.valueOf(activity.currentBet));
        // The round is won only on the 20th chicken; earlier chickens just play the pluck sound.
        if (activity.flipCount < 20) {
            if (soundOn) {
                activity.soundPool.play(activity.pluckSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            return;
        }
        if (soundOn) {
            activity.soundPool.play(activity.levelUpSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // The winnings are credited before the notice is shown and the layouts switch back.
        UssdSender.updateCoins(activity.currentBet, activity.gameCode, activity);
        endRound("Congratulations!", "You won " + activity.currentBet + " coins. Play more, win more!", R.color.green_500);
    }

    /**
     * Shows a five-second notice at the bottom, returns to the pre-game layout and observes the
     * score again with BetResultCallback kind 2.
     */
    private void endRound(String title, String message, int color) {
        NoticeBuilder builder = new NoticeBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.BOTTOM);
        builder.setIcon(R.drawable.ic_info);
        builder.setBackgroundColor(color);
        builder.setDuration(5000L);
        builder.show();
        activity.gamePlayLayout.setVisibility(View.GONE);
        activity.preGameLayout.setVisibility(View.VISIBLE);
        activity.scoreObservable.observe(activity, new BetResultCallback(activity, 2));
    }
}
