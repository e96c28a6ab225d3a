package wheel;

/**
 * One slice of the lucky wheel: its label (the prize in coins) and its colour (ARGB).
 */
public final class WheelItem {
    /**
     * Must parse as an int; the prize is read with Integer.parseInt.
     */
    public String text;
    public int color;
}
