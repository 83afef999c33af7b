package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Supplier row as stored.
 */
public interface DAOSupplier extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getName();
	String getVatNumber();
	String getTaxCode();
	String getStreet();
	String getCity();
	String getZipcode();
	String getDistrict();
	String getCountry();
	String getPhoneNumber();
	String getEmail();
	String getNote();
	String getExternalId();
	Boolean getLocal();
}
