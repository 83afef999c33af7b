/*
 * Getter-only record: idItemList names the list, while idItem and idCategory give the bound item
 * or category, and each of those may be null.
 */
package com.torvifen.fenlevia.app.dal.listini.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row as stored that puts an item or a category in an item list.
 */
public interface DAOItemListBinding extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdItemList();
	String getIdItem();
	String getIdCategory();
}
