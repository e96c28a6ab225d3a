package d0;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class l_2 {
    public final String a;

    public final LocusId b;

    /**
     * Create an instance of {@link l_2}. The platform {@code LocusId} is only
     * created on API 29 and above.
     *
     * @param id Unique string used to identify the {@code LocusId}.
     *
     * @throws IllegalArgumentException if {@code id} is empty or null.
     */
    public l_2(String id) {
        // TextUtils.isEmpty is true for null as well, so a stays non-null.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.a = id;
        // b is null below API 29, so callers must check for null before using the platform object.
        this.b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? k_2.a(id) : null;
    }

    /**
     * Equality and hashCode use only the id string; b is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        l_2 other = (l_2) obj;
        if (a == null) {
            return other.a == null;
        } else {
            return a.equals(other.a);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((a == null) ? 0 : a.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the id length, for example "LocusIdCompat[5_chars]" for "hello", never the
        // id itself.
        final StringBuilder builder = new StringBuilder("LocusIdCompat[")
                .append(a.length() + "_chars")
                .append("]");
        return builder.toString();
    }
}
