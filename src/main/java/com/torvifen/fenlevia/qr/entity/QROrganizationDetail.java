/*
 * Groups name, tax code, VAT number and country strings with a nested address; that address is
 * itself Parcelable, so a detail and its address can travel in one Parcel.
 */
package com.torvifen.fenlevia.qr.entity;

import android.os.Parcelable;

/**
 * Registry details of an organization.
 */
public interface QROrganizationDetail extends Parcelable {
	String getName();
	QROrganizationDetail setName(String value);
	String getTaxCode();
	QROrganizationDetail setTaxCode(String value);
	String getVatNumber();
	QROrganizationDetail setVatNumber(String value);
	String getCountry();
	QROrganizationDetail setCountry(String value);
	QROrganizationAddress getAddress();
	QROrganizationDetail setAddress(QROrganizationAddress value);
}
