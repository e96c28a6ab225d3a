package app.core;

/*
 * Members of DispatchHandler that no screen of the app reaches (library internals merged into it, the score
 * reader and kind 12, whose NcellScreen exists nowhere): moved here unchanged from DispatchHandler.java. This
 * file stays out of the build (pom.xml excludes).
 */

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;

import df.t_2;

import f1.e_2;

import h3.j_2;
import h3.n_2;
import h3.o_2;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

import app.holder.l_2;

import views.OverlayView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pb.k_2;

import adapters.AdapterWrapper;

import ve.c_2;
import ve.p0_2;
import ve.q0_2;
import ve.q_2;
import ve.r_2;
import ve.y1_2;
import ve.z_2;

import y8.b6_2;

import z9.h_2;

import logging.AdLog;
import logging.AdManager;

import callbacks.CountListener;

import screens.NcellScreen;

import model.NcellEntry;

/**
 * Shared implementation of several listeners; {@code kind} selects the behaviour.
 */
final class DispatchHandlerUnused implements h_2, OnCompleteListener, db.b_2, SuccessContinuation, n_2, o_2, q0_2 {
    /**
     * The types of primary and secondary depend on kind and on the method called; each method
     * casts them, so a handler built for another pairing throws ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public int kind;

    public DispatchHandler(final int kind) {
        this.kind = kind;
        // Kind 7 leaves both fields null; every other kind starts with two AtomicInteger counters
        // that later constructors may replace.
        if (kind != 7) {
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        }
    }

    /**
     * Clears the target of the first OverlayView child only, then stops; later overlay children
     * keep their targets.
     */
    public static void clearChildOverlay(final ViewGroup viewGroup) {
        // The child count is read once before the loop.
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof OverlayView) {
                ((OverlayView) child).setTarget(null);
                return;
            }
        }
    }

    @Override
    public final void a(final r_2 subchannelState) {
        final t_2 channelManager = (t_2) this.secondary;
        final p0_2 subChannelWrapper = (p0_2) this.primary;
        // Ignores state updates from a wrapper that is no longer the one registered for its
        // address, so a replaced subchannel cannot overwrite the current state.
        if (channelManager.d.get(new z_2(subChannelWrapper.a().a, c_2.b)) != subChannelWrapper) {
            return;
        }
        final q_2 state = subchannelState.a;
        final q_2 transient_FAILURE = q_2.TRANSIENT_FAILURE;
        final q_2 idle = q_2.IDLE;
        // A failure or drop to IDLE asks the helper to refresh name resolution before the state is
        // recorded.
        if (state == transient_FAILURE || state == idle) {
            channelManager.c.h();
        }
        // Only IDLE, not TRANSIENT_FAILURE, reaches the wrapper's e().
        if (subchannelState.a == idle) {
            subChannelWrapper.e();
        }
        // The stored state is compared before it is overwritten, so the sticky-failure check below
        // sees the previous value.
        final df.r_2 stateOf = t_2.f(subChannelWrapper);
        final q_2 state2 = subchannelState.a;
        // A failed subchannel keeps its failure state until it reports READY or SHUTDOWN
        if (((r_2) stateOf.a).a.equals(transient_FAILURE)
                && (state2.equals(q_2.CONNECTING) || state2.equals(idle))) {
            return;
        }
        // Only states that pass the sticky check are stored, and the balancer is then asked to
        // recompute its picker.
        stateOf.a = subchannelState;
        channelManager.g();
    }

    /**
     * Sets the runnable's flag before cancelling, so a run that has already started can see it;
     * cancel(false) never interrupts that run.
     */
    public final void cancelTask() {
        ((y1_2) this.primary).b = true;
        ((ScheduledFuture) this.secondary).cancel(false);
    }

    @Override
    public final int d() {
        return ((ExtendedFloatingActionButton) this.secondary).O;
    }

    @Override
    public final void e(final Object response) {
        // Kind 12 parses the service list; every other kind reads a user score from the response
        // string.
        final int kind = this.kind;
        final int startIndex = 0;
        switch (kind) {
            default: {
                // Every kind other than 12 takes this branch.
                final String s = (String) response;
                AdLog.log("Volley resp USER SCORE");
                // Fails fast with NullPointerException when the response is null.
                s.getClass();
                AdManager.prepare();
                try {
                    // Expects userinfo[0].user_score as a numeric string; a missing key raises
                    // JSONException, but a non-numeric value throws NumberFormatException, which
                    // this catch does not handle.
                    final int score = Integer.parseInt(new JSONObject(s).getJSONArray("userinfo").getJSONObject(0).getString("user_score"));
                    AdLog.log("USER SCORECURRENT");
                    String.valueOf(score);
                    AdManager.show();
                    ((CountListener) this.primary).onCount(score);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 12: {
                ProgressDialog progressDialog = null;
                // For kind 12, primary must be the ProgressDialog and secondary the NcellScreen.
                final j_2 obj = (j_2) response;
                try {
                    // Decodes the body with the charset named in the response headers, using
                    // ISO-8859-1 when none is given.
                    final JSONObject root = new JSONObject(new String(obj.a, com.bumptech.glide.d_2.n("ISO-8859-1", obj.b)));
                    try {
                        final JSONArray jsonArray = root.getJSONArray("ncell");
                        int i = startIndex;
                        // Entries parsed before a malformed item stay in the list; the loop stops
                        // at the first bad element.
                        while (i < jsonArray.length()) {
                            final NcellEntry e = new NcellEntry();
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            e.name = jsonObject.getString("sname");
                            e.description = jsonObject.getString("sdec");
                            e.code = jsonObject.getString("scode");
                            e.type = jsonObject.getString("rtype");
                            e.number = jsonObject.getString("snum");
                            e.buttonText = jsonObject.getString("btn_text");
                            e.operator = jsonObject.getString("operator");
                            ((NcellScreen) this.secondary).entries.add(e);
                            ++i;
                        }
                    }
                    catch (JSONException ex) {
                        // The dialog is dismissed here and again below; the adapter is still built
                        // from the entries gathered so far.
                        ex.printStackTrace();
                        progressDialog = (ProgressDialog) this.primary;
                        progressDialog.dismiss();
                    }
                    ((NcellScreen) this.secondary).adapter = new AdapterWrapper(((NcellScreen) this.secondary).o(), ((NcellScreen) this.secondary).entries);
                    ((NcellScreen) this.secondary).recyclerView.setAdapter(((NcellScreen) this.secondary).adapter);
                    ((NcellScreen) this.secondary).adapter.a.b();
                    progressDialog = (ProgressDialog) this.primary;
                    progressDialog.dismiss();
                }
                catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void f(final int i, final Bundle bundle) {
        // Tag "FirebaseCrashlytics" with level 2 (VERBOSE) gates this log, so the message is built
        // even when it is not printed.
        final String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, (Throwable)null);
        }
        // Events without a name are dropped.
        final String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2;
            // Missing params become an empty bundle, so the _o check finds nothing and the event
            // goes to the secondary sink.
            if ((bundle2 = bundle.getBundle("params")) == null) {
                bundle2 = new Bundle();
            }
            nb.b_2 eventSink;
            // Events whose params carry _o == "clx" go to the primary sink, all others to the
            // secondary; either sink may be null, and the event is then dropped.
            if ("clx".equals(bundle2.getString("_o"))) {
                eventSink = (nb.b_2) this.primary;
            }
            else {
                eventSink = (nb.b_2) this.secondary;
            }
            if (eventSink != null) {
                eventSink.f(bundle2, string);
            }
        }
    }

    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton) this.secondary).N;
    }

    @Override
    public final int getHeight() {
        // Here V of -1 means match the parent, 0 or -2 mean wrap content, and any other value is a
        // fixed height in pixels.
        if (((ExtendedFloatingActionButton) this.secondary).V != -1) {
            if (((ExtendedFloatingActionButton) this.secondary).V != 0 && ((ExtendedFloatingActionButton) this.secondary).V != -2) {
                return ((ExtendedFloatingActionButton) this.secondary).V;
            }
            // Wrap content falls back to the size reported by primary.
            return ((h_2) this.primary).getHeight();
        }
        else {
            if (!(((ExtendedFloatingActionButton) this.secondary).getParent() instanceof View)) {
                return ((h_2) this.primary).getHeight();
            }
            final View view = (View) ((ExtendedFloatingActionButton) this.secondary).getParent();
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A parent that wraps its own height cannot give a bound, so the wrapped size is used
            // instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((h_2) this.primary).getHeight();
            }
            final int n = view.getPaddingTop() + view.getPaddingBottom();
            int n2 = 0;
            // Margins count only when the layout params are MarginLayoutParams; otherwise they add
            // 0.
            if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
                if (marginLayoutParams != null) {
                    n2 = (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                }
            }
            // Parent height minus its vertical padding and this view's vertical margins, e.g. 200
            // - (8+8) - (16+16) = 152.
            return view.getHeight() - n2 - n;
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Always matches parent width; a height of 0 becomes WRAP_CONTENT, otherwise V is passed
        // through.
        return new ViewGroup.LayoutParams(-1, (((ExtendedFloatingActionButton) this.secondary).V == 0) ? -2 : ((ExtendedFloatingActionButton) this.secondary).V);
    }

    @Override
    public final int getWidth() {
        // Without a View parent, the width reported by primary is used.
        if (!(((ExtendedFloatingActionButton) this.secondary).getParent() instanceof View)) {
            return ((h_2) this.primary).getWidth();
        }
        final View view = (View) ((ExtendedFloatingActionButton) this.secondary).getParent();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A parent that wraps its own width gives no bound, as in the height path.
        if (layoutParams != null && layoutParams.width == -2) {
            return ((h_2) this.primary).getWidth();
        }
        final int n = view.getPaddingLeft() + view.getPaddingRight();
        int n2 = 0;
        if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
            if (marginLayoutParams != null) {
                n2 = (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
            }
        }
        // Same rule as the height path, e.g. 360 - (0+0) - (12+12) = 336.
        return view.getWidth() - n2 - n;
    }

    @Override
    public final void onComplete(final Task task) {
        // For this path, primary is the RecaptchaActivity and secondary the id string.
        final RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.primary;
        final String s = (String) this.secondary;
        // Fails fast with NullPointerException when the activity is null.
        recaptchaActivity.getClass();
        final Intent intent = new Intent("android.intent.action.VIEW");
        // Without any browser for ACTION_VIEW, the flow is ended through zze with the stored
        // value.
        if (recaptchaActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            final List<ResolveInfo> queryIntentServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            // Custom Tabs are used only when some service handles the Custom Tabs action;
            // otherwise a plain browser intent is sent.
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                // The Custom Tabs intent gets the same two flags as the plain browser intent
                // below.
                final l_2 tabsIntent = new o.j_2().a();
                ((Intent) tabsIntent.b).addFlags(1073741824);
                ((Intent) tabsIntent.b).addFlags(268435456);
                // The task result must be a Uri.
                tabsIntent.w(recaptchaActivity, (Uri) task.getResult());
            }
            else {
                final Intent intent3 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                // Passing the id as the browser application id makes supporting browsers reuse one
                // tab for this caller.
                intent3.putExtra("com.android.browser.application_id", s);
                // These flags are FLAG_ACTIVITY_NO_HISTORY and FLAG_ACTIVITY_NEW_TASK.
                intent3.addFlags(1073741824);
                intent3.addFlags(268435456);
                recaptchaActivity.startActivity(intent3);
            }
        }
        else {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            recaptchaActivity.zze(s, null);
        }
    }

    @Override
    public final Task then(final Object result) {
        final wb.a_2 appSettings = (wb.a_2) result;
        // Null settings skip sending cached reports, but a completed task is still returned so the
        // chain goes on.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable)null);
        }
        else {
            // The call on b comes first, then l.d with the executor in primary; p is completed
            // last.
            k_2.b((k_2) ((b6_2) ((e_2) this.secondary).c).b);
            ((k_2) ((b6_2) ((e_2) this.secondary).c).b).l.d(null, (Executor) this.primary);
            ((k_2) ((b6_2) ((e_2) this.secondary).c).b).p.trySetResult(null);
        }
        // Always completes successfully with null, whatever branch ran.
        return Tasks.forResult((Object)null);
    }

    @Override
    public final String toString() {
        final int kind = this.kind;
        // Kind 15 stores its display text in primary; kind 17 stores the request URL.
        if (kind == 15) {
            return (String) this.primary;
        }
        if (kind == 17) {
            final StringBuilder sb = new StringBuilder("Request{url=");
            // Appends the string form of the request's URL object.
            sb.append((af.a_2) this.primary);
            sb.append("}");
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * Leaves both fields null; the int argument is ignored.
     */
    public DispatchHandler(final int kind, final int i) {
        this.kind = kind;
    }

    /**
     * General constructor; unlike the int-only one, it creates no counters, so null arguments stay
     * null.
     */
    public DispatchHandler(final Object primary, final Object secondary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 17: primary holds the builder's URL and secondary wraps its headers.
     */
    public DispatchHandler(final r9.c_2 builder) {
        this.kind = 17;
        this.primary = (af.a_2) builder.b;
        final d1.d_2 headers = (d1.d_2) builder.c;
        this.secondary = new fe.d_2(headers, 0);
    }

    /**
     * The int argument is ignored.
     */
    public DispatchHandler(final r9.c_2 builder, final int i) {
        this(builder);
    }

    /**
     * Kind 16, the pairing that cancelTask expects.
     */
    public DispatchHandler(final y1_2 runnable, final ScheduledFuture future) {
        this.kind = 16;
        this.primary = runnable;
        // Rejects a null future before it is stored.
        p4.l_2.l(future, "future");
        this.secondary = future;
    }

    /**
     * The int argument is ignored.
     */
    public DispatchHandler(final y1_2 runnable, final ScheduledFuture future, final int i) {
        this(runnable, future);
    }
}
