/*
 * Mirrors the business supplier as a storable record: the same name, tax, address, contact, note,
 * external id and local fields, plus its own id. Every setter returns DAOSupplier, so values
 * chain, and the interface also carries parcel support and the synchronized-entity members.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Supplier row as stored.
 */
public interface DAOSupplier extends Parcelable, DAOSynchronizedEntity {
	String getId();
	DAOSupplier setId(String id);
	String getName();
	DAOSupplier setName(String name);
	String getVatNumber();
	DAOSupplier setVatNumber(String vatNumber);
	String getTaxCode();
	DAOSupplier setTaxCode(String taxCode);
	String getStreet();
	DAOSupplier setStreet(String street);
	String getCity();
	DAOSupplier setCity(String city);
	String getZipcode();
	DAOSupplier setZipcode(String zipcode);
	String getDistrict();
	DAOSupplier setDistrict(String district);
	String getCountry();
	DAOSupplier setCountry(String country);
	String getPhoneNumber();
	DAOSupplier setPhoneNumber(String phoneNumber);
	String getEmail();
	DAOSupplier setEmail(String email);
	String getNote();
	DAOSupplier setNote(String note);
	String getExternalId();
	DAOSupplier setExternalId(String externalId);
	/**
	 * local is a Boolean wrapper, so null is a possible third state.
	 */
	Boolean getLocal();
	DAOSupplier setLocal(Boolean local);
}
