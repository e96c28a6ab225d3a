package d0;

import android.content.LocusId;

/**
 * Keeps the direct LocusId construction in its own class so it is only reached on API 29+.
 */
public abstract class k_2 {

    public static LocusId a(String id) {
        return new LocusId(id);
    }

}
