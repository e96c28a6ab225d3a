package app.games.ui;

import com.onesignal.i4_2;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import endpoint.ServerEndpoint;
import enums.EnumOrdinals;
import functions.Mapper;
import headers.HeaderListBuilder;
import language.LanguageSource;
import ports.PortProvider;
import text.EnumNames;

// Left out of the build (pom excludes): the library roles of BetResultCallback (OneSignal language, server
// port, list sort, header list), moved here unchanged. Nothing in the app reaches them.
public final class BetResultCallbackUnused {
    /**
     * Calling getClass only forces a null check, so a null data throws NullPointerException before
     * the lookup.
     */
    @Override
    public final String getLanguage(){
        ((com.onesignal.k_2) data).getClass();
        // Falls back to "en" when no language is stored.
        return i4_2.e(i4_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    public BetResultCallback(ServerEndpoint payload) {
        this(payload,5);
        // Keeps mode 5, the same value the delegated constructor already set.
        mode=5;
    }

    @Override
    public final int getPort() {
        // Ordinal 0 maps to 443 and 1 to 80; any other ordinal throws.
        switch ( EnumOrdinals.ordinal(((ServerEndpoint) data).scheme) ) {
            case 0: return 443;
            case 1: return 80;
        }
        // The error names the unhandled scheme.
        throw new AssertionError(EnumNames.schemeName(((ServerEndpoint) data).scheme).concat(" not handled"));
    }

    @Override
    public final Object apply(final Object object) {
        // A non-List input throws ClassCastException. A list that cannot be modified throws
        // UnsupportedOperationException from the sort.
        final List arr = (List) object;
        // Sorts the list in place with data as the comparator and returns the same list.
        Collections.sort(arr, (Comparator) this.data);
        return arr;
    }

    public BetResultCallback(HeaderListBuilder pairs) {
        this.mode=6;
        List list = pairs.entries;
        // Copies the entries, so later changes to the builder are not seen here.
        data = (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * The mode argument is ignored, so the mode is always 6.
     */
    public BetResultCallback(HeaderListBuilder pairs,int mode) {
        this(pairs);
    }

    @Override
    public final String toString() {
        // Other modes fall back to the superclass's toString.
        switch (mode){
            case 6:
                StringBuilder sb = new StringBuilder();
                // Entries are stored as alternating names and values
                String[] values = (String[]) data;
                // An odd trailing name is dropped: 5 entries give 2 lines.
                int pairCount = values.length / 2;
                for(int n=0;  n<pairCount;  ++n) {
                    int n2 = n * 2;
                    // Since n stays below length / 2, both indices are always in range and null is
                    // never appended.
                    sb.append(n2 < values.length ? values[n2] : null);
                    sb.append(": ");
                    sb.append(n2 + 1 < values.length ? values[n2 + 1] : null);
                    sb.append("\n");
                }
                return sb.toString();
            default:
               return super.toString();
        }
    }
}
