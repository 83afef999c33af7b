/*
 * Read-only view of a synchronized row linking a DAOAlroVio, through idAlroVio, to a payment type
 * and a custom payment id. setId is its only mutator.
 */
package com.torvifen.fenlevia.dal.payment.device.entity;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of payment_device_map: which payment type (or custom payment) a payment device takes.
 */
public interface DAOAlroVioMap extends DAOSynchronizedEntity {
	String getId();
	String getIdAlroVio();
	DAOPaymentType getPaymentType();
	String getIdCustomPayment();

void setId(String id);
}
