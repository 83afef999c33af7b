/*
 * Translates the network authenticator type into the domain enum, mapping NONE, SECRET and
 * SIGNATURE one to one by name.
 */
package app.network.entities;

import kotlin.jvm.internal.Intrinsics;


public final class WalletAuthenticatorMappingKt {
    /**
     * A null argument fails the parameter check. Any constant other than the three listed falls to
     * the default branch and throws NoWhenBranchMatchedException.
     */
    public static final app.domain.WalletAuthenticatorType toDomainAuthenticatorType(WalletAuthenticatorType walletAuthenticatorType) {
        Intrinsics.checkNotNullParameter(walletAuthenticatorType, "<this>");
        app.domain.WalletAuthenticatorType authenticatorType;
        switch (walletAuthenticatorType) {
            case NONE:
                authenticatorType = app.domain.WalletAuthenticatorType.NONE;
                break;
            case SECRET:
                authenticatorType = app.domain.WalletAuthenticatorType.SECRET;
                break;
            case SIGNATURE:
                authenticatorType = app.domain.WalletAuthenticatorType.SIGNATURE;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return authenticatorType;
    }
}
