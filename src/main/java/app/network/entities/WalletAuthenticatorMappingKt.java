package app.network.entities;

import kotlin.jvm.internal.Intrinsics;
import app.domain.AuthenticatorType;


public final class WalletAuthenticatorMappingKt {
    /**
     * Maps the network authenticator type one-to-one onto the domain type; any value outside NONE,
     * SECRET and SIGNATURE throws.
     */
    public static final AuthenticatorType toDomainAuthenticatorType(WalletAuthenticatorType walletAuthenticatorType) {
        Intrinsics.checkNotNullParameter(walletAuthenticatorType, "<this>");
        AuthenticatorType authenticatorType;
        switch (walletAuthenticatorType) {
            case NONE:
                authenticatorType = AuthenticatorType.NONE;
                break;
            case SECRET:
                authenticatorType = AuthenticatorType.SECRET;
                break;
            case SIGNATURE:
                authenticatorType = AuthenticatorType.SIGNATURE;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return authenticatorType;
    }
}
