/*
 * Each call to c hands the s_2 kf.c_2.INSTANCE, then passes a to onSuccess.
 */
package sf;

import ff.r_2;
import ff.s_2;

public final class b_2 extends r_2 {
    public final Object a;

    public b_2(Boolean a) {
        this.a = a;
    }

    @Override
    public final void c(s_2 s_) {
        s_.b(kf.c_2.INSTANCE);
        s_.onSuccess(a);
    }
}
