package compat;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String id;

    public final LocusId locusId;

    /**
     * Create an instance of {@link LocusIdCompat}. The platform {@code LocusId} is only
     * created on API 29 and above.
     *
     * @param id Unique string used to identify the {@code LocusId}.
     *
     * @throws IllegalArgumentException if {@code id} is empty or null.
     */
    public LocusIdCompat(String id) {
        // TextUtils.isEmpty is true for null as well, so id stays non-null.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.id = id;
        // locusId is null below API 29, so callers must check for null before using the platform object.
        this.locusId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? LocusIdApi29.create(id) : null;
    }

    /**
     * Equality and hashCode use only the id string; locusId is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        LocusIdCompat other = (LocusIdCompat) obj;
        if (id == null) {
            return other.id == null;
        } else {
            return id.equals(other.id);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the id length, for example "LocusIdCompat[5_chars]" for "hello", never the
        // id itself.
        final StringBuilder builder = new StringBuilder("LocusIdCompat[")
                .append(id.length() + "_chars")
                .append("]");
        return builder.toString();
    }
}
