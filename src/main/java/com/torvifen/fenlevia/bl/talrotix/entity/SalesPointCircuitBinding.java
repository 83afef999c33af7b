/*
 * Adds authenticator, circuit and wallet ids to the synchronized-entity contract, so the binding
 * inherits the shared sync fields and can be placed in a sync request's entity lists; setters
 * return the binding type.
 */
package com.torvifen.fenlevia.bl.talrotix.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Sales point circuit binding as the rest of the program sees it; SalesPointCircuitBindingImpl holds the data.
 */
public interface SalesPointCircuitBinding extends SynchronizedEntity {
	String getIdAuthenticator();
	String getIdCircuit();
	String getIdWallet();
	SalesPointCircuitBinding setIdAuthenticator(String idAuthenticator);
	SalesPointCircuitBinding setIdCircuit(String idCircuit);
	SalesPointCircuitBinding setIdWallet(String idWallet);
}
