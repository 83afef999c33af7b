/*
 * Plain three-valued enum with no serializer attached here.
 */
package app.network.entities;

/**
 * Wire form of how a wallet authenticator is verified.
 */
public enum WalletAuthenticatorType {
    NONE,
    SECRET,
    SIGNATURE
}
