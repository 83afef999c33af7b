/*
 * Read-only stored item list with an id, description, external id and a locked-prices flag; it can
 * be parcelled.
 */
package com.torvifen.fenlevia.app.dal.listini.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Item list (price list) row as stored.
 */
public interface DAOItemList extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getDescription();
	String getExternalId();
	Boolean getLockedPrices();
}
