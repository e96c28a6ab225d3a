/*
 * Finishes a password sign-in for CredentialSignInViewModel, acting as either a complete listener
 * or a failure listener. Both paths first call CredentialHelper.onSignInFinished with the view
 * model's Application. Then they either complete sign-in with the stored ResponseCredential or
 * post a failed Outcome. onComplete decides by task success, while onFailure treats a
 * ToleratedAuthException as success, so that error still completes sign-in.
 */
package app.viewmodel;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import credential.ResponseCredential;
import credential.ToleratedAuthException;

import data.Outcome;

import helper.CredentialHelper;

public final class SignInResultListener implements OnCompleteListener, OnFailureListener {
    public final CredentialSignInViewModel viewModel;
    public final CredentialHelper credentialHelper;
    public final ResponseCredential credential;

    public SignInResultListener(
            CredentialSignInViewModel viewModel, CredentialHelper credentialHelper, ResponseCredential credential) {
        this.viewModel = viewModel;
        this.credentialHelper = credentialHelper;
        this.credential = credential;
    }

    @Override
    public final void onComplete(Task task) {
        Application application = viewModel.getApp();
        // getClass() only null-checks the helper, since onSignInFinished is called statically.
        credentialHelper.getClass();
        CredentialHelper.onSignInFinished(application);
        if (task.isSuccessful()) {
            viewModel.completeSignIn(credential);
        } else {
            viewModel.setResult(Outcome.failure(task.getException()));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Application application = viewModel.getApp();
        credentialHelper.getClass();
        CredentialHelper.onSignInFinished(application);
        if (e instanceof ToleratedAuthException) {
            viewModel.completeSignIn(credential);
        } else {
            viewModel.setResult(Outcome.failure(e));
        }
    }
}
