/*
 * Creates the platform LocusId, a class that exists only from API 29 on.
 */
package compat;

import android.content.LocusId;

public abstract class LocusIdApi29 {

    public static LocusId create(String id) {
        return new LocusId(id);
    }

}
