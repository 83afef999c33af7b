package auth;

import com.fenvevo.identity.auth.AuthManager;
import com.fenvevo.identity.helper.AuthErrorHelper;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

/**
 * Adapts an AuthManager authorization callback to the AppAuth token response callback type,
 * holding it unchanged for the caller.
 */
public final class AuthCallbackHolder implements AuthorizationService.TokenResponseCallback {
    public final AuthManager.AuthorizationCallback callback;

    public AuthCallbackHolder(AuthManager.AuthorizationCallback callback) {
        this.callback = callback;
    }

    /**
     * The token exchange's answer goes on to the callback: the access token, or the login flow
     * error that the exception stands for.
     */
    @Override
    public final void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex) {
        if (response == null) {
            this.callback.onError(new AuthErrorHelper().getLoginFlowErrorFromException(ex));
        } else {
            this.callback.onSuccess(response.accessToken);
        }
    }
}
