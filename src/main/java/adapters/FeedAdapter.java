package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.ArrayList;

import app.worldcup.LeaderboardEntry;
import app.worldcup.PredictionItem;
import com.fenrivik.NtcNcellServiceRemover.worldcup.PredictionActivity;
import feed.FeedItem;

/**
 * The one list adapter of the list screens; mode picks the row: 0 social feed post, 1 leaderboard
 * entry, 2 world-cup match.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ItemHolder> {
    /**
     * Holds FeedItem, LeaderboardEntry or PredictionItem objects to match mode; onBindViewHolder
     * casts by mode, so a list of another type throws ClassCastException.
     */
    public final Activity activity;
    public final ArrayList items;
    public final int mode;

    /**
     * The list is kept by reference, so later changes to it show up in getItemCount.
     */
    public FeedAdapter(Activity activity, ArrayList items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (mode) {
            case 1:
                layout = R.layout.leaderboard_row;
                break;
            case 2:
                layout = R.layout.match_row;
                break;
            default:
                layout = R.layout.feed_row;
                break;
        }
        return new ItemHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        View view = holder.itemView;
        switch (mode) {
            case 1:
                {
                    // The rank text is the entry's id, not its list position: id 7 shows "#7"
                    // wherever the row sits.
                    LeaderboardEntry entry = (LeaderboardEntry) items.get(position);
                    ((TextView) view.findViewById(R.id.leaderboard_rank)).setText("#" + entry.id);
                    ((TextView) view.findViewById(R.id.leaderboard_name)).setText(entry.name);
                    ((TextView) view.findViewById(R.id.leaderboard_score)).setText(
                            "Correct: " + entry.correctPrediction + " of " + entry.totalPrediction);
                    Glide.with(activity).load(entry.photoUrl).into((ImageView) view.findViewById(R.id.leaderboard_photo));
                    break;
                }
            case 2:
                {
                    // Finished takes precedence over predictable; a flag that is null or anything
                    // but the string "1" counts as false, so such a match shows "Closed".
                    final PredictionItem match = (PredictionItem) items.get(position);
                    Glide.with(activity).load(match.country1Flag).into((ImageView) view.findViewById(R.id.match_flag1));
                    Glide.with(activity).load(match.country2Flag).into((ImageView) view.findViewById(R.id.match_flag2));
                    ((TextView) view.findViewById(R.id.match_date)).setText(match.gameDate + " " + match.time);
                    ((TextView) view.findViewById(R.id.match_status)).setText("1".equals(match.isMatchFinished)
                            ? "Finished" : "1".equals(match.isPredictable) ? "Predict now" : "Closed");
                    // Set on every bind, so a recycled row drops the click listener of the match
                    // it showed before.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, PredictionActivity.class);
                            intent.putExtra("gameid", match.gameId);
                            // Carries the raw isPredictable flag, not the status text shown in the
                            // row.
                            intent.putExtra("status", match.isPredictable);
                            intent.putExtra("ismatchfinished", match.isMatchFinished);
                            activity.startActivity(intent);
                        }
                    });
                    break;
                }
            default:
                {
                    FeedItem item = (FeedItem) items.get(position);
                    ((TextView) view.findViewById(R.id.feed_desc)).setText(item.desc);
                    ((TextView) view.findViewById(R.id.feed_operator)).setText(item.operator);
                    Glide.with(activity).load(item.thumb).into((ImageView) view.findViewById(R.id.feed_thumb));
                    break;
                }
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so whoever changes it must notify the adapter.
        return items.size();
    }
}
