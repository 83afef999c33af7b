/*
 * Read-only view of a synchronized row: an id, a description, a model name and a configuration
 * held as one string.
 */
package com.torvifen.fenlevia.dal.payment.device.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of payment_device: a payment device (terminal, cash drawer...) with its model and configuration (JSON).
 */
public interface DAOAlroVio extends DAOSynchronizedEntity {
	String getId();
	String getDescription();
	String getConfig();
	String getModel();
}
