/*
 * Read-write view of a synced item list. It adds a description, an external id and a locked-prices
 * flag to the synchronized entity, with setters that chain.
 */
package com.torvifen.fenlevia.app.bl.listini.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Item list as the rest of the program sees it; ItemListImpl holds the data.
 */
public interface ItemList extends SynchronizedEntity {
	String getDescription();
	ItemList setDescription(String description);
	String getExternalId();
	ItemList setExternalId(String externalId);
	/**
	 * Boxed Boolean, so it can be null as well as true or false.
	 */
	Boolean getLockedPrices();
	ItemList setLockedPrices(Boolean lockedPrices);
}
