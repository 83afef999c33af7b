/*
 * Keeps process-wide static references to a payment client, an authentication manager and an
 * address, all set through the synchronized initialize method.
 */
package service;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.manager.AuthenticationManager;

import payment.ExternalPaymentClient;

public final class AuthenticationHolder {

    public static ExternalPaymentClient instance;
    public static AuthenticationManager mAuthenticationManager;
    public static String mAddress;
    public static final AuthenticationHolder INSTANCE = new AuthenticationHolder();

    private AuthenticationHolder() {
    }

    /**
     * register singleton instance
     * @param singletonInstance singleton instance of {@link ExternalPaymentClient}
     */
    public static synchronized void initialize(@NonNull final ExternalPaymentClient singletonInstance,
                                  @NonNull final AuthenticationManager authenticationManager,
                                  @NonNull final String address) {
        AuthenticationHolder.mAuthenticationManager = authenticationManager;
        AuthenticationHolder.mAddress = address;
        // Only the client is guarded: the manager and address are replaced on every call, while
        // the first client stays. A second call with another client therefore updates the other
        // two fields but keeps the original client.
        if(instance == null) {
            instance = singletonInstance;
        }
    }

}
