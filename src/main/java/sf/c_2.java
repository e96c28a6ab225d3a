/*
 * Forwards success to a unchanged; on error it asks b for a replacement r_2 and subscribes it with
 * an nf.d_2 built from this and a.
 */
package sf;

import ff.r_2;
import ff.s_2;

import java.util.concurrent.atomic.AtomicReference;

import ussd.UssdSender;

public final class c_2 extends AtomicReference implements s_2, hf.b_2 {
    public final s_2 a;
    public final jf.c_2 b;

    public c_2(s_2 a, jf.c_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void b(hf.b_2 b_) {
        if (kf.b_2.e(this, b_)) {
            a.b(this);
        }
    }

    @Override
    public final void d() {
        kf.b_2.a(this);
    }

    @Override
    public final void onError(Throwable e) {
        s_2 a = this.a;
        r_2 r_;
        try {
            Object o = b.apply(e);
            lf.b_2.a(o, "The nextFunction returned a null SingleSource.");
            r_ = (r_2) o;
        } catch (Throwable e1) {
            UssdSender.onError(e1);
            // If b.apply throws, a gets one error built from both e and e1, after e1 also goes to
            // UssdSender.onError.
            a.onError(new if_.b_2(e, e1));
            return;
        }
        r_.b(new nf.d_2(this, a, 0));
    }

    @Override
    public final void onSuccess(Object o) {
        a.onSuccess(o);
    }
}
