/*
 * Extends BaseEntity, not the synchronized-entity contract, adding the authenticator's id,
 * external id and description, the circuit and wallet ids, and the wallet balance; each setter
 * returns the interface for chaining.
 */
package com.torvifen.fenlevia.bl.talrotix.entity;

import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

import java.math.BigDecimal;

/**
 * The identifier a customer is known by on the fidelity circuit.
 */
public interface TalrotixIdentifier extends BaseEntity {
	String getAuthenticatorId();
	TalrotixIdentifier setAuthenticatorId(String authenticatorId);
	String getAuthenticatorExternalId();
	TalrotixIdentifier setAuthenticatorExternalId(String authenticatorExternalId);
	String getAuthenticatorDescription();
	TalrotixIdentifier setAuthenticatorDescription(String authenticatorDescription);
	String getIdCircuit();
	TalrotixIdentifier setIdCircuit(String idCircuit);
	String getIdWallet();
	TalrotixIdentifier setIdWallet(String idWallet);
	/**
	 * BigDecimal keeps the balance's decimal digits exact, where a double would round them.
	 */
	BigDecimal getWalletBalance();
	TalrotixIdentifier setWalletBalance(BigDecimal walletBalance);
}
