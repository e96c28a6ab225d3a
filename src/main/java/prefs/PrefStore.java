package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The dashboard's switches and prompt times (ints in the default shared preferences): the remote settings
 * (ENABLE_*, BANNER_IMAGE_n_ENABLE) and the times the login and notification prompts were last answered.
 */
public final class PrefStore {

    private PrefStore() {
    }

    /** The stored value, 0 when none. */
    public static int getInt(Context context, String key) {
        // An unset key and a stored 0 read the same.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk in the background; later reads see the value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
