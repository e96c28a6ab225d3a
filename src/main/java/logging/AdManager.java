package logging;

/**
 * Second half of the log calls left in the screens: ends a log line; records nothing.
 */
public final class AdManager {
    /**
     * Every method is empty, so adding or dropping a call changes nothing.
     */
    private AdManager() {
    }

    public static void update() {
    }

    public static void recordShown() {
    }

    public static void recordClosed() {
    }

    public static void reset() {
    }

    public static void onAdNotReady() {
    }

    public static void loadAd() {
    }

    public static void loadAd(Object[] args) {
    }

    public static void init(Object[] args) {
    }

    public static void onResponseReceived() {
    }
}
