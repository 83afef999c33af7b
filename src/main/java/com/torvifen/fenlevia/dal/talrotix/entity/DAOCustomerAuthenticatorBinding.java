/*
 * Stored binding between a customer and an authenticator by their string ids, with the shared sync
 * state.
 */
package com.torvifen.fenlevia.dal.talrotix.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the customer_authenticator_binding table: an authenticator bound to a customer.
 */
public interface DAOCustomerAuthenticatorBinding extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdCustomer();
    String getIdAuthenticator();
}
