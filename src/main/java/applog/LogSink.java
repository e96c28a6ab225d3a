package applog;

/**
 * Second half of the log calls left in the handlers: ends a log line; records nothing.
 */
public final class LogSink {
    private LogSink() {
    }

    /**
     * Both bodies are empty, so removing a call changes no behaviour.
     */
    public static void debug() {
    }

    public static void write() {
    }
}
