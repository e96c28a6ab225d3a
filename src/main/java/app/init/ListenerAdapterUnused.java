package app.init;

/*
 * Members of ListenerAdapter that no screen of the app reaches (library internals merged into it): moved here
 * unchanged from ListenerAdapter.java. This file stays out of the build (pom.xml excludes).
 */

import aa.q_2;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;
import auth.AuthHolder;
import bc.d_2;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.zzaqe;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzceu;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;
import locus.j_2;
import fd.l_2;
import ff.e_2;
import hb.m_2;
import ib.x_2;
import ib.y_2;
import j.g_2;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.WeakHashMap;
import o0.e0_2;
import o0.h2_2;
import o0.u_2;
import o0.w0_2;
import p7.i_2;
import q1.j0_2;
import y8.d4_2;
import y8.d6_2;
import y8.h6_2;
import y8.k3_2;
import z9.h_2;

/**
 * One instance serves one callback role: kind picks the branch in methods that switch on it, and
 * target is cast to the type that role expects. A kind and target that do not match throw
 * ClassCastException on first use.
 */
final class ListenerAdapterUnused implements OnFailureListener, zzaqe, zzgej, com.google.android.gms.common.internal.b_2, h6_2, u_2, q_2, q9.a_2, h_2, Continuation, db.b_2, h4.a_2,
        OnCompleteListener {
    // Selects which of the callback behaviours below this instance performs.
    public int kind;

    public final Object target;

    public ListenerAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 11);
    }

    public ListenerAdapter(SignInHubActivity signInHubActivity) {
        this(signInHubActivity, 5);
    }

    /**
     * Kind 17 keeps the source as target; onFailure then completes it for every kind except 0.
     */
    public ListenerAdapter(TaskCompletionSource taskCompletionSource) {
        this.kind = 17;
        this.target = taskCompletionSource;
    }

    /**
     * A missing marker file in the no-backup directory while preferences still hold entries means
     * the preferences came back from a backup restore, so they are cleared.
     */
    public ListenerAdapter(Context context) {
        this.kind = 22;
        // Mode 0 is Context.MODE_PRIVATE.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = j_2.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // Only the call that actually creates the marker checks and clears, so the
                // clearing happens at most once per install.
                if (file.createNewFile()) {
                    boolean empty;
                    // Reading and clearing each lock this instance, but separately, so the lock is
                    // released between the check and the clear.
                    synchronized (this) {
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        // commit() writes synchronously, so the cleared state is on disk before
                        // the constructor returns.
                        synchronized (this) {
                            ((SharedPreferences) target).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Failure to create the marker is only logged at debug level; the preferences are
                // then left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void a(Bundle bundle, String str) {
        // Without an app id the event is dropped, and only a logged error records it.
        if (TextUtils.isEmpty(str)) {
            // When z is null there is no logger, so the event is dropped with no trace at all.
            d4_2 core = ((d6_2) target).z;
            if (core != null) {
                k3_2 logger = core.w;
                d4_2.g(logger);
                logger.u.c("_err", "AppId not known when logging event");
            }
            return;
        }
        ((d6_2) target).zzaB().v(new g_2(this, str, bundle));
    }

    @Override
    public final void zza(zzaqj zzaqj) {
        ((zzceu) target).zzd(zzaqj);
    }

    @Override
    public final void zzb(Object obj) {
        i_2 signalResult = (i_2) obj;
        zzcec.zze("Initialized webview successfully for SDKCore.");
        // The success marker and the sgs report are only recorded when the flag behind zzjw is
        // enabled.
        if ((Boolean) g7.y_2.d.c.zza(zzbgc.zzjw)) {
            p7.b_2 generator = ((p7.b_2) target);
            // sgi_rn carries T's current attempt count. Setting S just after this is what stops
            // the failure handler from retrying.
            l_2.Q(generator.B, generator.t, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.T.get())));
            ((p7.b_2) target).S.set(true);
        }
    }

    /**
     * Reports the failure with the attempt count, then may retry. Example with a zzjx limit of 3:
     * failures that find T at 0, 1 and 2 retry; the one finding 3 does not, though T still moves
     * to 4.
     */
    @Override
    public final void zza(Throwable th) {
        f7.j_2.B.g.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        p7.b_2 generator = ((p7.b_2) target);
        // A Throwable without a message sends null as sgf_reason.
        l_2.Q(generator.B, generator.t, "sgf", new Pair<>("sgf_reason", th.getMessage()), new Pair<>("sgi_rn", Integer.toString(((p7.b_2) target).T.get())));
        zzcec.zzh("Failed to initialize webview for loading SDKCore. ", th);
        // Retries only while that flag is enabled, no earlier attempt has succeeded, and the
        // attempt counter is below the zzjx limit; getAndIncrement counts this attempt before the
        // comparison.
        if ((Boolean) g7.y_2.d.c.zza(zzbgc.zzjw) && !((p7.b_2) target).S.get() && ((p7.b_2) target).T.getAndIncrement() < ((Integer) g7.y_2.d.c.zza(zzbgc.zzjx)).intValue())
            ((p7.b_2) target).J();
    }

    @Override
    public final Object then(Task task) {
        // Only kind 16 produces a result; every other kind returns null.
        switch (kind) {
            case 16 : {
                Uri uri = (Uri) target;
                x_2 recaptchaConfig = RecaptchaActivity.M;
                Uri.Builder buildUpon = uri.buildUpon();
                // On failure the Uri is rebuilt unchanged, so the flow continues without the
                // token.
                if (task.isSuccessful()) {
                    a3.e_2.r(task.getResult());
                    throw null;
                }
                Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
                return buildUpon.build();
            }
            default :
                return null;
        }
    }

    /**
     * The collapsed button is square, so height and width both report the collapsed size.
     */
    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    /**
     * Both dimensions come out equal to the collapsed size.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    /**
     * d() and g() return the same value, the collapsed padding.
     */
    @Override
    public final int d() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public final void e() {}

    /**
     * Both connection callbacks pass straight through to the target.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) target).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((com.google.android.gms.common.api.internal.g_2) target).onConnectionSuspended(i);
    }


    /**
     * With code 2 a null bundle throws NullPointerException, and a bundle without events passes
     * null to c.
     */
    @Override
    public final void f(int i, Bundle bundle) {
        // Only result code 2 carries the events string; other codes are ignored.
        if (i == 2) {
            ((e_2) target).c(bundle.getString("events"));
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Shows the message and redirects whatever the task outcome, because the task result is
        // never checked.
        Toast.makeText(((AuthHolder) target).activity, "Logout successful", 0).show();
        // finish() follows startActivity, so Back from the redirect screen does not return here.
        Intent intent = new Intent(((AuthHolder) target).activity, RedirectActivity.class);
        ((AuthHolder) target).activity.startActivity(intent);
        ((AuthHolder) target).activity.finish();
    }


    /**
     * An IOException is swallowed, so the caller gets whatever was written before the failure,
     * possibly an empty string.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        // target must be a d_2, and its four settings go to the writer as they are; IOExceptions
        // from writing reach the caller.
        d_2 config = (d_2) target;
        bc.e_2 jsonWriter = new bc.e_2(writer, config.a, config.b, config.c, config.d);
        jsonWriter.g(obj);
        // The writer is flushed here, so the caller's writer holds the full output after the call
        // returns.
        jsonWriter.i();
        jsonWriter.b.flush();
    }


    @Override
    public final void onFailure(Exception e) {
        // Kind 0 reports to the application; any other kind completes the source with an empty
        // result so that the backend call goes ahead without verification.
        if (kind == 0) {
            if (e instanceof m_2) {
                ((AppApplication) target).g(((m_2) e).b);
            } else {
                ((AppApplication) target).f(l5.g_2.a(e));
            }
        } else {
            // setResult throws IllegalStateException if the source was already completed, so each
            // source can take only one failure.
            Log.e("z", String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", e.getMessage()));
            ((TaskCompletionSource) target).setResult(new y_2(null, null));
        }
    }

    @Override
    public final h2_2 c(View view, h2_2 windowInsetsCompat, j0_2 layoutInfo) {
        // Each side is counted as changed only when its matching flag is enabled and the stored
        // inset differs from the new one.
        boolean rightChanged = false;
        boolean leftChanged = false;
        // E0 follows a() whenever x0 is true, but a change there alone never triggers the relayout
        // below.
        if (((BottomAppBar)target).x0)
            ((BottomAppBar)target).E0 = windowInsetsCompat.a();
        if (((BottomAppBar)target).y0) {
            boolean changed = ((BottomAppBar)target).G0 != windowInsetsCompat.b();
            ((BottomAppBar)target).G0 = windowInsetsCompat.b();
            leftChanged = changed;
        }
        if (((BottomAppBar)target).z0) {
            boolean changed = ((BottomAppBar)target).F0 != windowInsetsCompat.c();
            ((BottomAppBar)target).F0 = windowInsetsCompat.c();
            rightChanged = changed;
        }
        // Running animations are cancelled before the layout is recomputed, so they cannot
        // overwrite the new inset positions.
        if (leftChanged || rightChanged) {
            Animator animator = ((BottomAppBar)target).o0_3;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = ((BottomAppBar)target).n0;
            if (animator2 != null) {
                animator2.cancel();
            }
            ((BottomAppBar)target).K();
            ((BottomAppBar)target).J();
        }
        return windowInsetsCompat;
    }

    @Override
    public final h2_2 h(View view, h2_2 windowInsetsCompat) {
        switch (kind) {
            case 9 :
                AppBarLayout appBarLayout = (AppBarLayout) target;
                WeakHashMap viewMap = w0_2.a;
                boolean willDraw = true;
                // Insets are kept only when e0_2.b holds for the bar; otherwise null is stored.
                h2_2 appliedInsets = e0_2.b(appBarLayout) ? windowInsetsCompat : null;
                // Layout is requested only when the stored insets actually change, which avoids a
                // redundant pass on every dispatch.
                if (!n0.b_2.a(appBarLayout.u, appliedInsets)) {
                    appBarLayout.u = appliedInsets;
                    if (appBarLayout.I == null || appBarLayout.getTopInset() <= 0) {
                        willDraw = false;
                    }
                    appBarLayout.setWillNotDraw(!willDraw);
                    appBarLayout.requestLayout();
                }
                break;
            // Every other kind copies a(), b() and c() into m, n and o before calling e(), and
            // needs a ja.j_2 target.
            default :
                ((ja.j_2) target).m   = windowInsetsCompat.a() ;
                ((ja.j_2) target).n   = windowInsetsCompat.b() ;
                ((ja.j_2) target).o   = windowInsetsCompat.c() ;
                ((ja.j_2) target).e() ;
            break ;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
