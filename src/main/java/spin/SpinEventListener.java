package spin;

/**
 * Told by each slot reel when its scroll has ended: the symbol it stopped on and how many steps it
 * scrolled.
 */
public interface SpinEventListener {
    /**
     * Called once per reel, not once per spin.
     */
    void eventEnd(int result, int count);
}
