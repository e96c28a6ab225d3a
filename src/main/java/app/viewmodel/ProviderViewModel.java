/*
 * An AuthOperationViewModel subclass adding a public providerId; MultiPurposeHandler kind 1 posts
 * failures to it.
 */
package app.viewmodel;

import android.app.Application;

import base.AuthOperationViewModel;

public final class ProviderViewModel extends AuthOperationViewModel {
    public String providerId;

    public ProviderViewModel(Application application) {
        super(application);
    }

}
