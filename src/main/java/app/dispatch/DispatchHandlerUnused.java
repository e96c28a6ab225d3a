package app.dispatch;

/*
 * Members of DispatchHandler that no screen of the app reaches (library internals merged into it): moved here
 * unchanged from DispatchHandler.java. This file stays out of the build (pom.xml excludes).
 */

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzfvq;
import com.google.android.gms.internal.ads.zzgdt;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.protobuf.h0_2;
import com.google.protobuf.l1_2;
import adsignals.SignalGenerator;
import analytics.AnalyticsSubscriber;
import app.init.ListenerAdapter;
import app.parcel.AdsSettings;
import auth.ConfigFetchException;
import auth.IdpState;
import callback.CompletionListener;
import checks.Checks;
import client.ServiceClient;
import client.ServiceProxy;
import concurrent.ResultFuture;
import crash.EventForwarder;
import debuglog.LogUtil;
import defaults.DefaultTarget;
import errors.ErrorMapper;
import events.AnalyticsEventListener;
import failures.Failures;
import flow.FlowSource;
import impl.ModeController;
import insets.Insets;
import insets.InsetsListener;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import measurement.EventCallback;
import measurement.EventRecorder;
import measurement.LogWriter;
import measurement.MeasurementService;
import measurement.NetworkCallback;
import measurement.ServiceHolder;
import measurement.ServiceLogger;
import measurement.UploadHandler;
import mode.Mode;
import overlay.OverlayReporter;
import result.ResultHolder;
import session.Controller;
import session.Session;
import sheet.InsetsCallback;
import sheet.SheetDialog;
import stream.Emitter;

/**
 * The kind field picks the role, and target holds whatever that role casts it to. A handler built
 * for one role fails with ClassCastException if it is used through another role's interface.
 */
final class DispatchHandlerUnused implements zzfvq, zzgdt, com.google.android.gms.common.api.internal.s_2, com.google.android.gms.common.internal.t_2, zzr, NetworkCallback, EventCallback, InsetsListener, Continuation, AnalyticsEventListener, SuccessContinuation, CompletionListener, FlowSource, OnFailureListener {
    public final int kind;
    /**
     * Not final, because kind 12 leaves it null for a caller to assign later.
     */
    public Object target;

    /**
     * Every kind except 12 gets a DefaultTarget, so a kind-12 handler keeps a null target until a
     * caller assigns one.
     */
    public DispatchHandler(int kind) {
        this.kind = kind;
        // Kind 12 starts without a target
        if (kind != 12) {
            this.target = new DefaultTarget();
        }
    }

    public DispatchHandler(SwipeDismissBehavior behavior) {
        // Kind 15 keeps a null target. This constructor only configures the behavior.
        this.kind = 15;
        // Start and end alpha swipe distances, then the swipe direction
        behavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.e = 0;
    }

    public DispatchHandler(com.google.protobuf.q_2 output) {
        this.kind = 23;
        // The output is linked back to this writer through output.c, which writeGroup relies on to
        // write nested fields.
        Charset charset = h0_2.a;
        // The check runs before target and output.c are assigned, so a null output fails with a
        // named exception.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.c = this;
    }

    @Override
    public final void onEvent(Bundle bundle, String str) {
        // Only an empty or null origin is accepted here; any named origin is rejected rather than
        // logged.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        // Needs an EventRecorder target. A named origin has already been rejected above.
        EventRecorder recorder = (EventRecorder) this.target;
        // The event is always logged under origin "auto" with name "_err", stamped with the
        // current wall-clock time.
        recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * The exception is mapped and delivered to the ResultSink target and is never rethrown.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((ResultSink) this.target).deliver(ErrorMapper.fromException(exc));
    }

    @Override
    public final Task then(Object obj) {
        // The input is ignored, so this always completes successfully with TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final void onComplete() {
        // Mode AUTO is set only when both the handle and the mode target exist, but
        // Controller.start runs in either case.
        if (!(((Session) this.target).state.handle == null || ((Session) this.target).state.modeTarget == null)) {
            ((ModeController) ((Session) this.target).state.modeTarget).setMode(Mode.AUTO);
        }
        Controller.start(((Session) this.target).state, ((Session) this.target).options);
    }

    /**
     * All five response values are passed on unchanged.
     */
    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((UploadHandler) this.target).handleResponse(str, i, th, bArr, map);
    }

    /**
     * Every bundle goes out with the same two fixed strings, "clx" and "_ae".
     */
    @Override
    public final void onLogEvent(Bundle bundle) {
        ((EventForwarder) this.target).forward(bundle, "clx", "_ae");
    }

    @Override
    public final Insets onApplyWindowInsets(View view, Insets insets) {
        SheetDialog dialog = (SheetDialog) this.target;
        InsetsCallback callback = dialog.insetsCallback;
        // The previous callback is removed before it is replaced, so the behavior never holds a
        // callback for stale insets.
        if (callback != null) {
            dialog.behavior.W.remove(callback);
        }
        SheetDialog dialog2 = (SheetDialog) this.target;
        // A new callback is built from the insets of each pass, so the newest insets always
        // replace the last ones.
        dialog2.insetsCallback = new InsetsCallback(dialog2.bottomSheet, insets);
        SheetDialog dialog3 = (SheetDialog) this.target;
        // The window is attached before registration, so the registered callback never lacks one.
        dialog3.insetsCallback.setWindow(dialog3.getWindow());
        SheetDialog dialog4 = (SheetDialog) this.target;
        BottomSheetBehavior bottomSheetBehavior = dialog4.behavior;
        InsetsCallback current = dialog4.insetsCallback;
        ArrayList callbacks = bottomSheetBehavior.W;
        // Registers the callback only once
        if (!callbacks.contains(current)) {
            callbacks.add(current);
        }
        // The insets are returned as received, so nothing is consumed here.
        return insets;
    }

    /**
     * Each call overwrites the holder's previous result and returns the same holder.
     */
    @Override
    public final Object d(com.google.android.gms.common.api.r_2 result) {
        ResultHolder holder = (ResultHolder) this.target;
        holder.result = result;
        return holder;
    }

    @Override
    public final void accept(Object o, Object o2) {
        try {
            x_2 data = (x_2) this.target;
            g_2 client = (ServiceClient) o;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
            zaa service = (ServiceProxy) client.getService();
            Parcel parcel = service.zaa();
            // The data is written into a fresh parcel and sent as call code 1; the task is
            // resolved with null only after that call returns.
            zac.zac(parcel, data);
            service.zad(1, parcel);
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves this method unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final void zza(int propertyId, String content, List additionalContent, boolean processed, boolean external) {
        // propertyId starts at 1. 1 maps to debug, 2 to the error family, 4 to verbose and 5 to
        // the warning family; 3 and every other value fall through to info.
        int i = propertyId - 1;
        // Every branch checks the logger is initialised before it reads a writer from it.
        LogWriter writer;
        if (i == 0) {
            ServiceLogger logger = ((MeasurementService) ((ServiceHolder) this.target).service).logger;
            MeasurementService.checkInitialized(logger);
            writer = logger.debug;
        } else if (i == 1) {
            MeasurementService service = (MeasurementService) ((ServiceHolder) this.target).service;
            // Within the error and warning families, processed takes precedence over external; a
            // non-external, unprocessed entry goes to the internal writer.
            if (processed) {
                ServiceLogger logger = service.logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.processedError;
            } else if (!external) {
                ServiceLogger logger = service.logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.internalError;
            } else {
                ServiceLogger logger = service.logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.error;
            }
        } else if (i != 3) {
            if (i != 4) {
                ServiceLogger logger = ((MeasurementService) ((ServiceHolder) this.target).service).logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.info;
            } else {
                MeasurementService service2 = (MeasurementService) ((ServiceHolder) this.target).service;
                if (processed) {
                    ServiceLogger logger = service2.logger;
                    MeasurementService.checkInitialized(logger);
                    writer = logger.processedWarning;
                } else if (!external) {
                    ServiceLogger logger = service2.logger;
                    MeasurementService.checkInitialized(logger);
                    writer = logger.internalWarning;
                } else {
                    ServiceLogger logger = service2.logger;
                    MeasurementService.checkInitialized(logger);
                    writer = logger.warning;
                }
            }
        } else {
            ServiceLogger logger = ((MeasurementService) ((ServiceHolder) this.target).service).logger;
            MeasurementService.checkInitialized(logger);
            writer = logger.verbose;
        }
        // Only one to three extra arguments are forwarded. With none, or more than three, only
        // content is logged and the extras are dropped.
        int size = additionalContent.size();
        if (size == 1) {
            // With one or two arguments, the first argument is passed ahead of content. With
            // three, content is passed first.
            writer.logWithArg(additionalContent.get(0), content);
        } else if (size == 2) {
            writer.logWithTwoArgs(additionalContent.get(0), content, additionalContent.get(1));
        } else if (size != 3) {
            writer.log(content);
        } else {
            writer.logWithThreeArgs(content, additionalContent.get(0), additionalContent.get(1), additionalContent.get(2));
        }
    }

    @Override
    public final void zza(zzfvp zzfvp) {
        // Needs an OverlayReporter target.
        OverlayReporter reporter = (OverlayReporter) this.target;
        // The token is stored only when it is non-empty and the zzkR flag is off; an empty token
        // never clears a stored one.
        if (!TextUtils.isEmpty(zzfvp.zzb())) {
            zzbfu zzbfu = zzbgc.zzkR;
            if (!((Boolean) AdsSettings.instance.flags.zza(zzbfu))) {
                reporter.token = zzfvp.zzb();
            }
        }
        // Only the failure codes put an entry in the map. The other events are reported with an
        // empty map.
        HashMap hashMap = new HashMap();
        String str = null;
        // Codes not listed here leave str null, and nothing is reported.
        switch (zzfvp.zza()) {
            case 8152:
                str = "onLMDOverlayOpened";
                break;
            case 8153:
                str = "onLMDOverlayClicked";
                break;
            case 8155:
                str = "onLMDOverlayClose";
                break;
            case 8157:
                // Code 8157 resets the overlay state and returns without reporting an event.
                reporter.token = null;
                reporter.pending = null;
                reporter.shown = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // All three failure codes share one event name, and the numeric code is carried in
                // the "error" entry.
                hashMap.put("error", String.valueOf(zzfvp.zza()));
                str = "onLMDOverlayFailedToOpen";
                break;
        }
        if (str != null) {
            reporter.report(str, hashMap);
        }
    }

    @Override
    public final ResultFuture zza() {
        // A banner signal is generated with null for the remaining arguments.
        return ((SignalGenerator) this.target).generate(((SignalGenerator) this.target).context, null, "BANNER", null, null).zzc();
    }

    @Override
    public final void subscribe(Emitter emitter) {
        LogUtil.debug("Subscribing to analytics events.");
        AnalyticsSubscriber subscriber = (AnalyticsSubscriber) this.target;
        // The registration handle is kept on the subscriber, replacing any earlier one.
        subscriber.handle = subscriber.connector.registerListener("fiam", new ListenerAdapter(emitter, 21));
    }

    /**
     * All writers below cast target to q_2 on every call. They work only on a handler built by the
     * q_2 constructor, which sets kind 23.
     */
    public final void writeBool(int value, boolean booleanValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.B(value, booleanValue);
    }

    public final void writeBytes(int value, com.google.protobuf.i_2 bytes) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.D(value, bytes);
    }

    public final void writeDouble(int value, double doubleValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // A double is written as its raw 64-bit pattern in a fixed64 field; NaN payloads are kept
        // as they are.
        output.H(value, Double.doubleToRawLongBits(doubleValue));
    }

    public final void writeFixed32(int value, int intValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // Signed and unsigned fixed32 share F, since both write the same 32 bits.
        output.F(value, intValue);
    }

    public final void writeFixed64(int value, long longValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.H(value, longValue);
    }

    public final void writeFloat(float floatValue, int value) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // A float is written as its raw 32-bit pattern in a fixed32 field. The argument order here
        // is the reverse of the other writers.
        output.F(value, Float.floatToRawIntBits(floatValue));
    }

    public final void writeGroup(int value, l1_2 schema, Object obj) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        com.google.protobuf.b_2 message = (com.google.protobuf.b_2) obj;
        // A group is framed by a start tag (wire type 3) and an end tag (wire type 4) on the same
        // field number, with its fields written in between through output.c.
        output.P(value, 3);
        schema.e(message, output.c);
        output.P(value, 4);
    }

    public final void writeEnum(int intValue, int value) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // The first parameter here, named intValue, is the field number that J takes first. This
        // matches writeInt32.
        output.J(intValue, value);
    }

    public final void writeInt32(int value, int intValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.J(value, intValue);
    }

    public final void writeInt64(int value, long longValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // int64 and uint64 share S, since the bits written are the same.
        output.S(value, longValue);
    }

    public final void writeMessage(int value, l1_2 schema, Object obj) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.L(value, (com.google.protobuf.b_2) obj, schema);
    }

    public final void writeSFixed32(int value, int intValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.F(value, intValue);
    }

    public final void writeSFixed64(int value, long longValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // Signed and unsigned fixed64 share H for the same reason as fixed32.
        output.H(value, longValue);
    }

    // ZigZag-encodes the value before writing it as a varint
    public final void writeSInt32(int value, int intValue) throws IOException {
        // At the limits, Integer.MAX_VALUE becomes -2 and Integer.MIN_VALUE becomes -1, the
        // all-ones pattern.
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // For example, 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negative
        // numbers stay short as varints.
        output.Q(value, (intValue >> 31) ^ (intValue << 1));
    }

    // ZigZag-encodes the value before writing it as a varint
    public final void writeSInt64(int value, long longValue) throws IOException {
        // For example, -3 becomes 5, and Long.MIN_VALUE becomes -1, the all-ones pattern.
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // This is the 64-bit form of the same mapping. The arithmetic shift by 63 yields all ones
        // for negative values and zero otherwise.
        output.S(value, (longValue >> 63) ^ (longValue << 1));
    }

    public final void writeUInt32(int value, int intValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        // Negative values are written as-is, so their varint length depends on how Q handles sign
        // extension.
        output.Q(value, intValue);
    }

    public final void writeUInt64(int value, long longValue) throws IOException {
        com.google.protobuf.q_2 output = (com.google.protobuf.q_2) this.target;
        output.S(value, longValue);
    }


    @Override
    public final Object then(Task task) {
        // Only kind 16 takes the Uri branch. Kind 17 and every other kind use the recaptcha
        // branch.
        switch (kind) {
            case 16:
                {
                    Uri uri = (Uri) this.target;
                    IdpState state = GenericIdpActivity.M;
                    Uri.Builder builder = uri.buildUpon();
                    // A successful token task goes through Failures.fail and never returns
                    // normally.
                    if (task.isSuccessful()) {
                        Failures.fail(task.getResult());
                        // Reached only if Failures.fail returns normally. Throwing null then
                        // raises a NullPointerException.
                        throw null;
                    }
                    // On failure the error is logged, and the URI is returned rebuilt with no
                    // changes.
                    Log.e("GenericIdpActivity",
                            "Unexpected error getting App Check token: "
                            .concat(String.valueOf(task.getException().getMessage())));
                    return builder.build();
                }
            default:
                {
                    Task result;
                    // Once the client is available, the action stored in target is executed with
                    // it.
                    if (task.isSuccessful()) {
                        result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
                    } else {
                        Exception exception = task.getException();
                        // A failed task is expected to carry an exception. A null one fails here,
                        // before the type test.
                        Checks.checkNotNull(exception);
                        // A failure to fetch the recaptcha config is downgraded to an empty-string
                        // result so the caller can carry on; any other exception fails the
                        // returned task.
                        if (exception instanceof ConfigFetchException) {
                            // Level 4 is the INFO priority, matching the Log.i call below.
                            if (Log.isLoggable("RecaptchaHandler", 4)) {
                                // String.valueOf turns a null message into the text "null" instead
                                // of throwing.
                                Log.i("RecaptchaHandler",
                                        "Ignoring error related to fetching recaptcha config - "
                                        .concat(String.valueOf(exception.getMessage())));
                            }
                            // The empty string is a successful result, so callers cannot tell it
                            // apart from a real value by task state.
                            result = Tasks.forResult("");
                        } else {
                            result = Tasks.forException(exception);
                        }
                    }
                    return result;
                }
        }
    }

    public DispatchHandler(RecaptchaAction recaptchaAction) {
        // This constructor sets kind 17, which then(Task) handles in its default, recaptcha
        // branch.
        this.kind = 17;
        this.target = recaptchaAction;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates untouched and the
        // declared return is never reached.
        throw (T) thrown;
    }
}
