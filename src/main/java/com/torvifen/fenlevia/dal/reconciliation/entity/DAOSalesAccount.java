/*
 * Read-only view of a sales account: an id, a description and a DAOSalesAccountType, plus the sync
 * state inherited from DAOSynchronizedEntity.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOSalesAccountType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * DAOSalesAccount as the rest of the program sees it; DAOSalesAccountImpl holds the data.
 */
public interface DAOSalesAccount extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getDescription();
	DAOSalesAccountType getSalesAccountType();
}
