/*
 * Immutable holder pairing one int with one String.
 */
package pairs;

public final class IntStringPair {
    public final int number;
    public final String text;

    public IntStringPair(int number, String text) {
        this.number = number;
        this.text = text;
    }
}
