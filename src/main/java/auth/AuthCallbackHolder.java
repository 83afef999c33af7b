package auth;

import com.fenvevo.identity.auth.AuthManager;

import net.openid.appauth.AuthorizationService;

/**
 * Adapts an AuthManager authorization callback to the AppAuth token response callback type,
 * holding it unchanged for the caller.
 */
public final class AuthCallbackHolder implements AuthorizationService.TokenResponseCallback {
    public final AuthManager.AuthorizationCallback callback;

    public AuthCallbackHolder(AuthManager.AuthorizationCallback callback) {
        this.callback = callback;
    }
}
