/*
 * Mutable holder for one login request's config, request, permissions, redirect URI, nonce,
 * response type and fromNativeLogin flag; nothing here checks or defaults any field.
 */
package app.login;

import app.auth.LoginConfig;
import app.auth.LoginRequest;
import app.auth.ResponseType;

import java.util.List;

public final class LoginRequestParams {
    public LoginConfig loginConfig;
    public LoginRequest loginRequest;
    public boolean fromNativeLogin;
    public List permissions;
    public String redirectUri;
    public String nonce;
    public ResponseType responseType;
}
