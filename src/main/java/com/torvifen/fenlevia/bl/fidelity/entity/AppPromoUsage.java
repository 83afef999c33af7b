/*
 * Parcelable record of one use of an AppPromo: which promo and which app customer device, when,
 * and the BigDecimal quantity used.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * App promo usage as the rest of the program sees it; AppPromoUsageImpl holds the data.
 */
public interface AppPromoUsage extends Parcelable {
	Long getId();
	AppPromoUsage setId(Long id);
	AppPromoUsage setIdAppPromo(Long idAppPromo);
	Long getIdAppCustomerDevice();
	AppPromoUsage setIdAppCustomerDevice(Long idAppCustomerDevice);
	AppPromoUsage setDate(Date date);
	BigDecimal getQuantity();
	AppPromoUsage setQuantity(BigDecimal quantity);
}
