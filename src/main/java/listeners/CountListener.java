package listeners;

/**
 * Told the user's coin balance once ObservableValue has read it from the server.
 */
public interface CountListener {
    /**
     * Volley calls this on the main thread, and only after a readable reply.
     */
    void onCount(int coins);
}
