package logging;

/**
 * Ends a log line left in the screens (its arguments were stripped); records nothing.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void log() {
    }

    /**
     * The arguments are ignored and may be null.
     */
    public static void log(Object[] args) {
    }
}
