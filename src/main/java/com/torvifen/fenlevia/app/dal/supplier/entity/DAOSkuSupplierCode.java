package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row as stored of the code a supplier gives a sku.
 */
public interface DAOSkuSupplierCode extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdSku();
	String getIdSupplier();
	String getCode();
	Boolean getLocal();
}
