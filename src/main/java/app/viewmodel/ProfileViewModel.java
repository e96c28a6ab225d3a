/*
 * An ApplicationViewModel subclass whose only member passes the Application to super.
 */
package app.viewmodel;

import android.app.Application;

import base.ApplicationViewModel;

public final class ProfileViewModel extends ApplicationViewModel {

    public ProfileViewModel(Application application) {
        super(application);
    }
}
