package packs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/**
 * Lists the packs of the buy-packs screen; the search filter narrows them by product or option
 * name, and a tap hands the pack to the listener.
 */
public class PackAdapter extends RecyclerView.Adapter<PackAdapter.PackHolder> implements Filterable {
    public Context context;
    /**
     * Raw list that must hold only Pack; anything else fails the casts in bind and filter.
     */
    public ArrayList packs;
    public CallbackDispatcher listener;
    /**
     * Stays null until the first filter result, and until then the full list is shown.
     */
    public ArrayList shownPacks;

    public static class PackHolder extends RecyclerView.ViewHolder {
        public TextView productName;
        public TextView optionName;
        public TextView price;

        public PackHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.pack_product_name);
            optionName = view.findViewById(R.id.pack_option_name);
            price = view.findViewById(R.id.pack_price);
        }
    }

    public ArrayList shown() {
        return shownPacks == null ? packs : shownPacks;
    }

    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackHolder(LayoutInflater.from(context).inflate(R.layout.pack_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        // final so the click listener below captures this row's pack.
        final Pack pack = (Pack) shown().get(position);
        holder.productName.setText(pack.productName);
        holder.optionName.setText(pack.optionName);
        holder.price.setText("Rs. " + pack.price);
        // Set on every bind because holders are reused for other packs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackSelected(pack);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        // A new filter each time, each filtering the full list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lowercased, so matching ignores case; an empty query matches
                // every pack.
                String query = constraint.toString().toLowerCase();
                ArrayList found = new ArrayList();
                // Searches the full list, not the shown one, so shortening the query brings packs
                // back.
                for (Object o : packs) {
                    Pack pack = (Pack) o;
                    if (pack.productName.toLowerCase().contains(query) || pack.optionName.toLowerCase().contains(query)) {
                        found.add(pack);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering finished in the background; the
                // list is swapped and then redrawn.
                shownPacks = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
