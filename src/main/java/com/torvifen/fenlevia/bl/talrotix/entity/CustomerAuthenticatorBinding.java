/*
 * Adds customer and authenticator ids to the synchronized-entity contract, so a binding can go in
 * a sync request's entity lists; setters return this type for chaining.
 */
package com.torvifen.fenlevia.bl.talrotix.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Binds a customer to an authenticator (card or app) of the fidelity circuit.
 */
public interface CustomerAuthenticatorBinding extends SynchronizedEntity {
	String getIdCustomer();
	CustomerAuthenticatorBinding setIdCustomer(String idCustomer);
	String getIdAuthenticator();
	CustomerAuthenticatorBinding setIdAuthenticator(String idAuthenticator);
}
