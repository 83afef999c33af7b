/*
 * Keeps street, zipcode, city and province as plain strings; each setter returns the address so
 * several can be set in one chained expression.
 */
package com.torvifen.fenlevia.qr.entity;

import android.os.Parcelable;

/**
 * Registered address of an organization.
 */
public interface QROrganizationAddress extends Parcelable {
	String getStreet();
	QROrganizationAddress setStreet(String value);
	String getZipcode();
	QROrganizationAddress setZipcode(String value);
	String getCity();
	QROrganizationAddress setCity(String value);
	String getProvince();
	QROrganizationAddress setProvince(String value);
}
