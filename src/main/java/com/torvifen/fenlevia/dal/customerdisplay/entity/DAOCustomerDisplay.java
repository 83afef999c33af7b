/*
 * Synchronized customer display row with fluent setters. Each setter returns the row, so id,
 * description and pairing code can be set in one chained expression.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of customer_display: a customer display paired with the sales point.
 */
public interface DAOCustomerDisplay extends DAOSynchronizedEntity {
	String getId();
	DAOCustomerDisplay setId(String id);
	String getDescription();
	DAOCustomerDisplay setDescription(String description);
	String getPairingCode();
	DAOCustomerDisplay setPairingCode(String pairingCode);
}
