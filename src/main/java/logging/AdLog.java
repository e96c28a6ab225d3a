package logging;

import android.util.Log;

/**
 * The app's debug log line (the first half of the log calls left in the handlers).
 */
public final class AdLog {
    /**
     * Everything here is static; the instance holds no state.
     */
    public static final AdLog instance = new AdLog();

    private AdLog() {
    }

    public static void log(String message) {
        // Written at debug level under the tag "AdLog".
        Log.d("AdLog", message);
    }

    /** Starts a log line with its tag; records nothing. */
    public static void tag(String tag) {
    }
}
