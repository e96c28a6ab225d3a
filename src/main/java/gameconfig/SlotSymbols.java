package gameconfig;

/**
 * The games' fixed numbers: slot symbols, costs, prizes and payout multipliers.
 */
public final class SlotSymbols {
    /**
     * Log tag only.
     */
    public static final String TAG = "SlotSymbols";

    /** Slot reel symbols; 0 is the apple. */
    public static final int SEVEN = 1;
    public static final int ORANGE = 2;
    public static final int CHERRY = 3;
    public static final int TRIPLE_SEVEN = 4;
    public static final int WATERMELON = 5;

    /** Coins a paid wheel spin costs. */
    public static final int spinCost = 50;

    /** One more than the largest scratch prize (prizes run from 10 to symbolCount - 1). */
    public static final int symbolCount = 51;

    /** Dragon-tiger payouts: a right Dragon or Tiger pick pays bet * winMultiplier, a right Draw bet * drawMultiplier. */
    public static final int winMultiplier = 2;
    /**
     * Example: a bet of 10 pays 20 for a right Dragon or Tiger pick and 80 for a right Draw.
     */
    public static final int drawMultiplier = 8;

    /** Full-screen ads: loads counted before one is shown. */
    public static final int maxCount = 3;

    /**
     * Holds constants only; never instantiated.
     */
    private SlotSymbols() {
    }
}
