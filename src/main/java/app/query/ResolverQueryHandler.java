/*
 * Makes AsyncQueryHandler usable on a given ContentResolver without overriding any completion
 * callback.
 */
package app.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ResolverQueryHandler extends AsyncQueryHandler {

    public ResolverQueryHandler(ContentResolver resolver) {
        super(resolver);
    }
}
