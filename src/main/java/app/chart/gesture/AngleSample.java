package app.chart.gesture;

/**
 * Lighter weight angle - timestamp pairs for keeping track of rotation
 * samples during interactions.
 */
public final class AngleSample
{

    /**
     * timestamp of the sample
     */
    public long timeMillis;

    /**
     * angle at the given timestamp
     */
    public float angle = 0;

}
