/*
 * Stored binding of a circuit to a sales point, with wallet and authenticator ids and the shared
 * sync state.
 */
package com.torvifen.fenlevia.dal.talrotix.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the sales_point_circuit_binding table: a fidelity circuit bound to a sales point.
 */
public interface DAOSalesPointCircuitBinding extends Parcelable, DAOSynchronizedEntity {
    String getId();
    /**
     * The only numeric id here; the others are strings.
     */
    Long getIdSalesPoint();
    String getIdCircuit();
    String getIdWallet();
    String getIdAuthenticator();
}
