/*
 * Describes a supplier's name, tax data, address and contact fields as plain strings, plus a local
 * flag; getters and chained setters come in pairs, and the entity also takes on whatever
 * SynchronizedEntity declares.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A supplier goods are bought from.
 */
public interface Supplier extends SynchronizedEntity {
	String getName();
	Supplier setName(String name);
	String getVatNumber();
	Supplier setVatNumber(String vatNumber);
	String getTaxCode();
	Supplier setTaxCode(String taxCode);
	String getStreet();
	Supplier setStreet(String street);
	String getCity();
	Supplier setCity(String city);
	String getZipcode();
	Supplier setZipcode(String zipcode);
	String getDistrict();
	Supplier setDistrict(String district);
	String getCountry();
	Supplier setCountry(String country);
	String getPhoneNumber();
	Supplier setPhoneNumber(String phoneNumber);
	String getEmail();
	Supplier setEmail(String email);
	String getNote();
	Supplier setNote(String note);
	String getExternalId();
	Supplier setExternalId(String externalId);
	/**
	 * local is a Boolean object, so it can be true, false or unset.
	 */
	Boolean getLocal();
	Supplier setLocal(Boolean local);
}
