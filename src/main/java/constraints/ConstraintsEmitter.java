/*
 * Receives each value from a flow, casts it to j2.c_2, passes it with the stored work spec to the
 * tracker's b and returns unit.
 */
package constraints;

import app.holder.q_2;

public final class ConstraintsEmitter implements wg.h_2 {
    public final j2.e_2 tracker;
    public final q_2 workSpec;

    public ConstraintsEmitter(j2.e_2 tracker, q_2 workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final Object a(Object value, eg.g_2 continuation) {
        j2.c_2 state = (j2.c_2) value;
        this.tracker.b(this.workSpec, state);
        return bg.k_2.a;
    }
}
