/*
 * Declares chainable accessors for the scanned promo's communication, the customer and device ids
 * as Strings, and the remaining quantity. The quantity is BigDecimal, so it can hold amounts that
 * are not whole.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * An app promo scanned from a customer's QR code, waiting to be applied to the bill, with the
 * quantity still usable.
 */
public interface TempPromo extends Parcelable {
	AppCommunication getAppCommunication();
	TempPromo setAppCommunication(AppCommunication appCommunication);
	String getIdCustomerDevice();
	TempPromo setIdCustomerDevice(String idCustomerDevice);
	String getIdCustomer();
	TempPromo setIdCustomer(String idCustomer);
	BigDecimal getQuantity();
	TempPromo setQuantity(BigDecimal quantity);
}
