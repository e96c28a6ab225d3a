/*
 * An ApplicationViewModel subclass that only passes the Application to its superclass.
 */
package app.viewmodel;

import android.app.Application;

import base.ApplicationViewModel;

public final class AuthViewModel extends ApplicationViewModel {
    public AuthViewModel(Application application) {
        super(application);
    }
}
