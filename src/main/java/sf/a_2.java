/*
 * When c receives an s_2, it passes the held r_2 b a wrapper chosen by a: nf.d_2 tagged 1 or 2 for
 * a of 0 or 1, else a c_2 using c as jf.c_2.
 */
package sf;

import ff.r_2;
import ff.s_2;

public final class a_2 extends r_2 {
    public final int a;
    public final r_2 b;
    public final Object c;

    public a_2(r_2 b, Object c, int a1) {
        a = a1;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void c(s_2 s_) {
        int a1 = a;
        r_2 b = this.b;
        switch (a1) {
            case 0:
                b.b(new nf.d_2(this, s_, 1));
                return;
            case 1:
                b.b(new nf.d_2(this, s_, 2));
                return;
            default:
                b.b(new c_2(s_, (jf.c_2) c));
                return;
        }
    }
}
