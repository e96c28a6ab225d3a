/*
 * Stand-in for Google Mobile Vision's TextRecognizer and the camera in front of it (com.google.android.gms.vision.text),
 * which no registry serves and this host does not have: receiveText() is what the camera sees; each string
 * becomes one text block handed to the processor.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class TextRecognizer extends Detector<TextBlock> {

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }

    /** The camera shows the recognizer these text blocks. */
    public void receiveText(String... blocks) {
        SparseArray<TextBlock> items = new SparseArray<>();
        for (int i = 0; i < blocks.length; i++) {
            items.put(i, new TextBlock(blocks[i]));
        }
        deliver(items);
    }
}
