package scratchcard;

/**
 * Holds four attribute resource ids in a fixed order.
 */
public abstract class ScratchAttrs {
    public static final int[] attributeIds = {2130969511, 2130969512, 2130969513, 2130969808};
}
