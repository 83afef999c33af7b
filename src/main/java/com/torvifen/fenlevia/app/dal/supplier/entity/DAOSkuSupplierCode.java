/*
 * Every field has a getter and a chained setter, so a row can be built in one expression such as
 * setIdSku(s).setIdSupplier(p).setCode(c).
 */
package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row as stored of the code a supplier gives a sku.
 */
public interface DAOSkuSupplierCode extends Parcelable, DAOSynchronizedEntity {
	String getId();
	DAOSkuSupplierCode setId(String id);
	String getIdSku();
	DAOSkuSupplierCode setIdSku(String idSku);
	String getIdSupplier();
	DAOSkuSupplierCode setIdSupplier(String idSupplier);
	String getCode();
	DAOSkuSupplierCode setCode(String code);
	Boolean getLocal();
	DAOSkuSupplierCode setLocal(Boolean local);
}
