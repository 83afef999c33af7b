/*
 * Describes a synchronized sales account as a description plus a SalesAccountType; each setter
 * returns the account itself, so several setters can be chained in one expression.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.SalesAccountType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A sales account reconciliations are booked to.
 */
public interface SalesAccount extends SynchronizedEntity {
	String getDescription();
	SalesAccount setDescription(String description);
	SalesAccountType getSalesAccountType();
	SalesAccount setSalesAccountType(SalesAccountType salesAccountType);
}
