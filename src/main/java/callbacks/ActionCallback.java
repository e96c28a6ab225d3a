/*
 * Holds several callback behaviours in one class, chosen by the kind passed to the constructor,
 * with two untyped slots (target and arg) whose types depend on kind. invoke is the single entry
 * point. Kinds 1 and 2 treat its argument as a database handle and go to execute. Kind 3 handles
 * an activity result. Kind 0 and any other kind treat the argument as a completion Throwable and
 * go to onComplete, which for kind 0 settles a completer and otherwise hands arg to target.
 */
package callbacks;

import ah.d_2;

import g5.x_2;

import java.util.concurrent.CancellationException;

import kg.l_2;

import lg.i_2;

import s.k_2;

import tg.c0_2;

import util.PreferenceUtils;

public final class ActionCallback extends i_2 implements l_2 {
    /**
     * Selects the branch in invoke, execute and onComplete; target and arg must hold the types
     * that branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionCallback(int kind, Object target, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 1 runs target as SQL with arg as bind arguments and returns null; any other kind runs
     * the query in target and returns its result.
     */
    public final Object execute(v1.a_2 db) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 1:
                PreferenceUtils.k(db, "db");
                String sql = (String) target;
                Object[] bindArgs = (Object[]) arg;
                db.W(sql, bindArgs);
                return null;
            default:
                PreferenceUtils.k(db, "db");
                r1.a_2 supportSQLiteQuery = (r1.a_2) target;
                // getClass throws a NullPointerException here if target is null, so a missing
                // query fails before db.t runs.
                supportSQLiteQuery.getClass();
                return db.t(supportSQLiteQuery);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every branch that has no result of its own.
        bg.k_2 unit = bg.k_2.a;
        switch (this.kind) {
            case 0:
                onComplete((Throwable) obj);
                return unit;
            case 1:
                // Kinds 1 and 2 share execute, which then splits them: kind 1 runs SQL and returns
                // null, kind 2 returns the query result.
                return execute((v1.a_2) obj);
            case 2:
                return execute((v1.a_2) obj);
            case 3:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                PreferenceUtils.k(result, "result");
                int resultCode = result.a;
                // -1 is Activity.RESULT_OK, so only a successful result goes on to target with the
                // code and result.b; any other code finishes the activity held in arg.
                if (resultCode == -1) {
                    ((x_2) this.target).e0().i(x4.i_2.Login.a(), resultCode, result.b);
                } else {
                    ((androidx.fragment.app.FragmentActivity) this.arg).finish();
                }
                return unit;
            default:
                onComplete((Throwable) obj);
                return unit;
        }
    }

    public final void onComplete(Throwable error) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null error means success, so the value is read from the c0_2 in arg.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        s.i_2 completer = (s.i_2) target;
                        // d is set before settling is tried, so it is true even when the future is
                        // absent or refuses the outcome.
                        completer.d = true;
                        k_2 future = completer.b;
                        // The references a, b and c are cleared only when cancel(true) returns
                        // true; a null future leaves the completer unchanged apart from d.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        s.i_2 completer = (s.i_2) target;
                        completer.d = true;
                        k_2 future = completer.b;
                        // Same pattern as cancellation, but the future is failed with the error
                        // through i.
                        if (future != null && future.b.i(error)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                } else {
                    s.i_2 completer = (s.i_2) target;
                    c0_2 futureValue = (c0_2) arg;
                    Object value = futureValue.f();
                    completer.d = true;
                    k_2 future = completer.b;
                    // h hands the value to the future, and the references are cleared only if it
                    // accepts it.
                    if (future != null && future.b.h(value)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                    }
                }
                return;
            default:
                ((d_2) target).a(arg);
                return;
        }
    }
}
