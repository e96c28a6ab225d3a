package dashboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Opens the online features (games, world cup, referrals) only while the phone is online.
 */
public final class ContentGate {
    public static final ContentGate instance = new ContentGate();
    public static Context context;

    public boolean isOpen() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
