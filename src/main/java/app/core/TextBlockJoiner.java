/*
 * Joins the zzc string of each element of blocks, in array order, into one string with a newline
 * between consecutive entries.
 */
package app.core;

import com.google.android.gms.internal.vision.zzah;

public final class TextBlockJoiner {
    public zzah[] blocks;

    public final String joinText() {
        zzah[] textBlockArr = this.blocks;
        if (textBlockArr.length == 0) {
            return "";
        }
        // Seeding with the first element keeps separators between entries only, so three elements
        // yield two newlines and no trailing one.
        StringBuilder sb = new StringBuilder(textBlockArr[0].zzc);
        for (int i = 1; i < textBlockArr.length; i++) {
            sb.append("\n");
            sb.append(textBlockArr[i].zzc);
        }
        return sb.toString();
    }
}
