/*
 * Signs in with a password and the email taken from the flow arguments, optionally combined with a
 * provider response. An empty password fails at once with SignInException code 6, before any auth
 * call is made. Otherwise a password credential is built, and in each branch
 * shouldLinkToCurrentUser picks between two auth call chains. Results come back to this view model
 * only through the attached listeners: SignInResultListener, TaggedHolder, TaggedListener and
 * MultiPurposeHandler of kind 0, which posts failures through setResult.
 */
package app.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import base.AuthOperationViewModel;

import com.google.firebase.auth.FirebaseAuth;

import continuation.LinkCredentialContinuation;

import credential.LoginCredential;
import credential.ResponseCredential;

import data.FlowArguments;
import data.Outcome;

import helper.AuthOperationHelper;
import helper.CredentialHelper;

import app.holder.TaggedHolder;

import listener.TaggedListener;

import model.ProviderResponse;
import model.SignInException;

import ussd.UssdSender;

public final class CredentialSignInViewModel extends AuthOperationViewModel {

    public CredentialSignInViewModel(Application application) {
        super(application);
    }

    /**
     * The arguments field must hold FlowArguments before this is called, because every path casts
     * it; a null idpResponse selects the password-only path.
     */
    public final void signIn(final ProviderResponse idpResponse, String password) {
        if (TextUtils.isEmpty(password)) {
            setResult(Outcome.failure(new SignInException(6)));
            return;
        }

        AuthOperationHelper authHelper = AuthOperationHelper.getInstance();
        CredentialHelper credentialHelper = CredentialHelper.INSTANCE;
        String noNullEmail = ((FlowArguments) arguments).email;

        if (idpResponse == null) {
            // Without a provider response the password credential is used on its own.
            final LoginCredential credential = UssdSender.getCredential(password, noNullEmail);

            final LoginCredential finalCredential = UssdSender.getCredential(password, noNullEmail);

            FirebaseAuth auth = this.auth;
            // Both calls attach the same pair of listeners: a TaggedHolder tagged 17 for success,
            // and a SignInResultListener whose onFailure still completes sign-in for a
            // ToleratedAuthException and otherwise posts the failure.
            if (AuthOperationHelper.shouldLinkToCurrentUser(auth, (FlowArguments) arguments)) {
                auth.f
                        .q0(finalCredential)
                        .addOnSuccessListener(
                                new TaggedHolder(
                                        this,
                                        credentialHelper,
                                        17))
                        .addOnFailureListener(
                                new SignInResultListener(this, credentialHelper, credential));
            } else {
                auth
                        .c(finalCredential)
                        .addOnSuccessListener(
                                new TaggedHolder(
                                        this,
                                        credentialHelper,
                                        17))
                        .addOnFailureListener(
                                new SignInResultListener(this, credentialHelper, credential));
            }
        } else {
            final ResponseCredential credential =
                    com.bumptech.glide.c_2.k(idpResponse);

            // With a provider response, the email credential is still built from the password.
            // The ResponseCredential from c_2.k is kept for linking.
            LoginCredential emailCredential =
                    UssdSender.getCredential(password, noNullEmail);
            FirebaseAuth auth = this.auth;
            if (AuthOperationHelper.shouldLinkToCurrentUser(auth, (FlowArguments) arguments)) {
                // signInAndLink receives both credentials, and SignInResultListener's onComplete
                // then either completes sign-in with the ResponseCredential or posts the task's
                // exception.
                authHelper.signInAndLink(emailCredential, credential, (FlowArguments) arguments)
                        .addOnCompleteListener(new SignInResultListener(this, credentialHelper, credential));
            } else {
                // The continuation gets the ResponseCredential and the provider response; if the
                // continued task fails, MultiPurposeHandler kind 0 posts that failure as a failed
                // Outcome.
                this.auth.c(emailCredential)
                        .continueWithTask(new LinkCredentialContinuation(this, credentialHelper, credential, idpResponse))
                        .addOnSuccessListener(new TaggedListener(this, 27))
                        .addOnFailureListener(new MultiPurposeHandler(this, 0));
            }
        }
    }
}
