/*
 * Supplies the SDK's LoginManager as a Kotlin zero-argument function: each invoke call returns
 * LoginManager.Companion.getInstance(), and the shared static instance is built with arity 0 to
 * match Function0.
 */
package app.login;

import com.facebook.login.LoginManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginManagerProvider extends Lambda implements Function0 {
    public final static LoginManagerProvider instance = new LoginManagerProvider(0);

    @Override
    public final Object invoke() {
        return LoginManager.Companion.getInstance();
    }

    public LoginManagerProvider(int arity) {
        super(arity);
    }
}
