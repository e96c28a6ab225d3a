package app.chickenbones;

/**
 * One cell of the chicken-bones grid: what it hides ("CHICKEN" or "BONE") and the image it shows,
 * the serving dish until it is picked.
 */
public final class BoneTile {
    /**
     * TileClickListener treats a tile as unpicked only while this is serving_dish.
     */
    public int imageResId;
    public String type;
}
