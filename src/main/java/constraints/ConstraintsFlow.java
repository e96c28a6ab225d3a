/*
 * Combines an array of flows into one: collecting it builds a combining block over all flows with
 * a j2.g_2 transform and runs it in a scope bound to the caller's continuation.
 */
package constraints;

import androidx.lifecycle.o0_2;

import rb.c1_2;

public final class ConstraintsFlow implements wg.g_2 {
    public final wg.g_2[] flows;

    public ConstraintsFlow(wg.g_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object a(wg.h_2 collector, eg.g_2 continuation) {
        o0_2 arrayFactory = new o0_2(this.flows, 3);
        j2.g_2 transform = new j2.g_2(3, null);
        xg.f_2 block = new xg.f_2(null, arrayFactory, transform, collector, this.flows);
        xg.g_2 flowScope = new xg.g_2(continuation, continuation.getContext());
        Object result = c1_2.v(flowScope, flowScope, block);
        // The suspension marker is passed through unchanged; any other result becomes unit.
        return result == fg.a_2.COROUTINE_SUSPENDED ? result : bg.k_2.a;
    }
}
