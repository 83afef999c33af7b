/*
 * Plain three-valued enum with no serializer or members of its own.
 */
package app.domain;

/**
 * How a wallet authenticator proves the holder: not at all, by a secret or by a signature.
 */
public enum WalletAuthenticatorType {
	NONE,
	SECRET,
	SIGNATURE
}
