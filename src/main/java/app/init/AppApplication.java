/*
 * Application subclass that hands its Application argument to e_2.
 */
package app.init;

import android.app.Application;

import w5.e_2;

public final class AppApplication extends e_2 {
    public AppApplication(Application application) {
        super(application);
    }
}
