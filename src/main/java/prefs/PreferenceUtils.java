package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The games' small settings (sound switches, wait timers) in the default shared preferences.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes in the background; later reads see the value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Reads a value that putInt stored (epoch seconds), widened to long.
     */
    public static long getPreference(Context context, String key, long defaultValue) {
        // Read back as an int, so only values stored by putInt work. The default is cut to int,
        // e.g. 4294967296L becomes 0.
        return getInt(context, key, (int) defaultValue);
    }
}
