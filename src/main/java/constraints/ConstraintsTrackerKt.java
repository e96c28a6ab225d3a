/*
 * Holds the log tag and starts constraint tracking: trackConstraints creates a job, builds a scope
 * from the dispatcher combined with that job, and hands j2.k_2 to ia.b_2.j in that scope.
 */
package constraints;

import e2.t_2;

import app.holder.q_2;

import tg.b1_2;
import tg.t0_2;

import ussd.UssdSender;

import util.PreferenceUtils;

public abstract class ConstraintsTrackerKt {
    public static final String TAG;

    static {
        String tag = t_2.f("WorkConstraintsTracker");
        PreferenceUtils.j(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    public static final b1_2 trackConstraints(j2.i_2 tracker, q_2 spec, t0_2 dispatcher, j2.e_2 listener) {
        PreferenceUtils.k(tracker, "<this>");
        PreferenceUtils.k(dispatcher, "dispatcher");
        PreferenceUtils.k(listener, "listener");
        b1_2 job = p4.l_2.a();
        ia.b_2.j(r8.a_2.b(UssdSender.H(dispatcher, job)), new j2.k_2(tracker, spec, listener, null));
        // The returned job is the same one combined into the scope.
        return job;
    }
}
