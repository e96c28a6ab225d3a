/*
 * An AuthOperationViewModel subclass whose only member passes the Application to its superclass.
 */
package app.viewmodel;

import android.app.Application;

import base.AuthOperationViewModel;

public final class LinkAccountViewModel extends AuthOperationViewModel {
    public LinkAccountViewModel(Application application) {
        super(application);
    }
}
