/*
 * Maps a k2.e_2 controller to the simple name of its runtime class; one shared instance serves
 * every caller.
 */
package constraints;

import kg.l_2;

import lg.i_2;

import util.PreferenceUtils;

public final class SimpleNameMapper extends i_2 implements l_2 {
    public static final SimpleNameMapper instance = new SimpleNameMapper(1);

    public SimpleNameMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        k2.e_2 controller = (k2.e_2) obj;
        PreferenceUtils.k(controller, "it");
        return controller.getClass().getSimpleName();
    }
}
