package packs;

/**
 * One buyable pack: its option name, USSD code, product name and price.
 */
public class Pack {
    public String optionName;
    public String ussdCode;
    public String productName;
    /**
     * Shown as "Rs. " + price, e.g. 99 as "Rs. 99", with no decimals.
     */
    public long price;
}
