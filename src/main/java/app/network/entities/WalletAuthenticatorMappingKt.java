package app.network.entities;

import app.domain.AuthenticatorType;

import zl.o_2;

public final class WalletAuthenticatorMappingKt {
    /**
     * Maps the network authenticator type one-to-one onto the domain type; any value outside NONE,
     * SECRET and SIGNATURE throws.
     */
    public static final AuthenticatorType toDomainAuthenticatorType(WalletAuthenticatorType walletAuthenticatorType) {
        o_2.f(walletAuthenticatorType, "<this>");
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
                throw new ll.m_2();
        }
        return authenticatorType;
    }
}
