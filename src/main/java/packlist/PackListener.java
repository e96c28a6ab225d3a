package packlist;

import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;

/**
 * Of the buy-packs screen: the search box listener (filters the pack list as the query changes; with no list,
 * after a failed request, it leaves the screen as it is)
 * and the error listener of the pack request (closes the progress dialog and says so).
 */
public final class PackListener implements SearchView.OnQueryTextListener, Response.ErrorListener {
    public final buypacksActivity activity;

    public PackListener(buypacksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // The adapter is null until the pack list has loaded, so searching before that does
        // nothing.
        if (activity.adapter != null) activity.adapter.getFilter().filter(query);
        // false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (activity.adapter != null) activity.adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The progress dialog shown for the request is closed here, so a failed request does not
        // leave the screen blocked.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Cannot connect to server. Please try again later.", Toast.LENGTH_SHORT).show();
    }
}
