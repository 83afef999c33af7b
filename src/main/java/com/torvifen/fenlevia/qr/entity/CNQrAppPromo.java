/*
 * Adds four string ids, for customer, communication, app device and promotion, to the shared QR
 * header; setters return the promo itself for chaining.
 */
package com.torvifen.fenlevia.qr.entity;

/**
 * QR code of a promotion sent to a customer through the app.
 */
public interface CNQrAppPromo extends CNQr {
	String getIdCustomer();
	CNQrAppPromo setIdCustomer(String value);
	String getIdCommunication();
	CNQrAppPromo setIdCommunication(String value);
	String getIdAppCustomerDevice();
	CNQrAppPromo setIdAppCustomerDevice(String value);
	String getIdPromo();
	CNQrAppPromo setIdPromo(String value);
}
