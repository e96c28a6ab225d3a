/*
 * Bundles many unrelated callbacks into one class: each instance is built around a target object,
 * and each interface method casts target to the one type it needs. An instance therefore works
 * only through the methods whose cast matches its target; other calls fail at the cast or on a
 * null target. Only onFailure and onSuccess read kind after construction. They switch between
 * posting view model results, token refresh backoff, provider checks and completing a
 * TaskCompletionSource. The session methods chain: checkForegroundOnStart and onActivityResumed
 * both end in startNewSession on the same SessionTracker target, while the style setters fill the
 * StyleOptions that kind 23 creates and encode uses the writer that kind 26 creates.
 */
package app.viewmodel;

import adtracking.AdTracker;

import ads.AdLog;
import ads.AdManager;

import analytics.EventConnector;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import bitmatrix.BitGrid;

import callback.ImpressionCallback;

import checks.Checks;

import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.ads.zzfru;
import com.google.android.gms.internal.measurement.zzos;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;

import command.ViewCommand;

import compat.InsetsValues;
import compat.ViewLayout;
import compat.ViewRegistry;

import connection.ConnectionError;

import crash.BreadcrumbTask;
import crash.CrashController;
import crash.CrashSession;
import crash.EventReceiver;
import crash.TaskAwaiter;
import crash.UncaughtExceptionTask;

import credential.ResponseCredential;

import dashboard.BottomMenuListener;

import data.Outcome;
import data.StatusException;

import dismiss.DismissHandler;

import encoder.ProductCodeWriter;

import handler.AccountCheckViewModel;
import handler.SignInHandlerViewModel;

import inapp.ImpressionTimer;

import insets.InsetsApplier;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import lifecycle.StopCallback;

import logging.Logger;

import measurement.ComponentHolder;
import measurement.DiagnosticLogger;
import measurement.EventPublisher;
import measurement.IndexRecord;
import measurement.MeasurementFlags;
import measurement.MeasurementService;
import measurement.SessionPrefs;
import measurement.SessionTracker;

import menu.MenuCallback;
import menu.MenuModel;

import model.ProviderResponse;
import model.SignInException;

import navigation.BottomBar;
import navigation.ItemSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import padding.RelativePadding;

import refresh.TokenRefresher;
import refresh.TokenResult;

import response.ResponseListener;

import settings.SettingsProvider;

import sizing.SizeProvider;

import smartlock.SmartLockViewModel;

import state.SignInState;

import style.StyleOptions;
import style.StyleSetter;

import text.StringHelper;

import timer.TimerCallback;

import tokens.TokenRefreshException;

import ussd.UssdSender;

import writer.CodeWriter;

public final class MultiPurposeHandler implements OnFailureListener, OnSuccessListener, OnCompleteListener, zzfru, com.google.android.gms.common.internal.c_2, ViewCommand, InsetsApplier, SizeProvider, MenuCallback, Continuation, TimerCallback, EventConnector, StyleSetter, CodeWriter, ResponseListener, StopCallback {
    /**
     * Picks the branch in onFailure and onSuccess. In onFailure, 0, 1 and 2 post the failure to a
     * CredentialSignInViewModel, ProviderViewModel or SignInHandlerViewModel, and any other kind
     * handles token refresh failures. In onSuccess, 3 checks providers and any other kind
     * completes a TaskCompletionSource. The field is final, so this choice is fixed when the
     * instance is built.
     */
    public final int kind;
    /**
     * The object every callback casts and acts on; it is not final, and setEventReceiver replaces
     * it, so its type can change after construction.
     */
    public Object target;

    /**
     * Every kind except 23 and 26 leaves target null here, so such an instance has nothing to act
     * on unless setEventReceiver later assigns one.
     */
    public MultiPurposeHandler(int kind) {
        this.kind = kind;
        // Only some kinds create their own target.
        switch (kind) {
            case 23:
                this.target = new StyleOptions();
                break;
            case 26:
                this.target = new ProductCodeWriter(0);
                break;
            case 25:
                this.target = null;
                break;
        }
    }

    /**
     * Serializes the bundle into a JSON object with the event name under "name" and every bundle
     * entry under "parameters". For example, a bundle {a: 1} named "x" gives name "x" and
     * parameters {a: 1}. A JSONException from put propagates to the caller, and onEvent catches
     * it.
     */
    public static String bundleToJson(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Needs a SessionTracker target and tests expiry against the current wall-clock time. An
     * expired session is only flagged as pending, unless this process reports importance 100
     * (RunningAppProcessInfo.IMPORTANCE_FOREGROUND); then a session starts at once with automatic
     * false. When the app is not in the foreground, the flag stays set, so the next
     * onActivityResumed starts the session.
     */
    public final void checkForegroundOnStart() {
        ((SessionTracker) this.target).checkOnWorkerThread();
        SessionPrefs prefs = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.requireInitialized(prefs);
        ((MeasurementService) ((SessionTracker) this.target).service).clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            SessionPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.requireInitialized(prefs2);
            prefs2.newSessionPending.set(true);
            // getMyMemoryState fills this freshly created info object with the state of the
            // current process, which supplies the importance tested next.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                DiagnosticLogger logger = ((MeasurementService) ((SessionTracker) this.target).service).logger;
                MeasurementService.requireLogger(logger);
                logger.debug.log("Detected application was in foreground");
                ((MeasurementService) ((SessionTracker) this.target).service).clock.getClass();
                startNewSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Expiry is judged against the given time before lastActivityTime is overwritten with it. With
     * SESSION_RESET_FLAG enabled, an expired session also resets the stored session data. A
     * session then starts whenever the pending flag is set, whether it was set here or earlier by
     * checkForegroundOnStart, and startNewSession clears it.
     */
    public final void onActivityResumed(long time, boolean automatic) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        ((SessionTracker) this.target).checkInitialized();
        SessionPrefs prefs = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.requireInitialized(prefs);
        if (prefs.isSessionExpired(time)) {
            SessionPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.requireInitialized(prefs2);
            prefs2.newSessionPending.set(true);
            zzqr.zzc();
            if (((MeasurementService) ((SessionTracker) this.target).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_RESET_FLAG)) {
                ((MeasurementService) ((SessionTracker) this.target).service).getDataStore().resetSessionData();
            }
        }
        SessionPrefs prefs3 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.requireInitialized(prefs3);
        prefs3.lastActivityTime.set(time);
        SessionPrefs prefs4 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.requireInitialized(prefs4);
        if (prefs4.newSessionPending.get()) {
            startNewSession(time, automatic);
        }
    }

    /**
     * Does nothing while the measurement service reports itself disabled. The session id is the
     * time in whole seconds, so a time of 5250 ms gives id 5. That id is written as the "_sid"
     * user property, saved in prefs and sent with the "_s" event. The pending flag is cleared so
     * later resumes start no new session until it is set again.
     */
    public final void startNewSession(long time, boolean automatic) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        boolean enabled = ((MeasurementService) ((SessionTracker) this.target).service).isEnabled();
        if (enabled) {
            SessionPrefs prefs = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.requireInitialized(prefs);
            prefs.lastActivityTime.set(time);
            ((MeasurementService) ((SessionTracker) this.target).service).clock.getClass();
            // The logged start uses elapsedRealtime, a monotonic clock, while everything stored or
            // sent uses the time argument.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DiagnosticLogger logger = ((MeasurementService) ((SessionTracker) this.target).service).logger;
            MeasurementService.requireLogger(logger);
            logger.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            long sessionId = time / 1000;
            EventPublisher publisher = ((MeasurementService) ((SessionTracker) this.target).service).eventPublisher;
            MeasurementService.requireComponent(publisher);
            publisher.setUserProperty(time, Long.valueOf(sessionId), "auto", "_sid");
            SessionPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.requireInitialized(prefs2);
            prefs2.sessionId.set(sessionId);
            SessionPrefs prefs3 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.requireInitialized(prefs3);
            prefs3.newSessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            // "_aib" is added only when SESSION_BUNDLE_FLAG is on and the start is automatic;
            // checkForegroundOnStart always passes false, so its sessions never carry it.
            if (((MeasurementService) ((SessionTracker) this.target).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_BUNDLE_FLAG) && automatic) {
                bundle.putLong("_aib", 1L);
            }
            EventPublisher publisher2 = ((MeasurementService) ((SessionTracker) this.target).service).eventPublisher;
            MeasurementService.requireComponent(publisher2);
            publisher2.logEvent("auto", "_s", bundle, time);
            zzos.zzc();
            // With SESSION_REFERRER_FLAG on, a non-empty stored referrer is also sent as "_ffr" in
            // an "_ssr" event at the same time. A null or empty referrer ends the method without
            // that event.
            if (((MeasurementService) ((SessionTracker) this.target).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_REFERRER_FLAG)) {
                SessionPrefs prefs4 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
                MeasurementService.requireInitialized(prefs4);
                String referrer = prefs4.referrer.get();
                if (TextUtils.isEmpty(referrer)) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                EventPublisher publisher3 = ((MeasurementService) ((SessionTracker) this.target).service).eventPublisher;
                MeasurementService.requireComponent(publisher3);
                publisher3.logEvent("auto", "_ssr", bundle2, time);
            }
        }
    }

    /**
     * Needs a SwipeDismissBehavior target and acts only when its w(view) returns true; otherwise
     * it returns false and leaves the view alone. On true it moves the view a full width sideways
     * and makes it fully transparent. If b is set, it then hides the view through b's hideView.
     */
    @Override
    public final boolean perform(View view) {
        boolean isRtl;
        boolean handled = ((SwipeDismissBehavior) this.target).w(view);
        int offset = 0;
        if (handled) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            if (ViewLayout.getLayoutDirection(view) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = ((SwipeDismissBehavior) this.target).e;
            // The slide goes left only when e is 0 in a right-to-left layout or 1 in a
            // left-to-right one; every other case, including any other e value, goes right. For a
            // 300 px wide view with e 1 in a left-to-right layout, the offset is -300.
            if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
                offset = view.getWidth();
            } else {
                offset = -view.getWidth();
            }
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            MultiPurposeHandler multiPurposeHandler = ((SwipeDismissBehavior) this.target).b;
            if (multiPurposeHandler != null) {
                multiPurposeHandler.hideView(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Needs an ImpressionTimer target. The impression is reported only when the display still has
     * both a current message and a listener; if either is missing, the finished timer does
     * nothing.
     */
    @Override
    public final void onFinish() {
        ImpressionTimer timer = (ImpressionTimer) this.target;
        if (timer.display.currentMessage != null && timer.display.impressionListener != null) {
            UssdSender.logDebug("Impression timer onFinish for: " + (String) ((ImpressionTimer) this.target).display.currentMessage.campaign.campaignId);
            ((ImpressionCallback) ((ImpressionTimer) this.target).display.impressionListener).onImpression();
        }
    }

    /**
     * Adds the insets to the padding object in place and applies it as relative padding, returning
     * the insets unchanged. In a left-to-right layout, start takes the left inset and end the
     * right; right-to-left swaps them, and top is passed through untouched. Example, left-to-right
     * with start 8, end 4, bottom 2 and insets left 10, right 20, bottom 30: the padding becomes
     * start 18, end 24, bottom 32.
     */
    @Override
    public final InsetsValues onApplyInsets(View view, InsetsValues insets, RelativePadding padding) {
        int bottom = padding.bottom;
        padding.bottom = insets.getBottom() + bottom;
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        boolean isRtl = false;
        if (ViewLayout.getLayoutDirection(view) == 1) {
            isRtl = true;
        }
        int left = insets.getLeft();
        int right = insets.getRight();
        padding.start = padding.start + (isRtl ? right : left);
        int end = padding.end + (isRtl ? left : right);
        padding.end = end;
        ViewLayout.setPaddingRelative(view, padding.start, padding.top, end, padding.bottom);
        return insets;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).O;
    }

    /**
     * The target is the EventReceiver assigned by setEventReceiver; with none set, the event is
     * dropped. The breadcrumb is stamped in milliseconds since the crash session started and
     * prefixed "$A$:". It is handed to the controller's worker rather than written on this thread.
     * A bundle that cannot be serialized is logged as a warning and skipped.
     */
    @Override
    public final void onEvent(Bundle bundle, String str) {
        EventReceiver receiver = (EventReceiver) this.target;
        if (receiver != null) {
            try {
                String json = bundleToJson(bundle, str);
                CrashSession session = receiver.session;
                // These getClass() calls only force null checks on the session and the controller
                // before their fields are read.
                session.getClass();
                long elapsed = System.currentTimeMillis() - session.startTime;
                CrashController controller = session.controller;
                controller.getClass();
                controller.worker.submit(new BreadcrumbTask(controller, elapsed, "$A$:" + json));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).N;
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Width is the measured width minus twice the collapsed padding, plus N and O; for example 200
     * - 2 * 16 + 12 + 12 = 192.
     */
    @Override
    public final int getWidth() {
        return (((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2)) + ((ExtendedFloatingActionButton) this.target).N + ((ExtendedFloatingActionButton) this.target).O;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Replaces whatever target was held, so afterwards the instance serves onEvent. The debug line
     * is logged only when the tag allows level 3, Log.DEBUG.
     */
    @Override
    public final void setEventReceiver(EventReceiver receiver) {
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Accepts only format 15. A leading "0" is prepended, so "12345678901" becomes "012345678901",
     * and the ProductCodeWriter that kind 26 creates encodes it as format 8, with size and hints
     * passed through. Any other format throws IllegalArgumentException.
     */
    @Override
    public final BitGrid encode(String str, int format, int width, int height, Map map) {
        if (format == 15) {
            return ((ProductCodeWriter) this.target).encode("0".concat(String.valueOf(str)), 8, width, height, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(com.google.protobuf.w0_2.E(format)));
    }

    @Override
    public final void onStop() {
    }

    /**
     * Needs a BottomBar target and does nothing without an item-selected listener. Each of the
     * four bottom menu ids opens the operator dialog for both SIM names with its own key:
     * check_balance, data_voice_packs, balance_transfer or call_center. Every path returns false,
     * whether or not an item matched.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        BottomBar bottomBar = (BottomBar) this.target;
        int mode = BottomBar.DEFAULT_MODE;
        bottomBar.getClass();
        ItemSelectedListener listener = ((BottomBar) this.target).itemSelectedListener;
        if (listener != null) {
            BottomMenuListener menuListener = (BottomMenuListener) listener;
            menuListener.getClass();
            int itemId = menuItem.getItemId();
            NewDashboardHomeScreen newDashboardHomeScreen = menuListener.screen;
            if (itemId == R.id.bm_check_balance) {
                newDashboardHomeScreen.showOperatorDialog(newDashboardHomeScreen.activity, newDashboardHomeScreen.sim1Name, newDashboardHomeScreen.sim2Name, "check_balance");
            } else if (itemId == R.id.bm_buy_packs) {
                newDashboardHomeScreen.showOperatorDialog(newDashboardHomeScreen.activity, newDashboardHomeScreen.sim1Name, newDashboardHomeScreen.sim2Name, "data_voice_packs");
            } else if (itemId == R.id.bm_balance_transfer) {
                newDashboardHomeScreen.showOperatorDialog(newDashboardHomeScreen.activity, newDashboardHomeScreen.sim1Name, newDashboardHomeScreen.sim2Name, "balance_transfer");
            } else if (itemId == R.id.bm_call_center) {
                newDashboardHomeScreen.showOperatorDialog(newDashboardHomeScreen.activity, newDashboardHomeScreen.sim1Name, newDashboardHomeScreen.sim2Name, "call_center");
            } else {
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Visibility 8 is View.GONE. The view is hidden only while it still has a parent, but the
     * DismissHandler target's dismiss(0) runs either way; perform reaches this through the
     * behavior's b handler.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((DismissHandler) this.target).dismiss(0);
    }

    /**
     * Locks the CrashController target, so uncaught exceptions from several threads are handled
     * one at a time. The timestamp is taken before the UncaughtExceptionTask is queued on the
     * controller's worker, and this thread then waits on it through TaskAwaiter.await. A timeout
     * or any other Exception is logged, and neither is rethrown.
     */
    public final void handleUncaughtException(final SettingsProvider settingsProvider, final Thread thread, final Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submitTask(new UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Needs a SmartLockViewModel target and posts one result per task. Success posts the pending
     * credential. An exception of type q_2 becomes a StatusException with code 100 and the d value
     * of its status. Any other failure is logged and posted as a SignInException with code 0 that
     * carries the original exception.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ((SmartLockViewModel) this.target).setResult(Outcome.success(((SmartLockViewModel) this.target).pendingCredential));
        } else if (task.getException() instanceof com.google.android.gms.common.api.q_2) {
            com.google.android.gms.common.api.j_2 exception = (com.google.android.gms.common.api.q_2) task.getException();
            ((SmartLockViewModel) this.target).setResult(Outcome.failure(new StatusException(100, exception.getStatus().d)));
        } else {
            Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
            ((SmartLockViewModel) this.target).setResult(Outcome.failure(new SignInException(0, "Error when saving credential.", task.getException())));
        }
    }

    /**
     * Forwards the error unchanged to the p_2 target.
     */
    @Override
    public final void onConnectionFailed(ConnectionError connectionError) {
        ((p_2) this.target).onConnectionFailed(connectionError);
    }

    /**
     * Kinds 0, 1 and 2 post the failure unchanged to their view model target. Any other kind
     * expects a ComponentHolder whose component is a TokenRefresher and reacts only to
     * TokenRefreshException; other exceptions are dropped. The next refresh is posted to the
     * refresher's handler after the new delay, and nextRefreshTime records when it is due.
     */
    @Override
    public final void onFailure(Exception error) {

        switch (kind) {
            case 0:
                ((CredentialSignInViewModel) this.target).setResult(Outcome.failure(error));
                return;
            case 1:
                ((ProviderViewModel) this.target).setResult(Outcome.failure(error));
                return;
            case 2:
                ((SignInHandlerViewModel) this.target).setResult(Outcome.failure(error));
                return;
            default:
                if (error instanceof TokenRefreshException) {
                    Logger logger = TokenRefresher.LOGGER;
                    logger.log("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((ComponentHolder) this.target).component;
                    // Starting from 30, successive failures give delays of 60, 120, 240, 480, 960,
                    // then 960 again; a delay of 0 or 45 becomes 30.
                    int seconds = (int) refresher.delaySeconds;
                    // Double the delay up to 960 seconds; 960 stays, any other value restarts at 30.
                    if (seconds == 30 || seconds == 60 || seconds == 120 || seconds == 240 || seconds == 480) {
                        refresher.delaySeconds *= 2;
                    } else if (seconds == 960) {
                        refresher.delaySeconds = 960L;
                    } else {
                        refresher.delaySeconds = 30L;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    long delay = refresher.delaySeconds;
                    // The delay is in seconds, so 60 gives a refresh time 60000 ms from now and
                    // the same 60000 ms posting delay.
                    refresher.nextRefreshTime = (delay * 1000) + currentTimeMillis;
                    logger.log(StringHelper.concat("Scheduling refresh for ", refresher.nextRefreshTime));
                    refresher.handler.postDelayed(refresher.refreshTask, delay * 1000);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 3 expects a SignInState target and a list of providers whose entries are Strings. If
     * the list holds the response's provider type, sign-in completes with the state's credential.
     * An empty list fails with SignInException code 3; otherwise the first entry goes to
     * handleExistingProvider. Any other kind completes the TaskCompletionSource target with a
     * TokenResult holding the result string and null.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 3:
                List list = (List) result;
                if (list.contains(((ProviderResponse) ((SignInState) this.target).response).getProviderType())) {
                    SignInState state = (SignInState) this.target;
                    ((AccountCheckViewModel) state.viewModel).completeSignIn((ResponseCredential) state.credential);
                    return;
                } else if (list.isEmpty()) {
                    ((AccountCheckViewModel) ((SignInState) this.target).viewModel).setResult(Outcome.failure(new SignInException(3, "No supported providers.")));
                    return;
                } else {
                    ((AccountCheckViewModel) ((SignInState) this.target).viewModel).handleExistingProvider((ProviderResponse) ((SignInState) this.target).response, (String) list.get(0));
                    return;
                }
            default:
                ((TaskCompletionSource) this.target).setResult(new TokenResult((String) result, null));
                return;
        }
    }

    /**
     * This setter and the others through setFourthSize write straight into the StyleOptions target
     * that kind 23 creates. A null argument is stored as null, and each later call overwrites the
     * earlier value.
     */
    public final void setPrimaryFlag(Boolean primary) {
        ((StyleOptions) this.target).primaryFlag = primary;
    }

    public final void setSecondaryFlag(Boolean secondary) {
        ((StyleOptions) this.target).secondaryFlag = secondary;
    }

    public final void setTertiaryFlag(Boolean tertiary) {
        ((StyleOptions) this.target).tertiaryFlag = tertiary;
    }

    public final void setMaxCount(Integer max) {
        ((StyleOptions) this.target).maxCount = max;
    }

    public final void setMinCount(Integer min) {
        ((StyleOptions) this.target).minCount = min;
    }

    /**
     * Needs a c_2 target. A failed task is logged and replaced by the string "NO_RECAPTCHA", while
     * a successful one passes its String result. Either way the value goes to G, and whatever G
     * returns becomes the continuation's result.
     */
    @Override
    public final Object then(Task task) {
        com.bumptech.glide.c_2 wrapper = (com.bumptech.glide.c_2) this.target;
        String str = "NO_RECAPTCHA";
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            Checks.checkNotNull(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
        } else {
            str = (String) task.getResult();
        }
        return wrapper.G(str);
    }

    public final void setStartScale(Float startScale) {
        ((StyleOptions) this.target).startScale = startScale;
    }

    public final void setEndScale(Float endScale) {
        ((StyleOptions) this.target).endScale = endScale;
    }

    public final void setFirstSize(Integer firstSize) {
        ((StyleOptions) this.target).firstSize = firstSize;
    }

    public final void setSecondSize(Integer secondSize) {
        ((StyleOptions) this.target).secondSize = secondSize;
    }

    public final void setThirdSize(Integer thirdSize) {
        ((StyleOptions) this.target).thirdSize = thirdSize;
    }

    public final void setFourthSize(Integer fourthSize) {
        ((StyleOptions) this.target).fourthSize = fourthSize;
    }

    /**
     * Needs an AdTracker target. Passes the code and the wall-clock milliseconds elapsed since
     * startTime to the reporter's zzd; a startTime 250 ms ago gives 250.
     */
    @Override
    public final void zza(int code, long startTime) {
        ((AdTracker) this.target).reporter.zzd(code, System.currentTimeMillis() - startTime);
    }

    /**
     * Like zza, but also forwards str, and the call goes to the reporter's zze.
     */
    @Override
    public final void zzb(int code, long startTime, String str) {
        ((AdTracker) this.target).reporter.zze(code, System.currentTimeMillis() - startTime, str);
    }

    /**
     * Fixed to kind 19, so onSuccess takes its default branch and completes this source with a
     * TokenResult.
     */
    public MultiPurposeHandler(TaskCompletionSource targetObj) {
        this.kind = 19;
        this.target = targetObj;
    }

    /**
     * General form: the caller pairs the target with a kind whose casts it satisfies, for example
     * a CredentialSignInViewModel with kind 0.
     */
    public MultiPurposeHandler(Object targetObj, int kind) {
        this.kind = kind;
        this.target = targetObj;
    }

    /**
     * Fixed to kind 8, and the record passes through Checks.checkNotNull before it is stored.
     */
    public MultiPurposeHandler(IndexRecord indexRecord) {
        this.kind = 8;
        Checks.checkNotNull(indexRecord);
        this.target = indexRecord;
    }
}
