/*
 * Forwards lifecycle calls b, j and onDestroy to each registered f_2 target by iterating the list
 * n_2.e returns for the set.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import c4.f_2;

import f4.n_2;

import app.lifecycle.h_2;

public final class AppDispatcher implements h_2 {

    /**
     * Weakly keyed, so targets no longer strongly reachable elsewhere can drop out without
     * explicit removal.
     */
    public final Set<f_2> targets = Collections.newSetFromMap(new WeakHashMap<f_2, Boolean>());

    @Override
    public final void b() {
        for (f_2 target : (ArrayList<f_2>) n_2.e(targets)) target.b();
    }

    @Override
    public final void j() {
        for (f_2 target : (ArrayList<f_2>) n_2.e(targets)) target.j();
    }

    @Override
    public final void onDestroy() {
        for (f_2 target : (ArrayList<f_2>) n_2.e(targets)) target.onDestroy();
    }
}
