/*
 * Ties a sales point record to an item list by that list's id, with a setter that chains.
 */
package com.torvifen.fenlevia.app.bl.listini.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Item list sales point as the rest of the program sees it; ItemListSalesPointImpl holds the data.
 */
public interface ItemListSalesPoint extends SynchronizedEntity {
	String getIdItemList();
	ItemListSalesPoint setIdItemList(String idItemList);
}
