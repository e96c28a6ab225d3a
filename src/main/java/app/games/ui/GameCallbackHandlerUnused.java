package app.games.ui;

import android.app.ActivityManager;
import android.content.Context;
import com.google.protobuf.w0_2;
import cache.RateLimiter;
import cache.ResourceStrings;
import transport.HttpRequest;
import client.RequestContext;
import client.RequestSender;
import tracing.TraceSection;
import functions.Function;
import encoding.Base64Encoder;
import mappers.PairMapper;
import operators.ZipOperator;
import adresults.AdResult;
import adrequests.AdRequestInfo;
import checks.Preconditions;

// Left out of the build (pom excludes): the library roles of GameCallbackHandler (memory budget, zip and
// pair mapping, request path sending), moved here unchanged. Nothing in the app reaches them.
public final class GameCallbackHandlerUnused {

    /**
     * Example: a 256 MB memory class gives 268435456 / 7 = 38347922 bytes. Flag 1048576 selects
     * the large memory class.
     */
    private static int memoryBudget(Context context) {
        // Read only so that the class is initialised first.
        StringBuilder buffer = ResourceStrings.buffer;
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // The multiply is done in long. A 2048 MB class times 1048576 is 2^31, which would
        // overflow int before the division.
        return (int) ((((context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L) / 7L);
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object owner = this.target;
        switch (i) {
            // Kind 6 pairs a string with request info; any other kind sends the value through the
            // zip function wrapped in a one-element array.
            case 6:
                Object[] args = (Object[]) obj;
                // Any other length throws, and the message gives the actual size, for example "got
                // 3".
                if (args.length == 2) {
                    PairMapper pairMapper = (PairMapper) owner;
                    // Calling getClass only forces a null check on the mapper.
                    pairMapper.getClass();
                    String str = (String) args[0];
                    AdRequestInfo adRequestInfo = (AdRequestInfo) args[1];
                    return new AdResult(str, adRequestInfo);
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
            default:
                // Other kinds need a ZipOperator target. Its function always receives a
                // one-element array.
                Object apply = ((Function) ((ZipOperator) owner).function).apply(new Object[]{obj});
                // A null result from the zipper is rejected instead of being passed on.
                Preconditions.checkNotNull(apply, "The zipper returned a null value");
                return apply;
        }
    }

    /**
     * The path is '/' plus the method name; a non-null payload is appended Base64 encoded after
     * '?' and the context is marked as carrying the payload in the path.
     */
    public final void sendPath(HttpRequest httpRequest, byte[] payload) {
        TraceSection.begin();
        // A method named foo gives "/foo". With a payload, the path becomes "/foo?" followed by
        // the encoded bytes.
        StringBuilder sb = new StringBuilder("/");
        Object owner = this.target;
        sb.append(((RequestContext) owner).method.name);
        String path = sb.toString();
        if (payload != null) {
            RequestContext requestContext = (RequestContext) owner;
            // The flag is set before sending and is never cleared here. A later send without a
            // payload leaves it true.
            requestContext.payloadInPath = true;
            path = w0_2.m(path, "?").append(Base64Encoder.instance.encode(payload)).toString();
        }
        try {
            RequestContext sendingContext = (RequestContext) owner;
            // Sending holds the state lock so sends on one context do not overlap; the trace
            // section ends even if the send throws.
            synchronized (sendingContext.state.lock) {
                RequestSender.send(sendingContext.state, httpRequest, path);
            }
        } finally {
            TraceSection.end();
        }
    }

    public GameCallbackHandler(Context context) {
        this(memoryBudget(context));
    }

    /**
     * Always kind 4, with the budget as the limiter's argument.
     */
    public GameCallbackHandler(int i) {
        this.kind = 4;
        this.target = new RateLimiter(i);
    }}
