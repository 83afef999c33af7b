/*
 * Declares chainable accessors for the promo id, the device id as a String and the used quantity.
 * The quantity is BigDecimal, so a fractional amount stays exact.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * How many units of an app promo a customer device used.
 */
public interface PromoUsage extends Parcelable {
	Long getIdAppPromo();
	PromoUsage setIdAppPromo(Long idAppPromo);
	String getIdAppCustomerDevice();
	PromoUsage setIdAppCustomerDevice(String idAppCustomerDevice);
	BigDecimal getQuantity();
	PromoUsage setQuantity(BigDecimal quantity);
}
