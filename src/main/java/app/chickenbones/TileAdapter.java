package app.chickenbones;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;

import java.util.ArrayList;

/**
 * Shows each tile of the round as one image in the grid.
 */
public final class TileAdapter extends BaseAdapter {
    /**
     * Both fields must be set before the grid queries the adapter; a null tiles list throws in
     * getCount.
     */
    public ChickenBonesActivity activity;
    public ArrayList tiles;

    @Override
    public final int getCount() {
        return tiles.size();
    }

    @Override
    public final Object getItem(int position) {
        return tiles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; otherwise a new one is made.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(((BoneTile) tiles.get(position)).imageResId);
        return imageView;
    }
}
