/*
 * Lists two constants, BLUE and BLACK, naming color choices for a login button.
 */
package app.login;

public enum LoginButtonColor {
    BLUE,
    BLACK;
}
