/*
 * Getter-only record of its own id and the assigned item list's id, parcelable so it can pass
 * between components.
 */
package com.torvifen.fenlevia.app.dal.listini.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row as stored that gives an item list to the sales point.
 */
public interface DAOItemListSalesPoint extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdItemList();
}
