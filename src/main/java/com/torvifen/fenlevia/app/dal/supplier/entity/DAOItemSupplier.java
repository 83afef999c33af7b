/*
 * Getter-only stored link between an item and a supplier by id, with a nullable local flag; it is
 * parcelable.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Item supplier row as stored.
 */
public interface DAOItemSupplier extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdItem();
	String getIdSupplier();
	Boolean getLocal();
}
