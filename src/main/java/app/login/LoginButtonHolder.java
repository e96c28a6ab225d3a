/*
 * Wraps one SDK LoginButton in a BaseObserver subclass, holding it in a final field set once by
 * the constructor.
 */
package app.login;

import app.common.BaseObserver;
import com.facebook.login.widget.LoginButton;

public final class LoginButtonHolder extends BaseObserver {
    public final LoginButton button;

    public LoginButtonHolder(final LoginButton button) {
        super();
        this.button = button;
    }
}
