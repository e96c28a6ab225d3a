/*
 * Keeps the hf.b_2 given to b when kf.b_2.f accepts it, then calls a.f(this); cancel calls set(4),
 * clears b and calls d on the kept value.
 */
package sf;

import ff.s_2;

public final class d_2 extends wf.c_2 implements s_2 {
    public hf.b_2 c;

    @Override
    public final void b(hf.b_2 c) {
        if (kf.b_2.f(this.c, c)) {
            this.c = c;
            a.f(this);
        }
    }

    @Override
    public final void cancel() {
        set(4);
        b = null;
        c.d();
    }

    @Override
    public final void onError(Throwable e) {
        a.onError(e);
    }

    public d_2(oh.b_2 b_) {
        super(b_);
    }
}
