/*
 * Stand-in for Google Mobile Vision's TextBlock (com.google.android.gms.vision.text): one block of recognized text.
 */
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
